// Stand-in for the CSS framework's rule model: an ordered list of rules that can be changed.
package ilog.views.css.model;

import ilog.views.util.css.parser.Rule;
import ilog.views.util.styling.IlvStylingException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A style sheet as a list of rules, in creation order. Each change of a declaration is reported
 * to declarationChanged.
 */
public class IlvRuleModelImpl {

    private Object strategy;
    private List<IlvRule> rules = new ArrayList<IlvRule>();

    public IlvRuleModelImpl(Object strategy) {
        this.strategy = strategy;
    }

    public Object getCSSStrategy() {
        return strategy;
    }

    public List<IlvRule> getRules() {
        return rules;
    }

    /**
     * Returns the rule with this selector. When there is none, a new rule is added if create is
     * true, else null is returned.
     * @throws IlvStylingException if the selector is blank or holds a brace.
     */
    public IlvRule getRule(String selector, boolean create) throws IlvStylingException {
        if (selector == null || selector.trim().length() == 0 ||
            selector.indexOf('{') >= 0 || selector.indexOf('}') >= 0)
            throw new IlvStylingException("invalid selector: " + selector);
        for (IlvRule rule : rules) {
            if (rule.getSelectorString().equals(selector))
                return rule;
        }
        return create ? add(new Rule(selector)) : null;
    }

    /**
     * Returns the model's rule over the parser rule, added when the model has none.
     */
    public IlvRule getWrappedRule(Rule rule) {
        for (IlvRule r : rules) {
            if (r.getRule() == rule)
                return r;
        }
        return add(rule);
    }

    private IlvRule add(Rule rule) {
        IlvRule r = new IlvRule(rule);
        rules.add(r);
        return r;
    }

    public void setDeclarationValue(IlvRule rule, String name, String value) {
        rule.getRule().getDeclarations().put(name, value);
        declarationChanged(rule, name, value);
    }

    /**
     * Sets the declaration, then removes each sharp rule (#id or Subobject#id) that holds no
     * declaration.
     */
    public void setDeclarationValueAndUpdateUnusedSharpRules(IlvRule rule, String name, String value) {
        setDeclarationValue(rule, name, value);
        for (Iterator<IlvRule> it = rules.iterator(); it.hasNext();) {
            IlvRule r = it.next();
            String selector = r.getSelectorString();
            if ((selector.startsWith("#") || selector.startsWith("Subobject#")) &&
                r.getRule().getDeclarations().isEmpty())
                it.remove();
        }
    }

    /**
     * Removes the declaration. A null rule changes nothing.
     */
    public void removeDeclaration(IlvRule rule, String name) {
        if (rule != null && rule.getRule().getDeclarations().remove(name) != null)
            declarationChanged(rule, name, null);
    }

    /**
     * Called after each change of a declaration; value is null when it was removed.
     */
    protected void declarationChanged(IlvRule rule, String name, String value) {
    }
}
