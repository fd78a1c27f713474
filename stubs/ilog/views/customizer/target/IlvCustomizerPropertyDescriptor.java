// Stand-in for the customizer framework's property descriptor: a property by name.
package ilog.views.customizer.target;

/**
 * Describes a property that a customizer form edits.
 */
public class IlvCustomizerPropertyDescriptor {

    private String name;

    public IlvCustomizerPropertyDescriptor(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
