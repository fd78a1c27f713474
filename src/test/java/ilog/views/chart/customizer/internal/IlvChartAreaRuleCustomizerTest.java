/*
 * Checks how the chart-area customizer maps pseudo-properties onto the area rule's declarations.
 * The four margin sides share one "top,left,bottom,right" margins declaration, and
 * automaticMargins means that declaration is absent. clipAnnotations is stored as the inverse of
 * plotRectIncludingAnnotations. It also checks that the customizer's form names each
 * pseudo-property and that each chart rule type is given its own customizer class.
 */
package ilog.views.chart.customizer.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import ilog.views.chart.IlvChart;
import ilog.views.chart.customizer.IlvChartCSSAdapter;
import ilog.views.css.model.IlvRule;
import ilog.views.css.model.IlvRuleModelImpl;
import ilog.views.customizer.styling.internal.IlvAbstractRuleCustomizer;
import ilog.views.customizer.styling.internal.IlvRuleCustomizerManager;
import ilog.views.util.styling.IlvStylingException;

import java.awt.Insets;
import java.io.InputStream;
import java.util.Scanner;

import org.junit.Test;

public class IlvChartAreaRuleCustomizerTest {

    @Test
    public void mapsPseudoPropertiesOntoDeclarations() throws Exception {
        IlvChart chart = new IlvChart();
        IlvChartCSSAdapter adapter = new IlvChartCSSAdapter(chart);
        IlvRuleModelImpl css = ((IlvRuleCustomizerManager) adapter.getInternal()).getCSS();
        IlvRule rule = css.getRule("chartArea", true);
        IlvChartAreaRuleCustomizer customizer =
            (IlvChartAreaRuleCustomizer) adapter.getRuleCustomizerLogic(rule);
        // The customizer works on the rule it is bound to, so binding must come before any
        // pseudo-property access.
        customizer.setMainModelRule(rule);

        // The property is already chosen by name, so a null descriptor is passed.
        customizer.getPseudoProperty("leftMargin").setValue(null, 7);
        customizer.getPseudoProperty("topMargin").setValue(null, 5);
        // Sides not set count as 0: left 7 then top 5 give "5,7,0,0", and the chart area receives
        // the same Insets.
        assertEquals("5,7,0,0", rule.getDeclarationValue("margins"));
        assertEquals(new Insets(5, 7, 0, 0), chart.getChartArea().getMargins());
        String[] sides = { "topMargin", "leftMargin", "bottomMargin", "rightMargin" };
        int[] margins = { 5, 7, 0, 0 };
        for (int i = 0; i < sides.length; i++)
            assertEquals(margins[i], customizer.getPseudoProperty(sides[i]).getValue(null));
        IlvAbstractRuleCustomizer.PseudoProperty automatic =
            customizer.getPseudoProperty("automaticMargins");
        // A margins declaration exists, so automatic margins read false.
        assertEquals(false, automatic.getValue(null));

        // True removes the margins declaration; false then writes "-1,-1,-1,-1" rather than
        // restoring 5 and 7.
        automatic.setValue(null, true);
        assertNull(rule.getDeclarationValue("margins"));
        assertEquals(true, automatic.getValue(null));
        automatic.setValue(null, false);
        assertEquals("-1,-1,-1,-1", rule.getDeclarationValue("margins"));

        IlvAbstractRuleCustomizer.PseudoProperty clip =
            customizer.getPseudoProperty("clipAnnotations");
        // No clipping is stored as plotRectIncludingAnnotations "true", and turning clipping back
        // on removes that declaration.
        clip.setValue(null, false);
        assertEquals("true", rule.getDeclarationValue("plotRectIncludingAnnotations"));
        assertEquals(false, clip.getValue(null));
        clip.setValue(null, true);
        assertNull(rule.getDeclarationValue("plotRectIncludingAnnotations"));
        assertEquals(true, clip.getValue(null));

        InputStream form = IlvChartAreaRuleCustomizer.class
            .getResourceAsStream(customizer.getDefaultCustomizerFormFileName());
        // The \A delimiter makes the whole stream a single token, so next() reads the entire form.
        String text = new Scanner(form, "UTF-8").useDelimiter("\\A").next();
        for (String name : new String[] { "automaticMargins", "leftMargin", "rightMargin",
                                          "topMargin", "bottomMargin", "clipAnnotations" }) {
            // Each name must appear in the form in double quotes.
            assertTrue(name, text.contains("\"" + name + "\""));
        }
        try {
            // A blank selector is refused by the model with a styling exception.
            css.getRule(" ", true);
            fail();
        } catch (IlvStylingException expected) {
        }
    }

    @Test
    public void eachRuleTypeHasItsCustomizer() throws Exception {
        IlvChartCSSAdapter adapter = new IlvChartCSSAdapter(new IlvChart());
        IlvRuleModelImpl css = ((IlvRuleCustomizerManager) adapter.getInternal()).getCSS();
        // A selector with an axis index still gets the scale customizer, since each customizer
        // matches only on the rule's type class.
        String[] selectors = { "chart", "chartLegend", "chart3DView", "chartGrid",
                               "chartScale[axisIndex=\"0\"]", "series", "point",
                               "imageDecoration", "dataIndicator" };
        Class[] customizers = { IlvChartMainRuleCustomizer.class,
                                IlvChartLegendRuleCustomizer.class,
                                IlvChart3DViewRuleCustomizer.class,
                                IlvChartGridRuleCustomizer.class,
                                IlvChartScaleRuleCustomizer.class,
                                IlvChartSeriesRuleCustomizer.class,
                                IlvChartPointRuleCustomizer.class,
                                IlvChartImageDecorationRuleCustomizer.class,
                                IlvChartDataIndicatorRuleCustomizer.class };
        // Each selector's rule is created in the model, and the class of the customizer it is
        // given must equal the one at the same index.
        for (int i = 0; i < selectors.length; i++) {
            assertEquals(customizers[i],
                         adapter.getRuleCustomizerLogic(css.getRule(selectors[i], true)).getClass());
        }
    }
}
