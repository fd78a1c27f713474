/*
 * Checks that the treemap visibility editor round-trips each value through tag text, localized
 * text and the Java initializer, and rejects text it does not know. It also checks that the editor
 * takes its tables only from static fields the concrete class declares itself. A subclass that
 * declares none therefore has no tags, and a missing bundle key falls back to the number.
 */
package ilog.views.chart.beans.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;

public class IlvTreemapAnnotationVisibilityEditorTest {

    /**
     * An editor that declares a tag whose key the bundle lacks.
     */
    public static class MissingKeyEditor extends IlvIntEnumEditor {
        public static final int[] ENUM_INT_VALUES = { 1, 2 };
        public static final String[] ENUM_STRING_VALUES = { "ONE", "TWO" };
        public static final String[] ENUM_TAGS = { "ALL", "MISSING" };
        public static final String ENUM_RESOURCE_PREFIX = "Treemap.AnnotationVisibility.";
    }

    @Test
    public void editsValuesAsTextAndLocalizedText() {
        IlvTreemapAnnotationVisibilityEditor editor = new IlvTreemapAnnotationVisibilityEditor();
        // MAX_VALUE, -2 and -1 are the named cases (all levels, smart, none); any other value is a
        // level count shown one higher, so 0 reads "1 level" and 12 reads "13 levels".
        int[] values = { Integer.MAX_VALUE, 0, 3, 12, -2, -1 };
        String[] localized = { "All levels", "1 level", "4 levels", "13 levels", "Smart", "None" };
        String[] init = { "ilog.views.chart.renderer.IlvTreemapChartRenderer.VISIBILITY_ALL", "0",
                          "3", "12",
                          "ilog.views.chart.renderer.IlvTreemapChartRenderer.VISIBILITY_SMART",
                          "ilog.views.chart.renderer.IlvTreemapChartRenderer.VISIBILITY_NONE" };
        for (int i = 0; i < values.length; i++) {
            editor.setValue(values[i]);
            String text = editor.getAsText();
            assertEquals(localized[i], editor.getAsLocalizedText());
            assertEquals(init[i], editor.getJavaInitializationString());
            // Resetting to 7 before each parse ensures the parse itself sets the value and does
            // not leave the earlier one in place.
            editor.setValue(7);
            editor.setAsText(text);
            assertEquals(values[i], editor.getValue());
            editor.setValue(7);
            editor.setAsLocalizedText(localized[i]);
            assertEquals(values[i], editor.getValue());
        }
        editor.setAsText("SMART");
        assertEquals(-2, editor.getValue());
        assertEquals(13, editor.getTags().length);
        // Empty text, an unknown name and a negative number other than the named ones must all be
        // refused.
        for (String bad : new String[] { "", "bogus", "-7" }) {
            try {
                editor.setAsText(bad);
                fail(bad);
            } catch (IllegalArgumentException expected) {
            }
        }
        try {
            editor.setAsLocalizedText("bogus");
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void usesOnlyTablesTheClassDeclares() {
        // The anonymous subclass declares no tables of its own, so it reports zero tags, although
        // its superclass has 13.
        IlvTreemapAnnotationVisibilityEditor inheriting = new IlvTreemapAnnotationVisibilityEditor() {};
        assertEquals(0, inheriting.getTags().length);

        MissingKeyEditor editor = new MissingKeyEditor();
        editor.setValue(1);
        // No localized label can be found here, so the expected localized text is just the number.
        assertEquals("1", editor.getAsLocalizedText());
    }
}
