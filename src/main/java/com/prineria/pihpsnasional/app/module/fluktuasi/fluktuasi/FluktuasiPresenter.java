/*
 * Holds the dashboard's selection state (entity id, dashboard type, market type and date) and
 * turns it into requests and view updates. The constructor reads the id and type from the starting
 * intent, and initLatestDate must run before any method that reads latestDate. getDashboardData
 * builds a commodity or province URL, fetches it asynchronously through mServiceApi, parses
 * result.data into Fluktuasi items and hands the list to the view. The date methods convert the
 * stored date string into the Calendar, or the day, month and year text, that the view needs.
 */
package com.prineria.pihpsnasional.app.module.fluktuasi.fluktuasi;

import com.prineria.pihpsnasional.app.module.base.presenter.BasePresenter;
import com.prineria.pihpsnasional.data.manager.NormevanDataManager;
import com.prineria.pihpsnasional.data.module.dashboard.Fluktuasi;
import com.prineria.pihpsnasional.domain.repository.api.ConfigUrl;
import com.prineria.pihpsnasional.domain.repository.preference.PrefManager;
import com.prineria.pihpsnasional.shared.Constant;
import com.prineria.pihpsnasional.shared.utils.DateUtils;

import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Class for FluktuasiPresenter
 *
 * @see BasePresenter
 */
public class FluktuasiPresenter extends BasePresenter<FluktuasiView> {
    private int marketType;
    private String latestDate;
    private String dashboardType;
    private String id;
    /**
     * The same list instance is reused for every fetch. It is cleared and refilled in place, and
     * that same object is passed to the view each time.
     */
    private ArrayList<Fluktuasi> fluktuasiList = new ArrayList<>();

    FluktuasiPresenter(FluktuasiView view) {
        setView(view);
        // getContext returns the activity here, so this is the intent that opened the screen; the
        // keys match the ones the picker writes.
        dashboardType = getView().getContext().getIntent().getStringExtra(Constant.DashboardType.class.getSimpleName());
        id = getView().getContext().getIntent().getStringExtra("id");
    }

    void initLatestDate() {
        latestDate = PrefManager.getDataStringFromSP(getView().getContext(), "latest_date");
        // When no date is stored, today's date is formatted with DateUtils.ALL and used instead.
        if (latestDate.isEmpty()) {
            latestDate = DateUtils.getSqlTimeFromCalender(Calendar.getInstance(), DateUtils.ALL);
        }
    }

    void updateLatestDate(String rawDate) {
        latestDate = rawDate;
    }

    void getDashboardData() {
        String url = "";
        switch (dashboardType) {
            case "commodity":
                // Adds one to the spinner's zero-based position.
                url = ConfigUrl.dashboardCommodity(id, latestDate, marketType + 1);
                break;
            case "province":
                url = ConfigUrl.dashboardProvince(id, latestDate, marketType + 1);
                break;
        }

        getView().showProgressDialog();
        mServiceApi.getApiCall(url).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                getView().dismissProgressDialog();
                try {
                    fluktuasiList.clear();

                    // A response without a body, such as one with a non-success status, becomes a
                    // JSONException carrying the status code, so it takes the toast path below.
                    if (response.body() == null) throw new JSONException("HTTP " + response.code());
                    JSONArray data = new JSONObject(response.body()).getJSONObject("result").getJSONArray("data");
                    for (int i = 0; i < data.length(); i++) {
                        JSONObject object = data.getJSONObject(i);
                        Fluktuasi item = new Fluktuasi(
                                object.getString("id"),
                                object.getString("name"),
                                object.getString("date"),
                                object.getString("value"),
                                object.getString("displaylong"),
                                object.getString("display"),
                                object.getString("price_prev"),
                                object.getString("price_cur"),
                                object.getString("date_prev"),
                                object.getString("date_cur"),
                                object.getString("rank"),
                                object.getString("stddev"),
                                object.getBoolean("is_empty"));

                        fluktuasiList.add(item);
                    }

                    getView().onListDataSet(fluktuasiList);
                } catch (JSONException e) {
                    e.printStackTrace();
                    // The list is cleared before parsing, so on a parse error the view gets
                    // whatever items were added before the failing one. For example, if the third
                    // item fails, the first two are still shown.
                    getView().onListDataSet(fluktuasiList);
                    getView().showToast("Internal server error.");
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // Network-level failures skip parsing and only report through onErrorConectivity.
                getView().onErrorConectivity();
            }
        });

    }

    public void showDatePicker() {
        // Converts the stored date back to a Calendar so the picker opens on the day currently
        // selected.
        getView().onDatePickerShow(DateUtils.sqlToCalender(latestDate));
    }

    void setMarketTypeSpinner() {
        getView().onSpinnerMarketTypeSet(NormevanDataManager.getMarketType());
    }

    void setMarketType(int marketType) {
        this.marketType = marketType;
    }

    public void setLatestDateToView() {
        getView().onSetLatestDate(
                DateUtils.getReadableTimeFromSql(latestDate, DateUtils.DATE),
                DateUtils.getReadableTimeFromSql(latestDate, DateUtils.MONTH),
                DateUtils.getReadableTimeFromSql(latestDate, DateUtils.YEAR)
        );
    }
}
