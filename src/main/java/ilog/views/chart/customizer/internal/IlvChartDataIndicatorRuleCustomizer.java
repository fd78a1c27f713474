package ilog.views.chart.customizer.internal;

import ilog.views.chart.customizer.IlvChartCSSAdapter;
import ilog.views.chart.graphic.IlvDataIndicator;
import ilog.views.css.model.IlvRule;
import ilog.views.customizer.styling.internal.IlvAbstractRuleCustomizer;

/**
 * Support for rules directed at the data indicators.
 */
public class IlvChartDataIndicatorRuleCustomizer
        extends IlvAbstractRuleCustomizer {

    /**
     * Creates a data indicator rule customizer.
     * 
     * @param adapter
     *            The chart CSS adapter.
     */
    public IlvChartDataIndicatorRuleCustomizer(IlvChartCSSAdapter adapter) {
        super(adapter);
    }

    /**
     * {@inheritDoc}
     */
    public boolean match(
            IlvRule rule,
            Object ruleContext,
            Class typeSelectorType) {
        return typeSelectorType == IlvDataIndicator.class;
    }

}
