/*
 * Holds the state of the comparison screen (location, commodity, the selected date in SQL form and
 * the last fetched list) and drives PerbandinganView. The activity calls setLatestDate and
 * setMarketAndCommodity before getPrices, which builds a province or regency comparison URL from
 * that state. getPrices fetches the URL through mServiceApi and parses the prices array into
 * Commodity items for setupViewPager. Later date picks go through updatePrice and
 * updateLatestDate, and every method reaches the screen through getView().
 */
package com.prineria.pihpsnasional.app.module.perbandingan;

import com.prineria.pihpsnasional.app.module.base.presenter.BasePresenter;
import com.prineria.pihpsnasional.data.module.commodity.Commodity;
import com.prineria.pihpsnasional.data.module.common.Location;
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

public class PerbandinganPresenter extends BasePresenter<PerbandinganView> {
    private Commodity commodity;
    private Location location;
    /**
     * Reused by every response: it is cleared and refilled, and then the same instance is handed
     * to the view.
     */
    private ArrayList<Commodity> commodityList = new ArrayList<>();

    /**
     * Selected date in the SQL form that DateUtils writes and reads; it feeds both the request URL
     * and the date labels.
     */
    private String latestDate;

    void setLatestDate() {
        // get latest date
        latestDate = PrefManager.getDataStringFromSP(getView().getContext(), "latest_date");
        // With no saved value, the date falls back to today, formatted with DateUtils.ALL.
        if (latestDate.isEmpty()) {
            latestDate = DateUtils.getSqlTimeFromCalender(Calendar.getInstance(), DateUtils.ALL);
        }

        // update latest date
        updateLatestDate();
    }

    void updatePrice(String date) {
        latestDate = date;
        getPrices();
    }

    public void showDatePicker() {
        // Refreshes the labels from latestDate before opening the picker at that same date.
        getView().onSetLatestDate(DateUtils.getReadableTimeFromSql(latestDate, DateUtils.DATE),
                DateUtils.getReadableTimeFromSql(latestDate, DateUtils.MONTH),
                DateUtils.getReadableTimeFromSql(latestDate, DateUtils.YEAR));
        getView().onDatePickerShow(DateUtils.sqlToCalender(latestDate));
    }

    void updateLatestDate() {
        getView().onSetLatestDate(DateUtils.getReadableTimeFromSql(latestDate, DateUtils.DATE),
                DateUtils.getReadableTimeFromSql(latestDate, DateUtils.MONTH),
                DateUtils.getReadableTimeFromSql(latestDate, DateUtils.YEAR));
    }

    void setMarketAndCommodity() {
        // The keys are the simple class names "Location" and "Commodity", so the launching intent
        // must store its extras under them.
        location = getView().getContext().getIntent().getParcelableExtra(
                Location.class.getSimpleName());
        commodity = getView().getContext().getIntent().getParcelableExtra(Commodity.class.getSimpleName());

        getView().setMarketAndCommodity(location, commodity);
    }

    void getPrices() {
        // get url API
        String url = "";
        // Only the province and regency levels pick an endpoint, and for both the commodity id,
        // date and market type go into it.
        switch (location.getPriceLevel()) {
            case Constant.PriceLevel.Province:
                url = ConfigUrl.compareProvinceCommodity(commodity.getId(), latestDate, location.getMarketType());
                break;
            case Constant.PriceLevel.Regency:
                url = ConfigUrl.compareRegencyCommodity(commodity.getId(), latestDate, location.getMarketType());
                break;
        }

        // get data
        getView().showProgressDialog();
        mServiceApi.getApiCall(url).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // The dialog is closed and the list emptied before parsing, so a failed parse
                // leaves an empty list rather than stale data, and setupViewPager is then not
                // called.
                getView().dismissProgressDialog();
                commodityList.clear();
                try {
                    // A missing body, as on an unsuccessful HTTP reply, is turned into a
                    // JSONException so it reaches the same toast as malformed JSON; the HTTP code
                    // goes only into the printed trace.
                    if (response.body() == null) throw new JSONException("HTTP " + response.code());
                    JSONObject mJsonResult = new JSONObject(response.body());
                    String mStatus = mJsonResult.getString("status");

                    // A warning status only shows its message; parsing still continues and expects
                    // result.prices to exist.
                    if (mStatus.equals("warning"))
                        getView().showToast(mJsonResult.getString("message"));

                    JSONArray mJsonArray = mJsonResult.getJSONObject("result").getJSONArray("prices");
                    // Regency rows carry the province_id they belong to, while province rows get 0
                    // in that position; both pass an empty string as the eighth argument. For
                    // example, a two-element prices array at regency level yields two Commodity
                    // items, each with its own province_id.
                    if (location.getPriceLevel() == Constant.PriceLevel.Regency) {
                        for (int i = 0; i < mJsonArray.length(); i++){
                            JSONObject mJsonObject = mJsonArray.getJSONObject(i);
                            Commodity mItem = new Commodity(
                                    mJsonObject.getInt("id"),
                                    mJsonObject.getString("name"),
                                    mJsonObject.getString("price"),
                                    mJsonObject.getString("diff"),
                                    mJsonObject.getString("trend"),
                                    mJsonObject.getString("type"),
                                    mJsonObject.getString("date"),
                                    "",
                                    mJsonObject.getInt("province_id")
                                    );

                            commodityList.add(mItem);
                        }
                    } else {
                        for (int i = 0; i < mJsonArray.length(); i++){
                            JSONObject mJsonObject = mJsonArray.getJSONObject(i);
                            Commodity mItem = new Commodity(
                                    mJsonObject.getInt("id"),
                                    mJsonObject.getString("name"),
                                    mJsonObject.getString("price"),
                                    mJsonObject.getString("diff"),
                                    mJsonObject.getString("trend"),
                                    mJsonObject.getString("type"),
                                    mJsonObject.getString("date"),
                                    "",
                                    0
                            );

                            commodityList.add(mItem);
                        }
                    }
                    getView().setupViewPager(location.getPriceLevel(), commodityList);
                } catch (JSONException e) {
                    e.printStackTrace();
                    getView().showToast("Internal server error.");
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // Transport failures, such as having no connection, land here instead of in
                // onResponse.
                getView().onErrorConectivity();
            }
        });
    }

    @Override
    protected void onDestroy() {

    }

    Commodity getCommodity() {
        return this.commodity;
    }

    Location getLocation() {
        return this.location;
    }
}
