// Stand-in for the chart component's IlvChartDecoration: it draws nothing.
package ilog.views.chart;

/**
 * A decoration of the chart.
 */
public abstract class IlvChartDecoration {
}
