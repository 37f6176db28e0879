/*
 * Drives the price comparison screen. It keeps the selected date, location and commodity, fetches
 * comparison prices and turns the JSON reply into a list of Commodity values for the view.
 * latestDate is a SQL-style date string shared by the label, picker and request steps. It starts
 * from the saved latest_date preference or today, and a date picked later replaces it. location
 * and commodity come from the view's intent and must be set before getPrices, which reads both.
 */
package com.normevan.hargapangan.app.module.perbandingan;

import com.normevan.hargapangan.app.module.base.presenter.BasePresenter;
import com.normevan.hargapangan.data.module.commodity.Commodity;
import com.normevan.hargapangan.data.module.common.Location;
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

public class PerbandinganPresenter extends BasePresenter<PerbandinganView> {
    private String latestDate;

    private ArrayList<Commodity> commodityList = new ArrayList<>();

    private Commodity commodity;
    private Location location;

    void setLatestDate() {
        // An empty stored value is replaced by today, formatted with DateUtils.ALL; in either case
        // the labels are then refreshed.
        latestDate = PrefManager.getDataStringFromSP(getView().getContext(), "latest_date");
        if (latestDate.isEmpty()) {
            latestDate = DateUtils.getSqlTimeFromCalender(Calendar.getInstance(), DateUtils.ALL);
        }
        updateLatestDate();
    }

    /**
     * Replaces the date and refetches at once; the caller refreshes the labels separately through
     * updateLatestDate.
     */
    void updatePrice(String date) {
        latestDate = date;
        getPrices();
    }

    public void showDatePicker() {
        // The labels are refreshed before the picker opens, so the labels and the picker both show
        // the same latestDate.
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
        // Extras are looked up under each class's simple name, so the launching intent must use
        // those keys.
        location = getView().getContext().getIntent().getParcelableExtra(Location.class.getSimpleName());
        commodity = getView().getContext().getIntent().getParcelableExtra(Commodity.class.getSimpleName());
        getView().setMarketAndCommodity(location, commodity);
    }

    void getPrices() {
        String url = "";

        // A price level other than 0 or 1 leaves url empty, and the request is sent with an
        // empty path.
        switch (location.getPriceLevel()) {
            case Constant.PriceLevel.Province:
                url = ConfigUrl.compareProvinceCommodity(commodity.getId(), latestDate, location.getMarketType());
                break;
            case Constant.PriceLevel.Regency:
                url = ConfigUrl.compareRegencyCommodity(commodity.getId(), latestDate, location.getMarketType());
                break;
        }

        // The progress dialog shown here is dismissed first thing in onResponse.
        getView().showProgressDialog();
        mServiceApi.getApiCall(url).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                getView().dismissProgressDialog();
                // The same list object is cleared and refilled on every response and then handed
                // to setupViewPager.
                commodityList.clear();

                JSONArray array;

                try {
                    // A missing body, as on an HTTP error status, is turned into a JSONException
                    // so it takes the same error toast as malformed JSON.
                    if (response.body() == null) throw new JSONException("HTTP " + response.code());
                    JSONObject object = new JSONObject(response.body());
                    String status = object.getString("status");
                    // A warning status only shows the server's message; the prices are still
                    // parsed.
                    if (status.equals("warning")) {
                        getView().showToast(object.getString("message"));
                    }

                    JSONObject jsonObject1 = object.getJSONObject("result");
                    array = jsonObject1.getJSONArray("prices");

                    // Regency-level prices also carry the province they belong to
                    if (location.getPriceLevel() == Constant.PriceLevel.Regency) {
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject comodity = array.getJSONObject(i);
                            // Each price object must have every key read here. One missing key
                            // throws, ends the loop and skips setupViewPager, leaving the list
                            // partly filled. For example, two entries at regency level give two
                            // Commodity values, each holding its own province_id.
                            Commodity commodity = new Commodity(
                                    comodity.getInt("id"),
                                    comodity.getString("name"),
                                    comodity.getString("price"),
                                    comodity.getString("diff"),
                                    comodity.getString("trend"),
                                    comodity.getString("type"),
                                    comodity.getString("date"),
                                    "",
                                    comodity.getInt("province_id")
                            );
                            commodityList.add(commodity);
                        }
                    } else {
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject comodity = array.getJSONObject(i);
                            // Province-level entries get 0 where regency entries carry a province
                            // id.
                            Commodity commodity = new Commodity(
                                    comodity.getInt("id"),
                                    comodity.getString("name"),
                                    comodity.getString("price"),
                                    comodity.getString("diff"),
                                    comodity.getString("trend"),
                                    comodity.getString("type"),
                                    comodity.getString("date"),
                                    "",
                                    0
                            );
                            commodityList.add(commodity);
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
                // Network or request failures go to the view's connectivity error handler.
                getView().onErrorConectivity();
            }
        });
    }

    @Override
    protected void onDestroy() {

    }

    /**
     * Null until setMarketAndCommodity has run.
     */
    Commodity getCommodity() {
        return commodity;
    }

    Location getLocation() {
        return location;
    }
}
