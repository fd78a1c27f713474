// Stand-in for the chart component's IlvChart3DView: it draws nothing.
package ilog.views.chart;

/**
 * The 3D view of the chart.
 */
public class IlvChart3DView {
}
