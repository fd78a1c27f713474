// Stand-in for the framework's resource utility: loads a bundle that lies beside a class.
package ilog.views.util;

import java.util.Locale;
import java.util.ResourceBundle;

/**
 * Loads resource bundles.
 */
public class IlvResourceUtil {

    /**
     * Returns the bundle <code>name</code> of the package of <code>clazz</code>, loaded with the
     * class loader of <code>clazz</code>.
     */
    public static ResourceBundle getBundle(String name, Class clazz, Locale locale) {
        return ResourceBundle.getBundle(clazz.getPackage().getName() + "." + name,
                                        locale, clazz.getClassLoader());
    }
}
