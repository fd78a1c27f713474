package ilog.views.chart.beans.editor;

import com.ibm.icu.text.MessageFormat;
import com.ibm.icu.util.ULocale;

import ilog.views.chart.renderer.IlvTreemapChartRenderer;
import ilog.views.util.IlvLocaleUtil;
import ilog.views.util.IlvResourceUtil;

import java.text.ParseException;
import java.util.Locale;
import java.util.ResourceBundle;

/**
 * This internal utility class is an editor for some integer properties related
 * to the IlvTreemapChartRenderer, which can be negative (see the values
 * of the static fields of that renderer named VISIBILITY_*).
 */
public class IlvTreemapAnnotationVisibilityEditor extends IlvIntEnumEditor {

    /**
     * Int values of the enum.
     */
    public static final int[] ENUM_INT_VALUES = {
        IlvTreemapChartRenderer.VISIBILITY_ALL,
        9,
        8,
        7,
        6,
        5,
        4,
        3,
        2,
        1,
        0,
        IlvTreemapChartRenderer.VISIBILITY_SMART,
        IlvTreemapChartRenderer.VISIBILITY_NONE
    };

    /**
     * String values of the enum
     */
    public static final String[] ENUM_STRING_VALUES = {
        "ilog.views.chart.renderer.IlvTreemapChartRenderer.VISIBILITY_ALL",
        "9",
        "8",
        "7",
        "6",
        "5",
        "4",
        "3",
        "2",
        "1",
        "0",
        "ilog.views.chart.renderer.IlvTreemapChartRenderer.VISIBILITY_SMART",
        "ilog.views.chart.renderer.IlvTreemapChartRenderer.VISIBILITY_NONE"
    };

    /**
     * Tags of the enum
     */
    public static final String[] ENUM_TAGS = {
        "ALL",
        "9",
        "8",
        "7",
        "6",
        "5",
        "4",
        "3",
        "2",
        "1",
        "0",
        "SMART",
        "NONE"
    };

    /**
     * Tag prefix of the enum
     */
    public static String ENUM_RESOURCE_PREFIX = "Treemap.AnnotationVisibility.";

    /**
     * Caches rebuilt lazily when the current locale changes. Being transient, they are null again
     * after deserialization and then rebuilt.
     */
    private transient Locale locale;
    private transient ResourceBundle bundle;
    private transient ULocale uLocale;
    private transient MessageFormat messageFormat;
    
    /**
     * String for Java init file.
     * For negative values and Integer.MAX_VALUE, defaults to
     * super.getJavaInitializationString().
     */
    public String getJavaInitializationString() {
        int value = ((Integer)getValue()).intValue();
        // Negative values and Integer.MAX_VALUE stand for the named renderer constants and go
        // through the enum tables. Any other value, including ones above 9, is written as a plain
        // literal.
        if (value < 0 || value == Integer.MAX_VALUE)
            return super.getJavaInitializationString();
        else
            return Integer.toString(value);
    }

    /**
     * String suitable for getting the property's value in text form.
     */
    public String getAsText() {
        if (getValue() == null)
            return "";
        int value = ((Integer)getValue()).intValue();
        if (value < 0 || value == Integer.MAX_VALUE) {
            // try super class
            return super.getAsText();
        } else
            return Integer.toString(value);
    }

    /**
     * Invalid values are rejected by throwing an exception.
     */
    public void setAsText(String aValue) throws IllegalArgumentException {
        if (aValue == null)
            throw new IllegalArgumentException("invalid value:" + aValue);

        // parse non-negative int values; entries starting with '-'
        // are looked up as enum values
        if (aValue.length() > 0 && aValue.charAt(0) != '-') {
            try {
                int i = Integer.parseInt(aValue);
                setValue(new Integer(i));
                return;
            } catch (NumberFormatException e) {
                // Invalid number, try to find a corresponding enum value
            }
        }

        super.setAsText(aValue);
    }

    private ResourceBundle resourceBundle() {
        Locale loc = IlvLocaleUtil.getCurrentLocale();
        // The bundle is reloaded only when the current locale differs from the one it was loaded
        // for.
        if (bundle == null || !loc.equals(locale)) {
            bundle = IlvResourceUtil.getBundle("enum",
                                               IlvTreemapAnnotationVisibilityEditor.class,
                                               loc);        
            locale = loc;
        }
        return bundle;        
    }

    private MessageFormat messageFormat() {
        ULocale uloc = IlvLocaleUtil.getCurrentULocale();
        // bundle is read before resourceBundle() runs, so a reload there makes the two differ and
        // forces a new format built from the reloaded DEPTH pattern.
        if (messageFormat == null || !uloc.equals(uLocale) || bundle != resourceBundle()) {
            messageFormat = new MessageFormat(resourceBundle().getString("Treemap.AnnotationVisibility.DEPTH"),
                                              uloc);
            uLocale = uloc;
        }
        return messageFormat;        
    }

    /**
     * String suitable for getting the property's value in text form.
     */
    public String getAsLocalizedText() {
        if (getValue() == null)
            return "";
        int value = ((Integer)getValue()).intValue();
        // Zero and the negative constants use their localized tags. Positive depths use the DEPTH
        // pattern one-based, so a stored 2 is shown with argument 3.
        if (value <= 0 || value == Integer.MAX_VALUE) {
            // try super class
            return super.getAsLocalizedText();
        } else {
            // depths are shown one-based
            return messageFormat().format(new Object[] { new Integer(value+1) });
        }
    }

    /**
     * Invalid values are rejected by throwing an exception.
     */
    public void setAsLocalizedText(String aValue) throws IllegalArgumentException {
        if (aValue == null)
            throw new IllegalArgumentException("invalid value: " + aValue);
        try {
            Object[] numbers = messageFormat().parse(aValue);
            if (numbers.length == 1 && numbers[0] instanceof Number) {
                int i = ((Number)numbers[0]).intValue();
                // Inverse of getAsLocalizedText: a parsed 3 stores 2. Results below 1, several
                // arguments, non-numbers and parse failures fall back to the superclass.
                if (i > 0) {
                    setValue(new Integer(i-1));
                    return;
                }
            }
        } catch (ParseException e) {
            // Invalid number. Try with super class
        }
        super.setAsLocalizedText(aValue);
    }
}
