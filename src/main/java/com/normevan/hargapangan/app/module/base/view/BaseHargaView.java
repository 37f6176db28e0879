/*
 * Contract for a screen that shows commodity rows in a RecyclerView and can redraw them, show the
 * latest date as separate day, month and year strings, open a date picker at a given Calendar and
 * show a location.
 */
package com.normevan.hargapangan.app.module.base.view;

import android.support.v7.widget.RecyclerView;

import com.normevan.hargapangan.data.module.commodity.StickyCommodity;
import com.normevan.hargapangan.data.module.common.Location;

import java.util.Calendar;
import java.util.List;

public interface BaseHargaView extends BaseView {
    RecyclerView getRecyclerView();
    void notifyRVData();
    void onSetRVData(List<StickyCommodity> commodities);
    void onSetLatestDate(String day, String month, String year);
    void onDatePickerShow(Calendar calendar);
    void onSetLocation(Location location);
}
