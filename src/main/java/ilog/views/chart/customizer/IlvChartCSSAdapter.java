package ilog.views.chart.customizer;

import ilog.views.chart.IlvChart;
import ilog.views.chart.IlvChartDecoration;
import ilog.views.chart.IlvChartInteractor;
import ilog.views.chart.IlvGrid;
import ilog.views.chart.IlvLegend;
import ilog.views.chart.IlvScale;
import ilog.views.chart.customizer.internal.IlvChart3DViewRuleCustomizer;
import ilog.views.chart.customizer.internal.IlvChartAreaRuleCustomizer;
import ilog.views.chart.customizer.internal.IlvChartDataIndicatorRuleCustomizer;
import ilog.views.chart.customizer.internal.IlvChartGridRuleCustomizer;
import ilog.views.chart.customizer.internal.IlvChartImageDecorationRuleCustomizer;
import ilog.views.chart.customizer.internal.IlvChartLegendRuleCustomizer;
import ilog.views.chart.customizer.internal.IlvChartMainRuleCustomizer;
import ilog.views.chart.customizer.internal.IlvChartPointRuleCustomizer;
import ilog.views.chart.customizer.internal.IlvChartScaleRuleCustomizer;
import ilog.views.chart.customizer.internal.IlvChartSeriesRuleCustomizer;
import ilog.views.css.model.IlvRule;
import ilog.views.css.model.chart.IlvChartCSS;
import ilog.views.css.model.chart.IlvChartCSSStrategy;
import ilog.views.css.selector.IlvSelectorContext;
import ilog.views.css.selector.chart.IlvChartSelectorContext;
import ilog.views.customizer.styling.IlvComponentCSSAdapter;
import ilog.views.customizer.styling.internal.IlvRuleCustomizerManager;
import ilog.views.util.styling.IlvCSSDeclaration;
import ilog.views.util.styling.IlvCSSFunction;
import ilog.views.util.styling.IlvCSSRule;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;

/**
 * Adapts the {@link ilog.views.chart.IlvChart} to the CSS specific SDK.
 */
