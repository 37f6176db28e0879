package com.prineria.pihpsnasional.app.module.base.view;

import android.support.v7.widget.RecyclerView;

import com.prineria.pihpsnasional.data.module.commodity.StickyCommodity;
import com.prineria.pihpsnasional.data.module.common.Location;

import java.util.Calendar;
import java.util.List;

/**
 * View for price screens. It shows the location, the latest date split into date, month and year
 * strings, and the sticky commodity rows in a RecyclerView.
 */
public interface BaseHargaView extends BaseView {
    void onSetLocation(Location location);
    void onSetLatestDate(String date, String month, String year);
    void onSetRVData(List<StickyCommodity> data);
    void onDatePickerShow(Calendar calendar);

    RecyclerView getRecyclerView();

    void notifyRVData();
}
