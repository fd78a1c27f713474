/*
 * Checks the chart CSS adapter against one chart. It lists the selectors it can customize, maps a
 * chart part or decoration to the selector of a matching rule, and tells decoration rules from
 * others. It also applies declarations only to the chart it is currently set to. Rules are added
 * straight to the manager's model; a "class" declaration gives a type to selectors that carry no
 * known type name.
 */
package ilog.views.chart.customizer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import ilog.views.chart.IlvChart;
import ilog.views.chart.IlvChartInteractor;
import ilog.views.chart.graphic.IlvDataIndicator;
import ilog.views.chart.graphic.IlvImageDecoration;
import ilog.views.css.model.IlvRule;
import ilog.views.css.model.IlvRuleModelImpl;
import ilog.views.customizer.styling.internal.IlvRuleCustomizerManager;
import ilog.views.util.css.parser.Rule;
import ilog.views.util.styling.IlvCSSRule;

import java.awt.Insets;
import java.util.Arrays;

import org.junit.Test;

public class IlvChartCSSAdapterTest {

    /**
     * The boolean lets getRule create the rule when the model has none with that selector; a class
     * name becomes the "class" declaration that IlvChartSelectorContext.getType falls back on.
     */
    private static IlvRule rule(IlvRuleModelImpl css, String selector, String className)
            throws Exception {
        IlvRule rule = css.getRule(selector, true);
        if (className != null)
            css.setDeclarationValue(rule, "class", className);
        return rule;
    }

    @Test
    public void customizesTheRulesOfItsChart() throws Exception {
        IlvChart chart = new IlvChart();
        // A new chart already has Y axis 0, and two more are added so that getYScale(2) exists.
        chart.addYAxis();
        chart.addYAxis();
        IlvChartCSSAdapter adapter = new IlvChartCSSAdapter(chart);
        IlvRuleModelImpl css = ((IlvRuleCustomizerManager) adapter.getInternal()).getCSS();
        rule(css, "Subobject#b", IlvImageDecoration.class.getName());
        IlvRule indicator = rule(css, "dataIndicator", null);
        rule(css, "chartScale[axisIndex=\"2\"]", null);
        IlvRule a = rule(css, "#a", IlvDataIndicator.class.getName());
        // "foo" has neither a known type name nor a class declaration, so it has no type.
        rule(css, "foo", null);

        // The expected list is the built-in type and per-axis selectors sorted by name, plus the
        // added axis 2 and dataIndicator rules, with id selectors last and "foo" left out.
        assertEquals(Arrays.asList("chart", "chart3DView", "chartArea", "chartGrid",
                                   "chartGrid[axisIndex=\"-1\"]", "chartGrid[axisIndex=\"0\"]",
                                   "chartLegend", "chartScale", "chartScale[axisIndex=\"-1\"]",
                                   "chartScale[axisIndex=\"0\"]", "chartScale[axisIndex=\"2\"]",
                                   "dataIndicator", "point", "series", "#a", "Subobject#b"),
                     Arrays.asList(adapter.getCustomizableRuleSelectors()));
        // The expected four equals the rules added above other than "foo".
        assertEquals(4, adapter.getCustomizableRules(true).length);

        assertEquals("chart", adapter.getSingleObjectCustomizableRuleSelector(chart));
        assertEquals("chartArea",
                     adapter.getSingleObjectCustomizableRuleSelector(chart.getChartArea()));
        assertEquals("chartLegend",
                     adapter.getSingleObjectCustomizableRuleSelector(chart.getLegend()));
        // The X axis has index -1, so the X grid matches the axis -1 selector.
        assertEquals("chartGrid[axisIndex=\"-1\"]",
                     adapter.getSingleObjectCustomizableRuleSelector(chart.getXGrid()));
        assertEquals("chartScale[axisIndex=\"2\"]",
                     adapter.getSingleObjectCustomizableRuleSelector(chart.getYScale(2)));
        assertEquals("dataIndicator",
                     adapter.getSingleObjectCustomizableRuleSelector(new IlvDataIndicator()));
        // No imageDecoration rule exists yet, so a new image decoration matches "Subobject#b"
        // through that rule's class declaration.
        assertEquals("Subobject#b",
                     adapter.getSingleObjectCustomizableRuleSelector(new IlvImageDecoration()));

        // Decoration selectors come in model order, including the two id selectors typed by their
        // class declarations.
        assertArrayEquals(new String[] { "Subobject#b", "dataIndicator", "#a" },
                          adapter.getDecorationRuleSelectors());
        assertTrue(adapter.isDecorationRule(a));
        assertFalse(adapter.isDecorationRule(css.getRule("foo", false)));
        Rule parsed = new Rule("imageDecoration");
        // A parsed Rule is accepted as well, and the next assert shows it was added to the model
        // as the sixth rule, after the five created above.
        assertTrue(adapter.isDecorationRule(parsed));
        assertEquals(parsed, css.getRules().get(5).getRule());
    }

