// Stand-in for the CSS framework's selector context: tells what a rule's selector names.
package ilog.views.css.selector;

import ilog.views.css.model.IlvRule;

import java.util.List;

/**
 * Resolves the selectors of rules against the objects of a component.
 */
public abstract class IlvSelectorContext {

    /**
     * Returns the class that the type selector of the rule names, or null.
     */
    public abstract Class getType(IlvRule rule);

    /**
     * Returns the objects that the rule selects.
     */
    public abstract List getObjects(IlvRule rule);
}
