package ilog.views.chart.customizer.internal;

import ilog.views.chart.customizer.IlvChartCSSAdapter;
import ilog.views.chart.graphic.IlvImageDecoration;
import ilog.views.css.model.IlvRule;
import ilog.views.customizer.styling.internal.IlvAbstractRuleCustomizer;

/**
 * Support for rules directed at the image decorations.
 */
public class IlvChartImageDecorationRuleCustomizer
        extends IlvAbstractRuleCustomizer {

    /**
     * Creates a image decoration rule customizer.
     * 
     * @param adapter
     *            The chart CSS adapter.
     */
    public IlvChartImageDecorationRuleCustomizer(IlvChartCSSAdapter adapter) {
        super(adapter);
    }

    /**
     * {@inheritDoc}
     */
    public boolean match(
            IlvRule rule,
            Object ruleContext,
            Class typeSelectorType) {
        return typeSelectorType == IlvImageDecoration.class;
    }

}
