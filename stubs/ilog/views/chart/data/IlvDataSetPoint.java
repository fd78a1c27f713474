// Stand-in for the chart component's data point.
package ilog.views.chart.data;

/**
 * One point of a data series.
 */
public class IlvDataSetPoint {
}
