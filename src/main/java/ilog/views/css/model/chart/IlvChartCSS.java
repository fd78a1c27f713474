package ilog.views.css.model.chart;

import ilog.views.chart.IlvChart;
import ilog.views.css.model.IlvRule;
import ilog.views.css.model.IlvRuleModelImpl;
import ilog.views.css.selector.chart.IlvChartSelectorContext;

import java.awt.Insets;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.beans.PropertyEditor;
import java.beans.PropertyEditorManager;
import java.lang.reflect.Method;

/**
 * The CSS model of a chart. Each change of a declaration styles the chart parts that its rule
 * selects.
 */
public class IlvChartCSS extends IlvRuleModelImpl {

    /**
     * Creates the CSS model of the strategy's chart.
     */
    public IlvChartCSS(IlvChartCSSStrategy strategy) {
        super(strategy);
        strategy.css = this;
    }

    private IlvChartCSSStrategy strategy() {
        return (IlvChartCSSStrategy) getCSSStrategy();
    }

    public IlvChart getChart() {
        return strategy().getChart();
    }

    public void setChart(IlvChart chart) {
        strategy().setChart(chart);
    }

    /**
     * Sets the bean property of that name on each object the rule selects: Insets from
     * "top,left,bottom,right", other types through their property editor. A removed declaration
     * sets null, false or 0. A name that is no property of the object is left alone.
     */
    protected void declarationChanged(IlvRule rule, String name, String value) {
        for (Object object : new IlvChartSelectorContext(getChart()).getObjects(rule)) {
            try {
                for (PropertyDescriptor pd :
                         Introspector.getBeanInfo(object.getClass()).getPropertyDescriptors()) {
                    Method setter = pd.getWriteMethod();
                    if (pd.getName().equals(name) && setter != null)
                        setter.invoke(object, toValue(pd.getPropertyType(), value));
                }
            } catch (Exception e) {
                throw new IllegalArgumentException("cannot set " + name + ": " + value, e);
            }
        }
    }

    private static Object toValue(Class type, String value) {
        if (value == null && !type.isPrimitive())
            return null;
        if (type == Insets.class) {
            String[] sides = value.split(",");
            return new Insets(Integer.parseInt(sides[0].trim()), Integer.parseInt(sides[1].trim()),
                              Integer.parseInt(sides[2].trim()), Integer.parseInt(sides[3].trim()));
        }
        PropertyEditor editor = PropertyEditorManager.findEditor(type);
        editor.setAsText(value != null ? value : type == boolean.class ? "false" : "0");
        return editor.getValue();
    }
}
