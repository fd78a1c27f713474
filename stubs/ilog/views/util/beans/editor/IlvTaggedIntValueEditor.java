// Stand-in for the framework's tagged int value editor: the base of the chart's enum editors.
package ilog.views.util.beans.editor;

import java.beans.PropertyEditorSupport;
import java.util.Locale;

/**
 * A property editor for an int property that takes a listed set of values, each with a string
 * value, a tag and optionally a localized text. The tables are created once, on first need.
 */
public abstract class IlvTaggedIntValueEditor extends PropertyEditorSupport {

    private Locale locale;
    private boolean numericDisplay;
    private int[] intValues;
    private String[] stringValues;
    private String[] tags;
    private String[] localizedTextValues;
    private boolean localizedTextValuesCreated;

    /**
     * Creates an editor.
     *
     * @param locale The locale of the localized texts.
     * @param numericDisplay If true, the integer values are displayed.
     */
    public IlvTaggedIntValueEditor(Locale locale, boolean numericDisplay) {
        this.locale = locale;
        this.numericDisplay = numericDisplay;
    }

    /**
     * Returns the locale of the localized texts.
     */
    public Locale getLocale() {
        return locale;
    }

    protected abstract int[] createIntValues();

    protected abstract String[] createStringValues();

    protected abstract String[] createTags();

    /**
     * Returns the localized texts, or null when there are none.
     */
    protected abstract String[] createLocalizedTextValues();

    private int[] intValues() {
        if (intValues == null)
            intValues = createIntValues();
        return intValues;
    }

    private String[] stringValues() {
        if (stringValues == null)
            stringValues = createStringValues();
        return stringValues;
    }

    private String[] tags() {
        if (tags == null)
            tags = createTags();
        return tags;
    }

    private String[] localizedTextValues() {
        if (!localizedTextValuesCreated) {
            localizedTextValues = createLocalizedTextValues();
            localizedTextValuesCreated = true;
        }
        return localizedTextValues;
    }

    // The index of the value in the table, or -1 when it is not listed.
    private int indexOf(Object value) {
        int[] values = intValues();
        for (int i = 0; value != null && i < values.length; i++) {
            if (values[i] == ((Integer)value).intValue())
                return i;
        }
        return -1;
    }

    private String toText(int index) {
        return numericDisplay ? Integer.toString(intValues()[index]) : stringValues()[index];
    }

    public String getAsText() {
        if (getValue() == null)
            return "";
        int index = indexOf(getValue());
        return index < 0 ? getValue().toString() : toText(index);
    }

    /**
     * Accepts a string value, a tag or the integer text of a listed value.
     */
    public void setAsText(String text) throws IllegalArgumentException {
        int[] values = intValues();
        for (int i = 0; i < values.length; i++) {
            if (stringValues()[i].equals(text) || tags()[i].equals(text) ||
                Integer.toString(values[i]).equals(text)) {
                setValue(new Integer(values[i]));
                return;
            }
        }
        throw new IllegalArgumentException("invalid value: " + text);
    }

    public String[] getTags() {
        String[] result = new String[intValues().length];
        for (int i = 0; i < result.length; i++)
            result[i] = toText(i);
        return result;
    }

    public String getJavaInitializationString() {
        int index = indexOf(getValue());
        return index < 0 ? String.valueOf(getValue()) : stringValues()[index];
    }

    /**
     * Returns the localized text of the value, or getAsText() when it has none.
     */
    public String getAsLocalizedText() {
        String[] texts = localizedTextValues();
        int index = indexOf(getValue());
        return texts == null || index < 0 ? getAsText() : texts[index];
    }

    /**
     * Accepts a localized text, or else what setAsText accepts.
     */
    public void setAsLocalizedText(String text) throws IllegalArgumentException {
        String[] texts = localizedTextValues();
        for (int i = 0; texts != null && i < texts.length; i++) {
            if (texts[i].equals(text)) {
                setValue(new Integer(intValues()[i]));
                return;
            }
        }
        setAsText(text);
    }
}
