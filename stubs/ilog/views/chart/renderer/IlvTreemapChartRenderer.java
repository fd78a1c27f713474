// Stand-in for the chart component's treemap renderer: only its annotation visibility constants.
package ilog.views.chart.renderer;

/**
 * The treemap renderer; it draws nothing here.
 */
public class IlvTreemapChartRenderer {

    /** Annotations are shown at every depth. */
    public static final int VISIBILITY_ALL = Integer.MAX_VALUE;

    /** Annotations are shown where they fit. */
    public static final int VISIBILITY_SMART = -2;

    /** No annotation is shown. */
    public static final int VISIBILITY_NONE = -1;
}
