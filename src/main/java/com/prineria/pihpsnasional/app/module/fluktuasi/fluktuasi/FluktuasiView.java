/*
 * Callbacks the dashboard activity implements so the presenter can fill the market-type spinner,
 * open the date picker at a given date, show the fetched items and display the selected date split
 * into day, month and year text.
 */
package com.prineria.pihpsnasional.app.module.fluktuasi.fluktuasi;

import com.prineria.pihpsnasional.app.module.base.view.BaseView;
import com.prineria.pihpsnasional.data.module.dashboard.Fluktuasi;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Class for FluktuasiView
 *
 * @see BaseView
 */
public interface FluktuasiView extends BaseView {

    void onSpinnerMarketTypeSet(List<String> marketTypes);

    void onDatePickerShow(Calendar time);

    void onListDataSet(ArrayList<Fluktuasi> fluktuasis);

    void onSetLatestDate(String day, String month, String year);
}
