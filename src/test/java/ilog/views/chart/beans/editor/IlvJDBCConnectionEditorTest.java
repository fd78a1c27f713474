/*
 * Checks that the connection editor splits a seven-field, pipe-separated value into its panel
 * fields, removes the backslash escapes, and joins the fields back into the same string. It also
 * checks that a malformed value is refused and leaves the state unchanged. Finally, edits made in
 * the panel must fire property changes that carry the rejoined value.
 */
package ilog.views.chart.beans.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class IlvJDBCConnectionEditorTest {

    @Test
    public void splitsAndJoinsTheSevenFields() {
        IlvJDBCConnectionEditor editor = new IlvJDBCConnectionEditor();
        // Records every new value reported to listeners, so the test can count the events and look
        // at the latest one.
        final List<Object> told = new ArrayList<Object>();
        editor.addPropertyChangeListener(new PropertyChangeListener() {
            public void propertyChange(PropertyChangeEvent event) {
                told.add(event.getNewValue());
            }
        });
        // In Java source these are us\|er and pa\\ss; a backslash escapes the next character, so
        // the fields read us|er and pa\ss.
        String value = "jdbc:x:db|org.Driver|us\\|er|pa\\\\ss|select a|0|1";
        editor.setValue(value);
        assertEquals("us|er", editor.userField.getText());
        assertEquals("pa\\ss", editor.passwordField.getText());
        assertEquals("org.Driver", editor.driverBox.getEditor().getItem());
        assertEquals("1", editor.dataLabelsField.getText());
        assertEquals(value, editor.getValue());
        // A single setValue fires exactly one event, even though it fills several fields.
        assertEquals(1, told.size());
        assertSame(editor, editor.getCustomEditor());

        try {
            // Six fields are refused; the asserts that follow show that the fields and the value
            // still hold the earlier string.
            editor.setValue("a|b|c|d|e|f");
            fail();
        } catch (IllegalArgumentException expected) {
        }
        assertEquals("jdbc:x:db", editor.urlField.getText());
        assertEquals(value, editor.getValue());
        // The initializer quotes the whole value and doubles each backslash; the later check shows
        // it also escapes double quotes.
        assertEquals("\"jdbc:x:db|org.Driver|us\\\\|er|pa\\\\\\\\ss|select a|0|1\"",
                editor.getJavaInitializationString());

        // Edits in the panel reach the property sheet.
        editor.queryField.setText("select \"b\"");
        // Setting a field's text directly fires a change carrying the whole rejoined value, with
        // the backslash escapes put back.
        assertEquals("jdbc:x:db|org.Driver|us\\|er|pa\\\\ss|select \"b\"|0|1",
                told.get(told.size() - 1));
        assertEquals("\"jdbc:x:db|org.Driver|us\\\\|er|pa\\\\\\\\ss|select \\\"b\\\"|0|1\"",
                editor.getJavaInitializationString());
        editor.driverBox.setSelectedItem("other.Driver");
        assertEquals("jdbc:x:db|other.Driver|us\\|er|pa\\\\ss|select \"b\"|0|1",
                told.get(told.size() - 1));
    }
}
