/*
 * Serializable configuration bound to one composite renderer; it reports version 1 and offers
 * data-set and lifecycle hooks that do nothing here.
 */
package ilog.views.chart.renderer;

import ilog.views.chart.data.IlvDataSet;

import java.io.Serializable;

class IlvCompositeRendererConfig implements Serializable {
    
    IlvCompositeChartRenderer renderer;

    IlvCompositeRendererConfig(IlvCompositeChartRenderer renderer) {
        this.renderer = renderer;
    }

    int getVersion() {
        return 1;
    }

    final IlvCompositeChartRenderer getRenderer() {
        return renderer;
    }

    /**
     * These five hooks have empty bodies, so calling them here changes no state.
     */
    void addDataSet(IlvDataSet dataSet) {}
    void removeDataSet(IlvDataSet dataSet) {}
    void initialize() {}
    void dispose() {}
    void refresh() {}

}
