package ilog.views.chart.beans.editor;

import ilog.views.util.IlvLocaleUtil;
import ilog.views.util.IlvResourceUtil;
import ilog.views.util.beans.editor.IlvTaggedIntValueEditor;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ResourceBundle;

/**
 * An abstract editor for the IlvTaggedIntValueEditor-like idiom based on public
 * static fields.
 * @see IlvTaggedIntValueEditor
 */
public abstract class IlvIntEnumEditor extends IlvTaggedIntValueEditor {

    /**
     * Shared zero-length results for when a subclass declares no usable table. Being empty,
     * callers cannot alter them.
     */
    private static final int[] emptyIntValues = new int[0];
    private static final String[] emptyStringValues = new String[0];

    /**
     * Create a new editor for enumerated values.
     */
    public IlvIntEnumEditor() {
        this(true);
    }

    /**
     * Create a new editor for enumerated values.
     *
     * @param numericDisplay If true, the integer values will be displayed by
     *        default.
     */
    public IlvIntEnumEditor(boolean numericDisplay) {
        // The locale is taken once, at construction.
        super(IlvLocaleUtil.getCurrentLocale(),
              numericDisplay);
    }

    /**
     * Returns an array of the integer values of the enumeration.<p>
     * These values are extracted by Java reflection from a static field
     * named ENUM_INT_VALUES.
     */
    protected int[] createIntValues() {
        try {
            Class clazz = this.getClass();
            Field intValuesField = clazz.getField("ENUM_INT_VALUES");
            // getField also finds public fields inherited from a superclass. Requiring the field
            // to be declared by this exact class keeps a subclass without its own table from
            // reusing its parent's values. A missing or non-public field, or one of another type,
            // ends in the empty array.
            if (Modifier.isStatic(intValuesField.getModifiers()) &&
                intValuesField.getDeclaringClass() == clazz) {
                return (int[])intValuesField.get(null);
            }
        } catch (Exception e) {
        }
        return emptyIntValues;
    }

    /**
     * Returns an array of the string values of the enumeration.<p>
     * These values are extracted by Java reflection from a static field
     * named ENUM_STRING_VALUES.
     */
    protected String[] createStringValues() {
        try {
            Class clazz = this.getClass();
            Field stringValuesField = clazz.getField("ENUM_STRING_VALUES");
            if (Modifier.isStatic(stringValuesField.getModifiers()) &&
                stringValuesField.getDeclaringClass() == clazz) {
                return (String[])stringValuesField.get(null);
            }
        } catch (Exception e) {
        }
        return emptyStringValues;
    }

    /**
     * Returns an array of the tags associated to the integer values of the
     * enumeration.<p>
     * These tags are simple identifiers extracted by Java reflection from
     * a static field named ENUM_TAGS.
     * Each tag maps onto the integer value with the same index in the array
     * returned by getIntValues().<p>
     * The tags are used to select a localized message for each integer value
     * of the enumeration from predefined resources.
     * @see IlvLocaleUtil
     */
    protected String[] createTags() {
        try {
            Class clazz = this.getClass();
            Field enumTagsField = clazz.getField("ENUM_TAGS");
            if (Modifier.isStatic(enumTagsField.getModifiers()) &&
                enumTagsField.getDeclaringClass() == clazz) {
                return (String[])enumTagsField.get(null);
            }
        } catch(Exception e) {
        }
        return emptyStringValues;
    }

    /**
     * Returns an array of localized strings associated to the integer values 
     * of the enumeration.<p>
     * The localized strings are extracted from a resource bundle based on 
     * the editor subclass name with the following steps:
     * <ol>
     * <li>Retrieve a set of tags from the createTags() method. Each tag 
     *     is a simple identifier mapping onto one integer value of 
     *     the enumeration (see createTags()).
     * <li>Retrieve a key prefix from a static field named ENUM_RESOURCE_PREFIX.
     * <li>Compute the resource keys as a concatenation of the resource 
     *     prefix and a tag.
     * <li>For each resource key, retrieve a localized string from the resource 
     *     bundle.
     * </ol>
     * @see IlvLocaleUtil
     */
    protected String[] createLocalizedTextValues() {
        String tags[] = createTags();
        // The result is all or nothing: no tags, no usable ENUM_RESOURCE_PREFIX field, or any key
        // missing from the bundle all give null, never partial text.
        if (tags.length > 0) {
            try {
                Class clazz = this.getClass();
                Field enumResourcePrefixField =
                    clazz.getField("ENUM_RESOURCE_PREFIX");
                if (Modifier.isStatic(enumResourcePrefixField.getModifiers()) &&
                    enumResourcePrefixField.getDeclaringClass() == clazz) {
                    String prefix =
                        (String)enumResourcePrefixField.get(null);
                    ResourceBundle bundle =
                        IlvResourceUtil.getBundle("enum", clazz, getLocale());
                    String strings[] = new String[tags.length];
                    for (int i = 0; i < tags.length; i++) {
                        // Keys join prefix and tag, so prefix Treemap.AnnotationVisibility. and
                        // tag ALL give the key Treemap.AnnotationVisibility.ALL. The result is
                        // index-aligned with the tags.
                        strings[i] = bundle.getString(prefix + tags[i]);
                    }
                    return strings;
                }
            } catch(Exception e) {
            }
        }
        return null;
    }
}
