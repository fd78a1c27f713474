// Stand-in for the framework's combo box: a plain Swing combo box.
package ilog.views.util.swing;

import java.util.Vector;

import javax.swing.JComboBox;

/**
 * A combo box.
 */
public class IlvJComboBox extends JComboBox {

    /**
     * Creates a combo box that lists the given items.
     */
    public IlvJComboBox(Vector items) {
        super(items);
    }
}
