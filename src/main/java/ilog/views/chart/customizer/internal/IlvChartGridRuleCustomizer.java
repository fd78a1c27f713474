package ilog.views.chart.customizer.internal;

import ilog.views.chart.IlvGrid;
import ilog.views.chart.customizer.IlvChartCSSAdapter;
import ilog.views.css.model.IlvRule;
import ilog.views.customizer.styling.internal.IlvAbstractRuleCustomizer;

/**
 * Support for rules directed at the chart grids.
 */
public class IlvChartGridRuleCustomizer
        extends IlvAbstractRuleCustomizer {

    /**
     * Creates a chart grid rule customizer.
     * 
     * @param adapter
     *            The chart CSS adapter.
     */
    public IlvChartGridRuleCustomizer(IlvChartCSSAdapter adapter) {
        super(adapter);
    }

    /**
     * {@inheritDoc}
     */
    public boolean match(
            IlvRule rule,
            Object ruleContext,
            Class typeSelectorType) {
        return typeSelectorType == IlvGrid.class;
    }

}
