/*
 * Loads one dashboard's price-change list from the API and feeds it to the view. The dashboard
 * type and id come from the activity's intent. The selected date and market type are kept as
 * state: the date comes from a saved preference or today, and is later replaced by the date
 * picker. getDashboardData builds the URL from this state, shows a progress dialog and queues the
 * call. The response is parsed into Fluktuasi items held in a reused list, which is handed to the
 * view even when parsing fails.
 */
package com.normevan.hargapangan.app.module.fluktuasi.fluktuasi;

import com.normevan.hargapangan.app.module.base.presenter.BasePresenter;
import com.normevan.hargapangan.data.manager.NormevanDataManager;
import com.normevan.hargapangan.data.module.dashboard.Fluktuasi;
import com.normevan.hargapangan.domain.repository.api.ConfigUrl;
import com.normevan.hargapangan.domain.repository.preference.PrefManager;
import com.normevan.hargapangan.shared.Constant;
import com.normevan.hargapangan.shared.utils.DateUtils;

import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FluktuasiPresenter extends BasePresenter<FluktuasiView> {
    /**
     * The date is held in the SQL string form used by DateUtils and the URL builders.
     */
    private String latestDate;
    /**
     * This is the zero-based spinner index. The API receives it plus 1.
     */
    private int marketType;
    /**
     * The same list instance is cleared and refilled on every response, and is the one passed to
     * the view.
     */
    private ArrayList<Fluktuasi> fluktuasiList = new ArrayList<>();
    private String dashboardType;
    private String id;

    FluktuasiPresenter(FluktuasiView fluktuasiView) {
        setView(fluktuasiView);
        // Both values are read once here from the view's activity intent, so a view must be
        // supplied before construction finishes.
        dashboardType = getView().getContext().getIntent().getStringExtra(Constant.DashboardType.class.getSimpleName());
        id = getView().getContext().getIntent().getStringExtra("id");
    }

    void initLatestDate() {
        latestDate = PrefManager.getDataStringFromSP(getView().getContext(), "latest_date");
        // An empty stored date falls back to the current date and time.
        if (latestDate.isEmpty()) {
            latestDate = DateUtils.getSqlTimeFromCalender(Calendar.getInstance(), DateUtils.ALL);
        }
    }

    void updateLatestDate(String latestDate) {
        this.latestDate = latestDate;
    }

    void getDashboardData() {
        String url = "";

        // For a type other than "commodity" or "province", url stays "".
        switch (dashboardType){
            case "commodity":
                // For example, spinner index 0 requests market type 1.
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
                    // A null body, as returned on an error status, goes to the JSON catch path.
                    // The status appears in the message, such as "HTTP 500".
                    if (response.body() == null) throw new JSONException("HTTP " + response.code());
                    JSONObject responseObject = new JSONObject(response.body());

                    JSONObject resultObject = responseObject.getJSONObject("result");
                    JSONArray dataArray = resultObject.getJSONArray("data");
                    // Every field is required. A missing one throws JSONException, which abandons
                    // the whole list, hands the view the emptied list and shows the toast.
                    for (int i = 0; i < dataArray.length(); i++) {
                        JSONObject dataObject = dataArray.getJSONObject(i);

                        Fluktuasi item = new Fluktuasi(dataObject.getString("id")
                                , dataObject.getString("name")
                                , dataObject.getString("date")
                                , dataObject.getString("value")
                                , dataObject.getString("displaylong")
                                , dataObject.getString("display")
                                , dataObject.getString("price_prev")
                                , dataObject.getString("price_cur")
                                , dataObject.getString("date_prev")
                                , dataObject.getString("date_cur")
                                , dataObject.getString("rank")
                                , dataObject.getString("stddev")
                                , dataObject.getBoolean("is_empty"));

                        fluktuasiList.add(item);
                    }

                    getView().onListDataSet(fluktuasiList);
                } catch (JSONException e) {
                    e.printStackTrace();
                    getView().onListDataSet(fluktuasiList);
                    getView().showToast("Internal server error.");
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // Network failures skip parsing, and the list keeps its previous contents.
                getView().onErrorConectivity();
            }
        });

    }

    public void showDatePicker() {
        // Converts the stored SQL date into the Calendar the dialog opens on.
        getView().onDatePickerShow(DateUtils.sqlToCalender(latestDate));
    }

    void setMarketTypeSpinner() {
        // The spinner entries come from NormevanDataManager. Their order defines the index stored
        // by setMarketType.
        getView().onSpinnerMarketTypeSet(NormevanDataManager.getMarketType());
    }

    void setMarketType(int marketType) {
        this.marketType = marketType;
    }

    public void setLatestDateToView() {
        // The one stored date is split into readable day, month and year strings for the label.
        getView().onSetLatestDate(
                DateUtils.getReadableTimeFromSql(latestDate, DateUtils.DATE),
                DateUtils.getReadableTimeFromSql(latestDate, DateUtils.MONTH),
                DateUtils.getReadableTimeFromSql(latestDate, DateUtils.YEAR));
    }

}
