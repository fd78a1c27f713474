package ilog.views.chart.customizer.internal;

import ilog.views.chart.IlvChart3DView;
import ilog.views.chart.customizer.IlvChartCSSAdapter;
import ilog.views.css.model.IlvRule;
import ilog.views.customizer.styling.internal.IlvAbstractRuleCustomizer;

/**
 * Support for rules directed at the 3D view of the chart.
 */
public class IlvChart3DViewRuleCustomizer
        extends IlvAbstractRuleCustomizer {

    /**
     * Creates a chart 3D view rule customizer.
     * 
     * @param adapter
     *            The chart CSS adapter.
     */
    public IlvChart3DViewRuleCustomizer(IlvChartCSSAdapter adapter) {
        super(adapter);
    }

    /**
     * {@inheritDoc}
     */
    public boolean match(
            IlvRule rule,
            Object ruleContext,
            Class typeSelectorType) {
        return typeSelectorType == IlvChart3DView.class;
    }

}
