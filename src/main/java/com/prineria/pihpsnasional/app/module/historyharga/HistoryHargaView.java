/*
 * Callbacks the history presenter uses to fill the period spinner, bind the history list once and
 * request a redraw after each fetch.
 */
package com.prineria.pihpsnasional.app.module.historyharga;

import com.prineria.pihpsnasional.app.module.base.view.BaseHargaView;
import com.prineria.pihpsnasional.data.module.commodity.HistoryCommodity;

import java.util.List;

public interface HistoryHargaView extends BaseHargaView {

    void onSpinnerDataSet(List<String> period);

    void onListDatset(List<HistoryCommodity> historyCommodityList);

    /**
     * Signals that the bound list was cleared and refilled in place.
     */
    void onDataListChanged();
}