    @Test
    public void givesNullForObjectsItDoesNotCustomize() throws Exception {
        IlvChart chart = new IlvChart();
        IlvChart other = new IlvChart();
        IlvChartCSSAdapter adapter = new IlvChartCSSAdapter(chart);
        IlvRuleModelImpl css = ((IlvRuleCustomizerManager) adapter.getInternal()).getCSS();
        // Parts of another chart, a plain string, and a data indicator and interactor with no
        // matching rule in this model must all give null.
        Object[] foreign = { other, other.getChartArea(), other.getLegend(), other.getXScale(),
                             other.getYGrid(0), "chart", new IlvDataIndicator(),
                             new IlvChartInteractor() };
        for (Object object : foreign)
            assertNull(adapter.getSingleObjectCustomizableRuleSelector(object));
        rule(css, "interactor", null);
        assertEquals("interactor",
                     adapter.getSingleObjectCustomizableRuleSelector(new IlvChartInteractor()));
        try {
            // A rule that is neither a model rule nor a parsed Rule is refused with a runtime
            // exception.
            adapter.isDecorationRule(new IlvCSSRule() {});
            fail();
        } catch (RuntimeException expected) {
        }
    }

    @Test
    public void stylesTheChartItIsSetTo() throws Exception {
        IlvChart chart = new IlvChart();
        IlvChart other = new IlvChart();
        IlvChartCSSAdapter adapter = new IlvChartCSSAdapter(chart);
        IlvRuleModelImpl css = ((IlvRuleCustomizerManager) adapter.getInternal()).getCSS();
        // After setChart, only the new chart's parts resolve; the first chart gives null.
        adapter.setChart(other);
        assertEquals("chart", adapter.getSingleObjectCustomizableRuleSelector(other));
        assertNull(adapter.getSingleObjectCustomizableRuleSelector(chart));

        IlvRule area = css.getRule("chartArea", true);
        // Spaces around the numbers are trimmed, giving Insets(1, 2, 3, 4). The unknown property
        // is skipped, and the id selector in the next call selects no chart part.
        css.setDeclarationValue(area, "margins", "1, 2,3,4");
        css.setDeclarationValue(area, "plotRectIncludingAnnotations", "true");
        css.setDeclarationValue(area, "noSuchProperty", "x");
        css.setDeclarationValue(css.getRule("chartArea#id", true), "margins", "9,9,9,9");
        assertEquals(new Insets(1, 2, 3, 4), other.getChartArea().getMargins());
        assertTrue(other.getChartArea().isPlotRectIncludingAnnotations());
        assertNull(chart.getChartArea().getMargins());

        // Removing a declaration sets null for an object property and false for a boolean one.
        css.removeDeclaration(area, "margins");
        css.removeDeclaration(area, "plotRectIncludingAnnotations");
        assertNull(other.getChartArea().getMargins());
        assertFalse(other.getChartArea().isPlotRectIncludingAnnotations());
    }
}
