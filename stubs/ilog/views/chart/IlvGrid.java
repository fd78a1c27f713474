// Stand-in for the chart component's IlvGrid: it draws nothing.
package ilog.views.chart;

/**
 * A grid of the chart.
 */
public class IlvGrid {
}
