package ilog.views.css.selector.chart;

import ilog.views.chart.IlvChart;
import ilog.views.chart.IlvChart3DView;
import ilog.views.chart.IlvChartInteractor;
import ilog.views.chart.IlvGrid;
import ilog.views.chart.IlvLegend;
import ilog.views.chart.IlvScale;
import ilog.views.chart.data.IlvDataSet;
import ilog.views.chart.data.IlvDataSetPoint;
import ilog.views.chart.graphic.IlvDataIndicator;
import ilog.views.chart.graphic.IlvImageDecoration;
import ilog.views.css.model.IlvRule;
import ilog.views.css.selector.IlvSelectorContext;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Resolves the selectors of chart rules against the parts of one chart. A selector is a type
 * name, then optionally <code>#id</code> and <code>[axisIndex="n"]</code>, where axisIndex -1 is
 * the x axis and i the y axis of index i.
 */
public class IlvChartSelectorContext extends IlvSelectorContext {

    private static final Pattern SELECTOR =
        Pattern.compile("(\\w*)(#[^\\[]*)?(?:\\[axisIndex=\"(-?\\d+)\"\\])?");

    private static final Map<String, Class> TYPES = new HashMap<String, Class>();
    static {
        TYPES.put("chart", IlvChart.class);
        TYPES.put("chartArea", IlvChart.Area.class);
        TYPES.put("chartLegend", IlvLegend.class);
        TYPES.put("chart3DView", IlvChart3DView.class);
        TYPES.put("chartScale", IlvScale.class);
        TYPES.put("chartGrid", IlvGrid.class);
        TYPES.put("series", IlvDataSet.class);
        TYPES.put("point", IlvDataSetPoint.class);
        TYPES.put("imageDecoration", IlvImageDecoration.class);
        TYPES.put("dataIndicator", IlvDataIndicator.class);
        TYPES.put("interactor", IlvChartInteractor.class);
    }

    private IlvChart chart;

    /**
     * Creates a selector context for a chart.
     */
    public IlvChartSelectorContext(IlvChart chart) {
        this.chart = chart;
    }

    private static Matcher match(IlvRule rule) {
        Matcher m = SELECTOR.matcher(rule.getSelectorString());
        return m.matches() ? m : null;
    }

    /**
     * Returns the class of the rule's type name. A rule with no known type name, such as
     * <code>#a</code>, takes the class that its <code>class</code> declaration names.
     */
    public Class getType(IlvRule rule) {
        Matcher m = match(rule);
        Class type = m == null ? null : TYPES.get(m.group(1));
        String className = rule.getDeclarationValue("class");
        if (type == null && className != null) {
            try {
                type = Class.forName(className);
            } catch (ClassNotFoundException e) {
            }
        }
        return type;
    }

    /**
     * Returns the chart parts that the rule selects. Chart parts have no id, so a selector with
     * an id selects nothing.
     */
    public List getObjects(IlvRule rule) {
        List objects = new ArrayList();
        Matcher m = match(rule);
        if (m == null || m.group(2) != null)
            return objects;
        Class type = TYPES.get(m.group(1));
        if (type == IlvChart.class) {
            objects.add(chart);
        } else if (type == IlvChart.Area.class) {
            objects.add(chart.getChartArea());
        } else if (type == IlvLegend.class) {
            objects.add(chart.getLegend());
        } else if (type == IlvScale.class || type == IlvGrid.class) {
            boolean scale = type == IlvScale.class;
            String axisIndex = m.group(3);
            for (int i = -1; i < chart.getYAxisCount(); i++) {
                if (axisIndex == null || Integer.parseInt(axisIndex) == i) {
                    if (i < 0)
                        objects.add(scale ? (Object) chart.getXScale() : chart.getXGrid());
                    else
                        objects.add(scale ? (Object) chart.getYScale(i) : chart.getYGrid(i));
                }
            }
        }
        return objects;
    }
}
