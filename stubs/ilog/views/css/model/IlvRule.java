// Stand-in for the CSS model's rule: it wraps one parser rule.
package ilog.views.css.model;

import ilog.views.util.css.parser.Rule;
import ilog.views.util.styling.IlvCSSRule;

/**
 * A rule of a rule model.
 */
public class IlvRule implements IlvCSSRule {

    private Rule rule;

    public IlvRule(Rule rule) {
        this.rule = rule;
    }

    public Rule getRule() {
        return rule;
    }

    public String getSelectorString() {
        return rule.getSelector();
    }

    /**
     * Returns the value of the declaration, or null when the rule has none.
     */
    public String getDeclarationValue(String name) {
        return rule.getDeclarations().get(name);
    }
}
