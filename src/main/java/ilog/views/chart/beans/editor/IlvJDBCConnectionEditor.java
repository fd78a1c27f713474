/*
 * Edits a JDBC data-source description as a single string of seven fields (URL, driver class name,
 * user name, password, query, x-series index, data-labels index) joined by '|', with '|' and
 * backslash in a field escaped by a preceding backslash. The panel is its own custom editor:
 * setValue splits and unescapes the string into the widgets, and getValue escapes and joins the
 * widget contents back into it. Field `s` holds the last string built or set and serves as the old
 * value in change events. Typing in any widget fires a property change through `support`, except
 * while setValue fills the widgets.
 */
package ilog.views.chart.beans.editor;

import ilog.views.util.swing.IlvJComboBox;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.beans.PropertyEditor;
import java.sql.Driver;
import java.sql.DriverManager;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Implements PropertyEditor directly on a JPanel, so the editor object and its visible form are
 * the same component.
 */
public class IlvJDBCConnectionEditor extends JPanel implements PropertyEditor {
    /**
     * Every change event, whether from setValue or from user edits, goes to listeners through this
     * one support object.
     */
    protected PropertyChangeSupport support = new PropertyChangeSupport(this);
    
    /**
     * Field delimiter in the value string; appendField escapes it and setValue splits on it when
     * not escaped.
     */
    private static char separator = '|';
    /**
     * Must equal the number of fields getValue writes; setValue rejects strings that split into
     * any other count.
     */
    private static int expectedCount = 7;
    
    String s;
    // True while setValue fills the fields, so that it fires one event and not one per field.
    private boolean settingValue;

    /**
     * The combo is read and written through its editor item rather than its selection, so typed
     * class names are kept too.
     */
    JComboBox driverBox;
    JTextField urlField;
    JTextField userField;
    JTextField passwordField;
    JTextField queryField;
    JTextField xIndexField;
    JTextField dataLabelsField;

    public IlvJDBCConnectionEditor() {
        super();
        setLayout(new GridBagLayout());
        GridBagConstraints gbc = new GridBagConstraints();
        
        // One constraints object is reused for every row, so each row sets gridx, gridy and
        // gridwidth again before adding: label in column 0, field spanning columns 1 and 2.
        gbc.fill = GridBagConstraints.BOTH;
        gbc.insets = new Insets(5,5,5,5);
        
        // URL
        gbc.gridx = 0;
        gbc.gridy = 0;
        gbc.gridwidth = 1;
        JLabel urlLabel = new JLabel("Database URL: ");
        urlField = new JTextField("");
        add(urlLabel, gbc);
        gbc.gridx = 1;
        gbc.gridy = 0;
        gbc.gridwidth = 2;
        add(urlField, gbc);
        
        // DRIVER
        JLabel driverLabel = new JLabel("Driver classname: ");
        // Lists only the JDBC drivers registered with DriverManager when this panel is built.
        Vector drivers = new Vector();
        Enumeration en = DriverManager.getDrivers();
        while (en.hasMoreElements()) {
            Driver driver = (Driver)en.nextElement();
            drivers.add(driver.getClass().getName());
        }
        driverBox = new IlvJComboBox(drivers);
        // Editable so that a driver class not yet registered can be typed in.
        driverBox.setEditable(true);
        gbc.gridx = 0;
        gbc.gridy = 1;
        gbc.gridwidth = 1;
        add(driverLabel, gbc);
        gbc.gridx = 1;
        gbc.gridy = 1;
        gbc.gridwidth = 2;
        add(driverBox, gbc);
        
        // USERNAME        
        JLabel userLabel = new JLabel("User name: ");
        userField = new JTextField("");
        gbc.gridx = 0;
        gbc.gridy = 2;
        gbc.gridwidth = 1;
        add(userLabel, gbc);
        gbc.gridx = 1;
        gbc.gridy = 2;
        gbc.gridwidth = 2;
        add(userField, gbc);

        // PASSWORD
        JLabel passwordLabel = new JLabel("Password: ");
        passwordField = new JTextField("");
        gbc.gridx = 0;
        gbc.gridy = 3;
        gbc.gridwidth = 1;
        add(passwordLabel, gbc);
        gbc.gridx = 1;
        gbc.gridy = 3;
        gbc.gridwidth = 2;
        add(passwordField, gbc);
        
        // QUERY
        JLabel queryLabel = new JLabel("Query: ");
        queryField = new JTextField("");
        gbc.gridx = 0;
        gbc.gridy = 4;
        gbc.gridwidth = 1;
        add(queryLabel, gbc);
        gbc.gridx = 1;
        gbc.gridy = 4;
        gbc.gridwidth = 2;
        add(queryField, gbc);
        
        // XINDEX
        JLabel xIndexLabel = new JLabel("XSeries index: ");
        xIndexField = new JTextField("");
        gbc.gridx = 0;
        gbc.gridy = 5;
        gbc.gridwidth = 1;
        add(xIndexLabel, gbc);
        gbc.gridx = 1;
        gbc.gridy = 5;
        gbc.gridwidth = 2;
        add(xIndexField, gbc);

        // DATALABELS
        JLabel dataLabelsLabel = new JLabel("DataLabels index: ");
        dataLabelsField = new JTextField("");
        gbc.gridx = 0;
        gbc.gridy = 6;
        gbc.gridwidth = 1;
        add(dataLabelsLabel, gbc);
        gbc.gridx = 1;
        gbc.gridy = 6;
        gbc.gridwidth = 2;
        add(dataLabelsField, gbc);

        // Edits in the panel are passed on to the property sheet.
        EditListener listener = new EditListener();
        urlField.getDocument().addDocumentListener(listener);
        driverBox.addActionListener(listener);
        userField.getDocument().addDocumentListener(listener);
        passwordField.getDocument().addDocumentListener(listener);
        queryField.getDocument().addDocumentListener(listener);
        xIndexField.getDocument().addDocumentListener(listener);
        dataLabelsField.getDocument().addDocumentListener(listener);
    }

