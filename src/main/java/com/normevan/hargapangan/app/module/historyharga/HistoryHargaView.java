/*
 * Callbacks the history presenter needs: the period labels for the spinner, the list to display,
 * set once, and a signal that the list's contents have changed.
 */
package com.normevan.hargapangan.app.module.historyharga;

import com.normevan.hargapangan.app.module.base.view.BaseHargaView;
import com.normevan.hargapangan.data.module.commodity.HistoryCommodity;

import java.util.List;

public interface HistoryHargaView extends BaseHargaView {

    void onSpinnerDataSet(List<String> data);

    void onListDatset(List<HistoryCommodity> data);

    void onDataListChanged();
}
