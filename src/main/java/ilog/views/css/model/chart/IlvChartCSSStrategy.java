package ilog.views.css.model.chart;

import ilog.views.chart.IlvChart;
import ilog.views.chart.IlvChartDecoration;
import ilog.views.chart.IlvChartInteractor;
import ilog.views.css.model.IlvRule;
import ilog.views.css.selector.chart.IlvChartSelectorContext;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds a chart CSS model to its chart, and finds the rules of decorations and interactors.
 */
public class IlvChartCSSStrategy {

    private IlvChart chart;

    /**
     * The model; set by its constructor.
     */
    IlvChartCSS css;

    /**
     * Creates a strategy for a chart.
     */
    public IlvChartCSSStrategy(IlvChart chart) {
        this.chart = chart;
    }

    public IlvChart getChart() {
        return chart;
    }

    public void setChart(IlvChart chart) {
        this.chart = chart;
    }

    private Class getType(IlvRule rule) {
        return new IlvChartSelectorContext(chart).getType(rule);
    }

    // The first rule of the model whose type the object is an instance of.
    private IlvRule getRule(Object object) {
        for (IlvRule rule : css.getRules()) {
            Class type = getType(rule);
            if (type != null && type.isInstance(object))
                return rule;
        }
        return null;
    }

    /**
     * Returns the first rule whose type the decoration is an instance of, or null.
     */
    public IlvRule getRule(IlvChartDecoration decoration) {
        return getRule((Object) decoration);
    }

    /**
     * Returns the first rule whose type the interactor is an instance of, or null.
     */
    public IlvRule getRule(IlvChartInteractor interactor) {
        return getRule((Object) interactor);
    }

    /**
     * Tells whether the rule's type is a decoration class.
     */
    public boolean isDecorationRule(IlvRule rule) {
        Class type = getType(rule);
        return type != null && IlvChartDecoration.class.isAssignableFrom(type);
    }

    /**
     * Returns the decoration rules, in model order.
     */
    public List getDecorationRules() {
        List rules = new ArrayList();
        for (IlvRule rule : css.getRules()) {
            if (isDecorationRule(rule))
                rules.add(rule);
        }
        return rules;
    }
}
