package ilog.views.chart.customizer.internal;

import ilog.views.chart.IlvLegend;
import ilog.views.chart.customizer.IlvChartCSSAdapter;
import ilog.views.css.model.IlvRule;
import ilog.views.customizer.styling.internal.IlvAbstractRuleCustomizer;

/**
 * Support for rules directed at the chart legend.
 */
public class IlvChartLegendRuleCustomizer
        extends IlvAbstractRuleCustomizer {

    /**
     * Creates a chart legend rule customizer.
     * 
     * @param adapter
     *            The chart CSS adapter.
     */
    public IlvChartLegendRuleCustomizer(IlvChartCSSAdapter adapter) {
        super(adapter);
    }

    /**
     * {@inheritDoc}
     */
    public boolean match(
            IlvRule rule,
            Object ruleContext,
            Class typeSelectorType) {
        return typeSelectorType == IlvLegend.class;
    }

}
