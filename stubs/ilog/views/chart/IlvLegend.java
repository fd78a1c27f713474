// Stand-in for the chart component's IlvLegend: it draws nothing.
package ilog.views.chart;

/**
 * The legend of the chart.
 */
public class IlvLegend {
}
