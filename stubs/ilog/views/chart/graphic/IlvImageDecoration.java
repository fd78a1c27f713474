// Stand-in for the chart component's IlvImageDecoration: it draws nothing.
package ilog.views.chart.graphic;

import ilog.views.chart.IlvChartDecoration;

/**
 * An image drawn on the chart.
 */
public class IlvImageDecoration extends IlvChartDecoration {
}