public class IlvChartCSSAdapter
        extends IlvComponentCSSAdapter {

    IlvChart chart;

    IlvChartCSS css;

    private static final IlvCSSRule[] EMPTY_RULES = new IlvCSSRule[0];

    private static final String[] EMPTY_STRINGS = new String[0];

    /**
     * Create a CSS adapter for a chart.
     * 
     * @param chart
     *            the chart
     */
    public IlvChartCSSAdapter(IlvChart chart) {
        // The manager builds the chart CSS model from this chart; getInternal() below gives that
        // same model back, so the css field and the manager share one instance.
        super(new IlvChartRuleCustomizerManager(chart));
        this.chart = chart;
        IlvRuleCustomizerManager manager =
                (IlvRuleCustomizerManager) getInternal();
        css = (IlvChartCSS) manager.getCSS();

        // One rule customizer logic is registered per kind of chart rule. getCustomizableRules
        // keeps only rules for which a logic is found, so a kind without a logic here never
        // reaches the Property Dialog.
        manager.addRuleCustomizerLogic(new IlvChartMainRuleCustomizer(this));
        manager.addRuleCustomizerLogic(new IlvChartAreaRuleCustomizer(this));
        manager.addRuleCustomizerLogic(new IlvChartLegendRuleCustomizer(this));
        manager.addRuleCustomizerLogic(new IlvChart3DViewRuleCustomizer(
                this));
        manager.addRuleCustomizerLogic(new IlvChartGridRuleCustomizer(this));
        manager.addRuleCustomizerLogic(new IlvChartScaleRuleCustomizer(this));
        manager.addRuleCustomizerLogic(new IlvChartSeriesRuleCustomizer(this));
        manager.addRuleCustomizerLogic(new IlvChartPointRuleCustomizer(this));
        manager.addRuleCustomizerLogic(
                new IlvChartImageDecorationRuleCustomizer(this));
        manager.addRuleCustomizerLogic(
                new IlvChartDataIndicatorRuleCustomizer(this));
    }

    /**
     * Return the chart this adapter is supposed to customize.
     * @return the chart to be customized.
     */
    public IlvChart getChart() {
        return chart;
    }

    /**
     * Set the chart this adapter is supposed to customize.
     * @param chart the chart to be customized.
     */
    public void setChart(IlvChart chart) {
        this.chart = chart;
        // The CSS model must follow the new chart too, because the selector context is rebuilt
        // from css.getChart(), not from the chart field.
        css.setChart(chart);
        IlvChartRuleCustomizerManager manager = (IlvChartRuleCustomizerManager)
                getInternal();
        // Drops the cached selector context, which is still bound to the previous chart; the next
        // getSelectorContext call builds one for the new chart.
        manager.resetSelectorContext();
    }

    /**
     * Returns the rules that can be customized in the Property Dialog. This
     * method applies the same search rule as the getRules(boolean) method to
     * find the rules. Only the rules that have a defined
     * IlvRuleCustomizerLogic in the toolkit are returned.
     * @param isvRuleContext passed on to getRules(boolean).
     * @return the rules that can be customized in the Property Dialog.
     */
    public IlvCSSRule[] getCustomizableRules(boolean isvRuleContext) {
        IlvCSSRule[] rules = getRules(isvRuleContext);
        ArrayList list = new ArrayList();
        for (int i = 0; i < rules.length; i++) {
            if (getRuleCustomizerLogic(rules[i]) != null) {
                list.add(rules[i]);
            }
        }
        // The shared zero-length array only gives the element type, so a new array is returned.
        // The result is empty when no rule has a logic.
        return (IlvCSSRule[]) list.toArray(EMPTY_RULES);
    }

    /**
     * Returns an array of String[] that contains the selectors of rules that
     * can be customized in the property dialog, together with a fixed set of
     * standard chart selectors. The selectors are sorted alphabetically, with
     * the selectors starting with "#" or "Subobject#" placed last.
     * 
     * @return the selectors of rules that can be customized in the property
     *         dialog.
     */
    public String[] getCustomizableRuleSelectors() {
        IlvCSSRule[] rules = getCustomizableRules(false);
        // A set, so a selector that belongs to several rules, or that is also a static selector,
        // is listed once.
        HashSet selectors = new HashSet();
        for (int i = 0; i < rules.length; i++) {
            selectors.add(((IlvRule) rules[i]).getSelectorString());
        }
        addStaticSelectors(selectors);
        final String[] selectorsArray = (String[]) selectors
                .toArray(EMPTY_STRINGS);
        // Selectors starting with "#" or "Subobject#" sort after all others; within each group,
        // plain String order applies. For example, {"series", "#a", "chart", "Subobject#b"} sorts
        // to chart, series, #a, Subobject#b.
        Arrays.sort(selectorsArray, new Comparator<String>() {
            public int compare(String o1, String o2) {
                boolean sharpRule1 = o1.startsWith("#")
                        || o1.startsWith("Subobject#");
                boolean sharpRule2 = o2.startsWith("#")
                        || o2.startsWith("Subobject#");
                if (sharpRule1 != sharpRule2) {
                    return sharpRule1 ? 1 : -1;
                }
                return o1.compareTo(o2);
            }
        });
        return selectorsArray;
    }

    /**
     * These selectors are offered even when the stylesheet has no rule for them. axisIndex "-1" is
     * the x axis and "0" is the first y axis, matching getSingleObjectCustomizableRuleSelector.
     */
    private void addStaticSelectors(HashSet selectors) {
        selectors.add("chart");
        selectors.add("chartArea");
        selectors.add("chartLegend");
        selectors.add("chart3DView");
        selectors.add("chartScale");
        selectors.add("chartScale[axisIndex=\"-1\"]");
        selectors.add("chartScale[axisIndex=\"0\"]");
        selectors.add("chartGrid");
        selectors.add("chartGrid[axisIndex=\"-1\"]");
        selectors.add("chartGrid[axisIndex=\"0\"]");
        selectors.add("series");
        selectors.add("point");
    }

    /**
     * Objects are matched by identity against this adapter's chart. Null is returned for an object
     * of another chart, a y index outside 0..getYAxisCount()-1, an unhandled type, or a decoration
     * or interactor with no rule.
     */
    public String getSingleObjectCustomizableRuleSelector(Object object) {
        if (object instanceof IlvChart) {
            if (object == getChart()) {
                return "chart";
            }
        } else if (object instanceof IlvChart.Area) {
            if (object == getChart().getChartArea()) {
                return "chartArea";
            }
        } else if (object instanceof IlvGrid) {
            if (object == chart.getXGrid()) {
                return "chartGrid[axisIndex=\"-1\"]";
            }
            // Y grids map to their axis index, e.g. the grid of the third y axis gives
            // chartGrid[axisIndex="2"].
            for (int i = 0; i < chart.getYAxisCount(); i++) {
                if (object == chart.getYGrid(i)) {
                    return "chartGrid[axisIndex=\"" + i + "\"]";
                }
            }
        } else if (object instanceof IlvLegend) {
            if (object == chart.getLegend()) {
                return "chartLegend";
            }
        } else if (object instanceof IlvScale) {
            if (object == chart.getXScale()) {
                return "chartScale[axisIndex=\"-1\"]";
            }
            for (int i = 0; i < chart.getYAxisCount(); i++) {
                if (object == chart.getYScale(i)) {
                    return "chartScale[axisIndex=\"" + i + "\"]";
                }
            }
        } else if (object instanceof IlvChartDecoration) {
            // Decorations and interactors have no fixed selector, so the CSS strategy is asked for
            // the rule that styles this particular object.
            IlvRule rule = ((IlvChartCSSStrategy) css
                    .getCSSStrategy())
                            .getRule((IlvChartDecoration) object);
            if (rule != null) {
                return rule.getSelectorString();
            }
        } else if (object instanceof IlvChartInteractor) {
            IlvRule rule = ((IlvChartCSSStrategy) css
                    .getCSSStrategy())
                            .getRule((IlvChartInteractor) object);
            if (rule != null) {
                return rule.getSelectorString();
            }
        }
        return null;
    }

    /**
     * Returns the rules matching the decorations of the chart.
     * 
     * @return the rules matching the decorations of the chart.
     */
    public IlvCSSRule[] getDecorationRules() {
        List rules = ((IlvChartCSSStrategy) css
                .getCSSStrategy()).getDecorationRules();
        // The strategy may return null; callers always get an array they can iterate.
        if (rules == null) {
            return EMPTY_RULES;
        }
        return (IlvCSSRule[]) rules.toArray(EMPTY_RULES);
    }

    /**
     * Returns the selector strings of the rules matching the decorations of the
     * chart.
     * 
     * @return the selector strings of the rules matching the decorations of the
     *         chart.
     */
    public String[] getDecorationRuleSelectors() {
        IlvCSSRule[] rules = getDecorationRules();
        // selectors[i] is the selector of rules[i], in the same order as getDecorationRules.
        String[] selectors = new String[rules.length];
        for (int i = 0; i < rules.length; i++) {
            selectors[i] = ((IlvRule) rules[i]).getSelectorString();
        }
        return selectors;
    }

    /**
     * Is this rule a special rule that deals with decorations?
     * @param rule the rule
     * @return true if the rule targets decorations in the chart, false otherwise.
     */
    public boolean isDecorationRule(IlvCSSRule rule) {
        // The strategy works on IlvRule, so parser rules are converted first.
        return ((IlvChartCSSStrategy) css
                .getCSSStrategy()).isDecorationRule(toIlvRule(rule));
    }

    // Ensures the rule is in the ILOG model.
    private IlvRule toIlvRule(IlvCSSRule rule) {
        // An IlvRule is returned as is, and a parser Rule is wrapped through the model. Any other
        // type throws; a null rule fails both tests and ends in a NullPointerException while the
        // message is built.
        if (rule instanceof IlvRule) {
            return (IlvRule) rule;
        }
        if (rule instanceof ilog.views.util.css.parser.Rule) {
            return css
                    .getWrappedRule((ilog.views.util.css.parser.Rule) rule);
        }
        throw new RuntimeException(
                "Cannot convert " + rule.getClass().getName()
                + " to IlvRule");
    }

    private static class IlvChartRuleCustomizerManager
            extends IlvRuleCustomizerManager {

        IlvChartRuleCustomizerManager(IlvChart chart) {
            // The strategy, and so the CSS model, is bound to the chart given here until setChart
            // changes it.
            super(new IlvChartCSS(new IlvChartCSSStrategy(chart)));
        }

        /**
         * Built lazily and cleared by resetSelectorContext.
         */
        private IlvSelectorContext selectorContext;

        private void resetSelectorContext() {
            selectorContext = null;
        }

        protected IlvSelectorContext getSelectorContext() {
            if (selectorContext == null) {
                // Uses the chart held by the CSS model; setChart keeps it in step with the
                // adapter's chart field.
                IlvChartCSS css = (IlvChartCSS) getCSS();
                IlvChart chart = css.getChart();
                selectorContext = new IlvChartSelectorContext(chart);
            }
            return selectorContext;
        }

        protected IlvCSSFunction[] getCSSFunctions() {
            return null;
        }

        protected IlvCSSDeclaration[] getVariableDefinitions() {
            return null;
        }

    }

}
