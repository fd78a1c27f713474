/*
 * Connects the chart area's margins and annotation clipping to the stylesheet model so they can be
 * edited as properties. Reads come from the live chart area returned as the target object, while
 * writes add, change or remove declarations in the CSS model. The four side margins share one
 * "margins" declaration, so setting any side writes all four values in the order top, left,
 * bottom, right. automaticMargins and clipAnnotations map on/off states onto whether a declaration
 * is present.
 */
package ilog.views.chart.customizer.internal;

import ilog.views.chart.IlvChart;
import ilog.views.chart.customizer.IlvChartCSSAdapter;
import ilog.views.css.model.IlvRule;
import ilog.views.customizer.IlvCustomizerException;
import ilog.views.customizer.styling.internal.IlvAbstractRuleCustomizer;
import ilog.views.customizer.target.IlvCustomizerPropertyDescriptor;
import ilog.views.util.styling.IlvStylingException;

import java.awt.Insets;

import javax.swing.SwingConstants;

/**
 * Support for rules directed at the Chart.Area.
 */
public class IlvChartAreaRuleCustomizer
        extends IlvAbstractRuleCustomizer {

    /**
     * Creates a chart area rule customizer.
     * 
     * @param adapter
     *            The chart CSS adapter.
     */
    public IlvChartAreaRuleCustomizer(IlvChartCSSAdapter adapter) {
        super(adapter);

        // Registers six pseudo properties: automaticMargins, one for each margin side, and
        // clipAnnotations.
        addPseudoProperties();
    }

    /**
     * {@inheritDoc}
     */
    public boolean match(
            IlvRule rule,
            Object ruleContext,
            Class typeSelectorType) {
        // Only the type selector is checked; the rule and context are ignored, so every rule whose
        // type selector resolves to IlvChart.Area is handled here.
        return typeSelectorType == IlvChart.Area.class;
    }

    /**
     * {@inheritDoc}
     */
    public String getDefaultCustomizerFormFileName() {
        return "IlvChartAreaCustomizerForm.xml";
    }

    /**
     * Returns the chart area handled by this rule customizer.
     */
    public IlvChart.Area getChartArea() {
        // The cast succeeds only when the target object is an IlvChart.Area; any other target
        // throws ClassCastException.
        return (IlvChart.Area) getTargetObject();
    }

    private void addPseudoProperties() {
        // Position 0 matches none of the four sides, and this anonymous subclass overrides both
        // getValue and setValue, so the position is never read.
        addPseudoProperty(new MarginsProperty(
                "automaticMargins",
                Boolean.class,
                0) {

            public Object getValue(IlvCustomizerPropertyDescriptor pd)
                    throws IlvCustomizerException {
                Insets margins = getChartArea().getMargins();
                // Margins count as automatic exactly when the chart area has no explicit insets.
                return (margins == null);
            }

            public void setValue(
                    IlvCustomizerPropertyDescriptor pd,
                    Object value)
                            throws IlvCustomizerException {
                boolean b = ((Boolean) value).booleanValue();
                // Turning automatic margins on removes the margins declaration from the main rule
                // instead of writing a value.
                if (b) {
                    getCSS().removeDeclaration(
                            getMainModelRule(),
                            "margins");
                } else {
                    Insets margins = getChartArea().getMargins();
                    if (margins == null) {
                        // With no insets yet, every side is written as -1, giving "-1,-1,-1,-1".
                        margins = new Insets(-1, -1, -1, -1);
                    }
                    StringBuffer sb = new StringBuffer();
                    // Same order as getMarginsDeclaration; for example, Insets(5,10,15,20) is
                    // written as "5,10,15,20".
                    sb.append(margins.top).append(',').append(margins.left)
                            .append(',').append(margins.bottom).append(',')
                            .append(margins.right);
                    getCSS().setDeclarationValueAndUpdateUnusedSharpRules(
                            getMainModelRule(),
                            "margins",
                            sb.toString());
                }
            }

        });
        // The last argument is the side used by getMarginsDeclaration and MarginsProperty.
        addPseudoProperty(new MarginsProperty(
                "leftMargin",
                Integer.class,
                SwingConstants.LEFT));
        addPseudoProperty(new MarginsProperty(
                "rightMargin",
                Integer.class,
                SwingConstants.RIGHT));
        addPseudoProperty(new MarginsProperty(
                "topMargin",
                Integer.class,
                SwingConstants.TOP));
        addPseudoProperty(new MarginsProperty(
                "bottomMargin",
                Integer.class,
                SwingConstants.BOTTOM));
        addPseudoProperty(new PseudoProperty(
                this,
                "clipAnnotations",
                Boolean.class) {
            public Object getValue(IlvCustomizerPropertyDescriptor pd)
                    throws IlvCustomizerException {
                // This is the inverse of plotRectIncludingAnnotations: a plot rectangle that
                // includes annotations reads as false.
                return !getChartArea().isPlotRectIncludingAnnotations();
            }

            public void setValue(
                    IlvCustomizerPropertyDescriptor pd,
                    Object value)
                            throws IlvCustomizerException {
                boolean b = ((Boolean) value).booleanValue();
                IlvRule rule = null;
                try {
                    // The chartArea rule is requested with !b as its flag, so the flag is true
                    // only on the path that writes a declaration below.
                    rule = getCSS().getRule("chartArea", !b);
                } catch (IlvStylingException e) {
                    // On a styling error the stylesheet is left unchanged and the caller is told.
                    throw (IlvCustomizerException) new IlvCustomizerException().initCause(e);
                }
                // Turning clipping off writes "true". Turning it on removes the declaration rather
                // than writing "false".
                if (!b) {
                    getCSS().setDeclarationValueAndUpdateUnusedSharpRules(
                            rule,
                            "plotRectIncludingAnnotations",
                            "true");
                } else {
                    getCSS().removeDeclaration(
                            rule,
                            "plotRectIncludingAnnotations");
                }
            }

        });
    }

    // position: SwingConstants.TOP, LEFT, BOTTOM or RIGHT
    final String getMarginsDeclaration(boolean automatic, int position, int v) {
        if (automatic) {
            // MarginsProperty.setValue always passes false, so that caller never reaches this
            // branch.
            return "";
        }
        Insets margins = getChartArea().getMargins();
        if (margins == null) {
            // With no explicit margins, the other sides start from 0. For example, position TOP
            // with v=8 gives "8,0,0,0".
            margins = new Insets(0, 0, 0, 0);
        }
        int leftMargin = margins.left;
        int rightMargin = margins.right;
        int topMargin = margins.top;
        int bottomMargin = margins.bottom;
        // Only the side named by position takes v. For example, margins (5,10,15,20) with position
        // LEFT and v=7 give "5,7,15,20". An unknown position leaves all four sides as they are.
        switch (position) {
        case SwingConstants.LEFT:
            leftMargin = v;
            break;
        case SwingConstants.RIGHT:
            rightMargin = v;
            break;
        case SwingConstants.TOP:
            topMargin = v;
            break;
        case SwingConstants.BOTTOM:
            bottomMargin = v;
            break;
        }
        StringBuffer sb = new StringBuffer();
        sb.append(topMargin).append(",").append(leftMargin).append(",")
                .append(bottomMargin).append(",").append(rightMargin);
        return sb.toString();
    }

    /**
     * Each instance handles one side of the shared "margins" declaration. The declaration name
     * goes to the superclass together with the property name and type.
     */
    class MarginsProperty
            extends PseudoPropertyWithDeclStatus {

        // side of the margin: SwingConstants.TOP, LEFT, BOTTOM or RIGHT
        private int position;

        MarginsProperty(String propertyName, Class propertyType, int position) {
            super(IlvChartAreaRuleCustomizer.this, propertyName, propertyType,
                    "margins");
            this.position = position;
        }

        public Object getValue(IlvCustomizerPropertyDescriptor pd)
                throws IlvCustomizerException {
            // Reads the live insets rather than the stylesheet, so the value shown is the one the
            // chart area currently uses.
            Insets margins = getChartArea().getMargins();
            if (margins != null) {
                switch (position) {
                case SwingConstants.LEFT:
                    return new Integer(margins.left);
                case SwingConstants.RIGHT:
                    return new Integer(margins.right);
                case SwingConstants.TOP:
                    return new Integer(margins.top);
                case SwingConstants.BOTTOM:
                    return new Integer(margins.bottom);
                }
            }
            // With no explicit insets, or a position that is none of the four sides, the value
            // reads as 0.
            return new Integer(0);
        }

        public void setValue(
                IlvCustomizerPropertyDescriptor pd,
                Object value)
                        throws IlvCustomizerException {
            IlvRule rule = getMainModelRule();
            int v = ((Integer) value).intValue();
            // Writes all four sides at once. For example, setting leftMargin to 7 with no insets
            // yet gives "0,7,0,0". Unlike automaticMargins, this uses setDeclarationValue and not
            // the variant that also updates unused sharp rules.
            getCSS().setDeclarationValue(
                    rule,
                    "margins",
                    getMarginsDeclaration(false, position, v));
        }

    }

}