    /**
     * Fires a property change with the value rebuilt from the fields when the user edits one.
     */
    private class EditListener implements DocumentListener, ActionListener {
        /**
         * Reads `s` before calling getValue, since getValue overwrites `s` with the freshly built
         * string.
         */
        private void edited() {
            if (!settingValue) {
                String oldValue = s;
                // A null property name tells listeners that the whole value may have changed.
                support.firePropertyChange(null, oldValue, getValue());
            }
        }

        public void insertUpdate(DocumentEvent e) {
            edited();
        }

        public void removeUpdate(DocumentEvent e) {
            edited();
        }

        public void changedUpdate(DocumentEvent e) {
            edited();
        }

        public void actionPerformed(ActionEvent e) {
            edited();
        }
    }
    
    /**
     * The text form is exactly the escaped, joined value string.
     */
    public String getAsText() {
        return (String)getValue();
    }
    
    /**
     * Null means there is no fixed list of choices, so a property sheet uses the custom editor
     * instead.
     */
    public String[] getTags() {
        return null;
    }
    
    public boolean supportsCustomEditor() {
        return true;        
    }
    
    public String getJavaInitializationString() {
        // Backslashes and double quotes are escaped so that the literal holds the same text.
        return "\"" + getAsText().replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    /**
     * Always throws, so the value can only be changed through setValue or the custom editor panel.
     */
    public void setAsText(String str) throws java.lang.IllegalArgumentException {
        throw new IllegalArgumentException(str);
    }
    
    public Object getValue() {
        StringBuffer sb = new StringBuffer();

        // URL
        appendField(sb, urlField.getText(), true);

        // DRIVER
        appendField(sb, (String)driverBox.getEditor().getItem(), true);
        
        //  USERNAME
        appendField(sb, userField.getText(), true);
        
        //  PASSWORD
        appendField(sb, passwordField.getText(), true);
        
        //  QUERY
        appendField(sb, queryField.getText(), true);
        
        // XINDEX
        appendField(sb, xIndexField.getText(), true);
        
        // DATALABELS
        appendField(sb, dataLabelsField.getText(), false);
        
        // Rebuilding here keeps `s` in step with the widgets each time the value is read.
        s = sb.toString();
        return s;
    }
    
    /**
     * Copies the field, null taken as empty, and puts a backslash before each '|' or backslash;
     * the i++ steps over the character just escaped. For example "a|b" becomes "a\|b", then '|' is
     * appended unless this is the last field.
     */
    private void appendField(StringBuffer sb, String field, boolean separatorFollows) {
        StringBuffer fb = new StringBuffer((field == null ? "" : field));
        // add escape sequences
        for (int i = 0 ; i < fb.length() ; i++) {
            if (fb.charAt(i) == separator || fb.charAt(i) == '\\')
                fb.insert(i++, '\\');
        }
        sb.append(fb.toString());
        if (separatorFollows) sb.append(separator);
    }

    /**
     * Takes a String with exactly seven fields; setValue("x|y") splits into two entries and throws
     * IllegalArgumentException.
     */
    public void setValue(Object value) {
        String oldValue = s;
        s = (String)value;
        
        // Remove escape sequences.
        StringBuffer fb = new StringBuffer(s);
        int index = 0;
        LinkedList entries = new LinkedList();
        // On a backslash the backslash is deleted and i++ skips the character now at i, so an
        // escaped '|' stays as text. "a\|b|c" yields entries "a|b" and "c".
        for (int i = 0 ; i < fb.length() ; i++) {
            if (fb.charAt(i) == '\\') {
                fb.deleteCharAt(i);
            } else if (fb.charAt(i) == separator) {
                entries.add(fb.substring(index, i));
                index = i + 1;
            }
        }
        // the last entry
        entries.add(fb.substring(index));

        // Checked before any widget is touched, so a badly formatted string leaves the widgets as
        // they were.
        if (entries.size() != expectedCount)
            throw new IllegalArgumentException("Badly formatted init string: "+s);
        
        Iterator it = entries.iterator();
        // Each setText fires document events; this flag makes EditListener ignore them so that one
        // event is fired below.
        settingValue = true;
        // URL
        urlField.setText((String)it.next());
        // DRIVER
        driverBox.getEditor().setItem(it.next());
        // USERNAME
        userField.setText((String)it.next());
        // PASSWORD
        passwordField.setText((String)it.next());
        // QUERY
        queryField.setText((String) it.next());
        // XINDEX
        xIndexField.setText((String) it.next());
        // DATALABELS
        dataLabelsField.setText((String) it.next());
        // Cleared before firing so that later user edits are reported again.
        settingValue = false;

        // Fired with the string as given, not rebuilt from the widgets.
        support.firePropertyChange(null, oldValue, s);
    }

    /**
     * Paints nothing, matching isPaintable returning false.
     */
    public void paintValue(Graphics gfx, Rectangle box) {
    }
    
    public boolean isPaintable() {
        return false;
    }

    /**
     * Returns the panel itself; the widgets already show the current value set through setValue.
     */
    public Component getCustomEditor() {
        return this;        
    }
  
    /**
     * Registered listeners receive both setValue changes and the events from user edits.
     */
    public void addPropertyChangeListener(PropertyChangeListener listener) {
        support.addPropertyChangeListener(listener);
    }

    public void removePropertyChangeListener(PropertyChangeListener listener) {
        support.removePropertyChangeListener(listener);
    }
}
