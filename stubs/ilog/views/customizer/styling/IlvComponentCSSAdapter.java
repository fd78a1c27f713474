// Stand-in for the customizer framework's component CSS adapter: it hands on to its manager.
package ilog.views.customizer.styling;

import ilog.views.customizer.styling.internal.IlvAbstractRuleCustomizer;
import ilog.views.customizer.styling.internal.IlvRuleCustomizerManager;
import ilog.views.util.styling.IlvCSSRule;

/**
 * Adapts a styled component to the property dialog.
 */
public class IlvComponentCSSAdapter {

    private IlvRuleCustomizerManager manager;

    public IlvComponentCSSAdapter(IlvRuleCustomizerManager manager) {
        this.manager = manager;
    }

    /**
     * Returns the rule customizer manager.
     */
    public Object getInternal() {
        return manager;
    }

    public IlvCSSRule[] getRules(boolean isvRuleContext) {
        return manager.getRules(isvRuleContext);
    }

    public IlvAbstractRuleCustomizer getRuleCustomizerLogic(IlvCSSRule rule) {
        return manager.getRuleCustomizerLogic(rule);
    }
}
