/*
 * Drives two bean property editors and a chart's CSS customizer the way a property sheet and a
 * style dialog would, and prints each result. The visibility editor is set first by localized text
 * and then by tag text. The connection editor takes a pipe-separated string. For the chart, the
 * adapter's manager supplies the CSS model and a chartArea rule is created. Its customizer must be
 * bound to that rule before pseudo-properties are written, then read back under the names its form
 * file lists.
 */
import ilog.views.chart.IlvChart;
import ilog.views.chart.beans.editor.IlvJDBCConnectionEditor;
import ilog.views.chart.beans.editor.IlvTreemapAnnotationVisibilityEditor;
import ilog.views.chart.customizer.IlvChartCSSAdapter;
import ilog.views.css.model.IlvRule;
import ilog.views.css.model.IlvRuleModelImpl;
import ilog.views.customizer.styling.internal.IlvAbstractRuleCustomizer;
import ilog.views.customizer.styling.internal.IlvRuleCustomizerManager;
import ilog.views.customizer.target.IlvCustomizerPropertyDescriptor;

import java.io.InputStream;
import java.util.Arrays;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.NodeList;

/**
 * Plays the part of a bean property sheet and of a style property dialog with the library's
 * classes, and prints what comes back.
 */
public class ChartCustomizerExample {

    public static void main(String[] args) throws Exception {
        // A property sheet edits a treemap annotation visibility value.
        IlvTreemapAnnotationVisibilityEditor visibility = new IlvTreemapAnnotationVisibilityEditor();
        // Localized labels count levels from one, so "4 levels" stands for the value 3, and the
        // Java initializer prints "3".
        visibility.setAsLocalizedText("4 levels");
        print("visibility", visibility);
        // Tag text uses the tag name; the editor test expects SMART to give -2 and a
        // VISIBILITY_SMART constant as the initializer.
        visibility.setAsText("SMART");
        print("visibility", visibility);

        // ... and a connection string.
        IlvJDBCConnectionEditor connection = new IlvJDBCConnectionEditor();
        // The seven fields are split at unescaped pipes; in source "pass\\|word" is pass\|word, so
        // the password keeps its pipe instead of starting an eighth field.
        connection.setValue("jdbc:h2:mem:sales|org.h2.Driver|sa|pass\\|word|select * from sales|0|1");
        System.out.println("connection: " + connection.getValue());

        // A style property dialog customizes a chart.
        IlvChart chart = new IlvChart();
        IlvChartCSSAdapter adapter = new IlvChartCSSAdapter(chart);
        System.out.println("selectors: " + Arrays.asList(adapter.getCustomizableRuleSelectors()));
        // The cast matches what getInternal returns in the adapter tests; declaration changes made
        // in this model reach the adapter's chart.
        IlvRuleModelImpl css = ((IlvRuleCustomizerManager) adapter.getInternal()).getCSS();
        IlvRule rule = css.getRule("chartArea", true);
        IlvAbstractRuleCustomizer customizer = adapter.getRuleCustomizerLogic(rule);
        // Pseudo-properties read and write this rule's declarations, so the rule is bound before
        // any of them is touched.
        customizer.setMainModelRule(rule);
        System.out.println("customizer: " + customizer.getClass().getName());

        // The form name is resolved against the customizer class; if the resource is absent the
        // stream is null and parse throws.
        InputStream form = customizer.getClass()
            .getResourceAsStream(customizer.getDefaultCustomizerFormFileName());
        NodeList properties = DocumentBuilderFactory.newInstance().newDocumentBuilder()
            .parse(form).getElementsByTagName("property");

        // Sides not yet set count as 0, so leftMargin 10 then bottomMargin 20 make the margins
        // declaration "0,10,20,0", in top, left, bottom, right order.
        customizer.getPseudoProperty("leftMargin")
            .setValue(new IlvCustomizerPropertyDescriptor("leftMargin"), 10);
        customizer.getPseudoProperty("bottomMargin")
            .setValue(new IlvCustomizerPropertyDescriptor("bottomMargin"), 20);
        // Clipping is the inverse of plotRectIncludingAnnotations, so false writes that
        // declaration as "true".
        customizer.getPseudoProperty("clipAnnotations")
            .setValue(new IlvCustomizerPropertyDescriptor("clipAnnotations"), Boolean.FALSE);

        // Each property element's name attribute names a pseudo-property; automaticMargins should
        // read false here because a margins declaration now exists.
        for (int i = 0; i < properties.getLength(); i++) {
            String name = properties.item(i).getAttributes().getNamedItem("name").getNodeValue();
            IlvCustomizerPropertyDescriptor pd = new IlvCustomizerPropertyDescriptor(name);
            System.out.println("  " + name + " = " + customizer.getPseudoProperty(name).getValue(pd));
        }
        System.out.println(rule.getSelectorString() + " " + rule.getRule().getDeclarations());
        // The declarations set above should show up here as Insets with top 0, left 10, bottom 20,
        // right 0.
        System.out.println("chart area margins: " + chart.getChartArea().getMargins());
    }

    /**
     * Prints the editor's current value three ways: tag text, localized text and the Java
     * initialization string.
     */
    private static void print(String name, IlvTreemapAnnotationVisibilityEditor editor) {
        System.out.println(name + ": text " + editor.getAsText()
                           + ", localized text " + editor.getAsLocalizedText()
                           + ", Java " + editor.getJavaInitializationString());
    }
}
