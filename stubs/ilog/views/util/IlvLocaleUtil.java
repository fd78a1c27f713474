// Stand-in for the framework's locale utility: the current locale is the JVM's default one.
package ilog.views.util;

import com.ibm.icu.util.ULocale;

import java.util.Locale;

/**
 * Gives the locale that the editors display their texts in.
 */
public class IlvLocaleUtil {

    /**
     * Returns the current locale.
     */
    public static Locale getCurrentLocale() {
        return Locale.getDefault();
    }

    /**
     * Returns the current locale as an ICU locale.
     */
    public static ULocale getCurrentULocale() {
        return ULocale.forLocale(getCurrentLocale());
    }
}
