package ilog.views.chart.customizer.internal;

import ilog.views.chart.IlvScale;
import ilog.views.chart.customizer.IlvChartCSSAdapter;
import ilog.views.css.model.IlvRule;
import ilog.views.customizer.styling.internal.IlvAbstractRuleCustomizer;

/**
 * Support for rules directed at the chart scales.
 */
public class IlvChartScaleRuleCustomizer
        extends IlvAbstractRuleCustomizer {

    /**
     * Creates a chart scale rule customizer.
     * 
     * @param adapter
     *            The chart CSS adapter.
     */
    public IlvChartScaleRuleCustomizer(IlvChartCSSAdapter adapter) {
        super(adapter);
    }

    /**
     * {@inheritDoc}
     */
    public boolean match(
            IlvRule rule,
            Object ruleContext,
            Class typeSelectorType) {
        return typeSelectorType == IlvScale.class;
    }

}
