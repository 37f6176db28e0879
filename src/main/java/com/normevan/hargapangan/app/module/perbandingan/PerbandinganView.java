/*
 * Callbacks the comparison presenter makes on its screen: show the location and commodity, open a
 * date picker at a given day, show the date split into parts, and build the price tabs.
 */
package com.normevan.hargapangan.app.module.perbandingan;

import com.normevan.hargapangan.app.module.base.view.BaseView;
import com.normevan.hargapangan.data.module.commodity.Commodity;
import com.normevan.hargapangan.data.module.common.Location;

import java.util.ArrayList;
import java.util.Calendar;

public interface PerbandinganView extends BaseView {
    void setMarketAndCommodity(Location location, Commodity commodity);

    void onDatePickerShow(Calendar calendar);

    void onSetLatestDate(String date, String month, String year);

    void setupViewPager(int priceLevel, ArrayList<Commodity> commodityList);
}
