// Stand-in for the chart component's IlvChartInteractor: it does nothing.
package ilog.views.chart;

/**
 * An interactor of the chart.
 */
public class IlvChartInteractor {
}
