// Stand-in for the chart component's IlvScale: it draws nothing.
package ilog.views.chart;

/**
 * A scale of the chart.
 */
public class IlvScale {
}
