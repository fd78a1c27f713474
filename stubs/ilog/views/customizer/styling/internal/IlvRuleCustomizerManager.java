// Stand-in for the customizer framework's rule customizer manager: it finds the logic of a rule.
package ilog.views.customizer.styling.internal;

import ilog.views.css.model.IlvRule;
import ilog.views.css.model.IlvRuleModelImpl;
import ilog.views.css.selector.IlvSelectorContext;
import ilog.views.util.css.parser.Rule;
import ilog.views.util.styling.IlvCSSDeclaration;
import ilog.views.util.styling.IlvCSSFunction;
import ilog.views.util.styling.IlvCSSRule;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds a rule model and the rule customizer logics that edit its rules.
 */
public abstract class IlvRuleCustomizerManager {

    private IlvRuleModelImpl css;
    private List<IlvAbstractRuleCustomizer> logics = new ArrayList<IlvAbstractRuleCustomizer>();

    public IlvRuleCustomizerManager(IlvRuleModelImpl css) {
        this.css = css;
    }

    public IlvRuleModelImpl getCSS() {
        return css;
    }

    /**
     * Adds a logic; logics are asked in the order they were added.
     */
    public void addRuleCustomizerLogic(IlvAbstractRuleCustomizer logic) {
        logics.add(logic);
    }

    /**
     * Returns the rules of the model. This stand-in keeps one rule context, so both values of
     * isvRuleContext give the same rules.
     */
    public IlvCSSRule[] getRules(boolean isvRuleContext) {
        return css.getRules().toArray(new IlvCSSRule[0]);
    }

    /**
     * Returns the first logic that matches the rule, or null.
     */
    public IlvAbstractRuleCustomizer getRuleCustomizerLogic(IlvCSSRule rule) {
        IlvRule r = rule instanceof Rule ? css.getWrappedRule((Rule) rule) : (IlvRule) rule;
        IlvSelectorContext context = getSelectorContext();
        for (IlvAbstractRuleCustomizer logic : logics) {
            if (logic.match(r, context, context.getType(r)))
                return logic;
        }
        return null;
    }

    protected abstract IlvSelectorContext getSelectorContext();

    protected abstract IlvCSSFunction[] getCSSFunctions();

    protected abstract IlvCSSDeclaration[] getVariableDefinitions();
}
