/*
 * Callbacks that PerbandinganPresenter uses to drive the comparison screen: show the location and
 * commodity, open a date picker at a given date, display the date parts and build the tabs from
 * the fetched prices.
 */
package com.prineria.pihpsnasional.app.module.perbandingan;

import com.prineria.pihpsnasional.app.module.base.view.BaseView;
import com.prineria.pihpsnasional.data.module.commodity.Commodity;
import com.prineria.pihpsnasional.data.module.common.Location;

import java.util.ArrayList;
import java.util.Calendar;

public interface PerbandinganView extends BaseView {
    void setMarketAndCommodity(
            Location location, Commodity commodity);

    void onDatePickerShow(Calendar calendar);

    void onSetLatestDate(String txtDate, String txtMonth, String txtYear);

    void setupViewPager(int level, ArrayList<Commodity> prices);
}
