// Stand-in for the chart component's composite renderer: it draws nothing.
package ilog.views.chart.renderer;

/**
 * A renderer made of several renderers.
 */
public class IlvCompositeChartRenderer {
}
