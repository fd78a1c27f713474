package ilog.views.chart.customizer.internal;

import ilog.views.chart.IlvChart;
import ilog.views.chart.customizer.IlvChartCSSAdapter;
import ilog.views.css.model.IlvRule;
import ilog.views.customizer.styling.internal.IlvAbstractRuleCustomizer;

/**
 * Support for rules directed at the chart itself.
 */
public class IlvChartMainRuleCustomizer
        extends IlvAbstractRuleCustomizer {

    /**
     * Creates a chart rule customizer.
     * 
     * @param adapter
     *            The chart CSS adapter.
     */
    public IlvChartMainRuleCustomizer(IlvChartCSSAdapter adapter) {
        super(adapter);
    }

    /**
     * {@inheritDoc}
     */
    public boolean match(
            IlvRule rule,
            Object ruleContext,
            Class typeSelectorType) {
        return typeSelectorType == IlvChart.class;
    }

}
