package ilog.views.chart.customizer.internal;

import ilog.views.chart.customizer.IlvChartCSSAdapter;
import ilog.views.chart.data.IlvDataSetPoint;
import ilog.views.css.model.IlvRule;
import ilog.views.customizer.styling.internal.IlvAbstractRuleCustomizer;

/**
 * Support for rules directed at the data points.
 */
public class IlvChartPointRuleCustomizer
        extends IlvAbstractRuleCustomizer {

    /**
     * Creates a point rule customizer.
     * 
     * @param adapter
     *            The chart CSS adapter.
     */
    public IlvChartPointRuleCustomizer(IlvChartCSSAdapter adapter) {
        super(adapter);
    }

    /**
     * {@inheritDoc}
     */
    public boolean match(
            IlvRule rule,
            Object ruleContext,
            Class typeSelectorType) {
        return typeSelectorType == IlvDataSetPoint.class;
    }

}
