// Stand-in for the chart component's chart: it holds its parts and draws nothing.
package ilog.views.chart;

import java.awt.Insets;
import java.util.ArrayList;
import java.util.List;

/**
 * A chart with a chart area, a legend, an x scale and grid, and one scale and grid per y axis.
 */
public class IlvChart {

    private Area chartArea = new Area();
    private IlvLegend legend = new IlvLegend();
    private IlvScale xScale = new IlvScale();
    private IlvGrid xGrid = new IlvGrid();
    private List<IlvScale> yScales = new ArrayList<IlvScale>();
    private List<IlvGrid> yGrids = new ArrayList<IlvGrid>();

    /**
     * Creates a chart with one y axis.
     */
    public IlvChart() {
        addYAxis();
    }

    /**
     * Adds a y axis, with its scale and grid.
     */
    public void addYAxis() {
        yScales.add(new IlvScale());
        yGrids.add(new IlvGrid());
    }

    public Area getChartArea() {
        return chartArea;
    }

    public IlvLegend getLegend() {
        return legend;
    }

    public IlvScale getXScale() {
        return xScale;
    }

    public IlvGrid getXGrid() {
        return xGrid;
    }

    public int getYAxisCount() {
        return yScales.size();
    }

    public IlvScale getYScale(int index) {
        return yScales.get(index);
    }

    public IlvGrid getYGrid(int index) {
        return yGrids.get(index);
    }

    /**
     * The area where the chart is plotted.
     */
    public static class Area {

        private Insets margins;
        private boolean plotRectIncludingAnnotations;

        /**
         * Returns the margins, or null when they are automatic.
         */
        public Insets getMargins() {
            return margins;
        }

        public void setMargins(Insets margins) {
            this.margins = margins;
        }

        public boolean isPlotRectIncludingAnnotations() {
            return plotRectIncludingAnnotations;
        }

        public void setPlotRectIncludingAnnotations(boolean plotRectIncludingAnnotations) {
            this.plotRectIncludingAnnotations = plotRectIncludingAnnotations;
        }
    }
}
