package ilog.views.chart.customizer.internal;

import ilog.views.chart.customizer.IlvChartCSSAdapter;
import ilog.views.chart.data.IlvDataSet;
import ilog.views.css.model.IlvRule;
import ilog.views.customizer.styling.internal.IlvAbstractRuleCustomizer;

/**
 * Support for rules directed at the data series.
 */
public class IlvChartSeriesRuleCustomizer
        extends IlvAbstractRuleCustomizer {

    /**
     * Creates a series rule customizer.
     * 
     * @param adapter
     *            The chart CSS adapter.
     */
    public IlvChartSeriesRuleCustomizer(IlvChartCSSAdapter adapter) {
        super(adapter);
    }

    /**
     * {@inheritDoc}
     */
    public boolean match(
            IlvRule rule,
            Object ruleContext,
            Class typeSelectorType) {
        return typeSelectorType == IlvDataSet.class;
    }

}
