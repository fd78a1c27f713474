// Stand-in for the chart component's data series.
package ilog.views.chart.data;

/**
 * A data series.
 */
public interface IlvDataSet {
}
