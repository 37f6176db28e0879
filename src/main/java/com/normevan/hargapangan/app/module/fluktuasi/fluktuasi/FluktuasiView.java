/*
 * Defines the callbacks FluktuasiPresenter uses to drive the dashboard screen: filling the
 * market-type spinner, opening the date picker, showing the parsed list and showing the selected
 * date.
 */
package com.normevan.hargapangan.app.module.fluktuasi.fluktuasi;

import com.normevan.hargapangan.app.module.base.view.BaseView;
import com.normevan.hargapangan.data.module.dashboard.Fluktuasi;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public interface FluktuasiView extends BaseView {
    void onSpinnerMarketTypeSet(List<String> marketTypes);

    void onDatePickerShow(Calendar calendar);

    void onListDataSet(ArrayList<Fluktuasi> fluktuasis);

    void onSetLatestDate(String date, String month, String year);

}
