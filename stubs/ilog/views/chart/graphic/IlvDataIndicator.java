// Stand-in for the chart component's IlvDataIndicator: it draws nothing.
package ilog.views.chart.graphic;

import ilog.views.chart.IlvChartDecoration;

/**
 * A line or range drawn on the chart to mark values.
 */
public class IlvDataIndicator extends IlvChartDecoration {
}
