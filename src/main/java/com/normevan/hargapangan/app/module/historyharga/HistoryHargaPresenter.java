/*
 * Loads the price history of one commodity at one location and keeps it in a list shared with the
 * screen. setSpinnerPeriod sends the value labels of NormevanDataManager.getPeriods() to the view.
 * getPriceHistory turns a spinner position into a period, builds the request URL from the
 * location's level, and refills historyCommodityList in place when the response arrives. setupRv
 * hands that same list to the view, and showChart passes it to GraphicHargaActivity. setLocation
 * and setCommodity must run before any load, because the request reads both.
 */
package com.normevan.hargapangan.app.module.historyharga;

import android.content.Intent;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.normevan.hargapangan.app.module.base.presenter.BaseHargaPresenter;
import com.normevan.hargapangan.app.module.historyharga.graphicharga.GraphicHargaActivity;
import com.normevan.hargapangan.data.manager.NormevanDataManager;
import com.normevan.hargapangan.data.module.commodity.Commodity;
import com.normevan.hargapangan.data.module.commodity.HistoryCommodity;
import com.normevan.hargapangan.data.module.common.Location;
import com.normevan.hargapangan.domain.repository.api.ConfigUrl;
import com.normevan.hargapangan.shared.Constant;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HistoryHargaPresenter extends BaseHargaPresenter<HistoryHargaView> {

    /**
     * Set from the launching intent by setCommodity; getPriceHistory and showChart use it without
     * a null check.
     */
    private Commodity commodity;
    /**
     * Created once and only ever cleared and refilled, never replaced, so the list handed to the
     * view in setupRv stays the one being updated.
     */
    private ArrayList<HistoryCommodity> historyCommodityList = new ArrayList<>();

    public void setSpinnerPeriod() {
        getView().onSpinnerDataSet(Stream.of(NormevanDataManager.getPeriods())
                .map(keyValue -> keyValue.getValue()).collect(Collectors.toList()));
    }

    /**
     * queryIndex is a spinner position that NormevanDataManager.getPeriods(int) maps to a period.
     * The three levels differ only in which ids are filled. Province sends empty regency and
     * market ids, regency sends an empty market id, and market sends all three. For example, at
     * regency level the URL gets provinceId, regencyId, "", then the commodity id, latestDate,
     * market type and period. A level outside the three cases leaves api as the empty string.
     */
    void getPriceHistory(int queryIndex) {
        String api = "";
        switch (location.getPriceLevel()) {
            case Constant.PriceLevel.Province:
                api = ConfigUrl.priceHistory(location.getProvinceId(), "", "",
                        commodity.getId(), latestDate, location.getMarketType(), NormevanDataManager.getPeriods(queryIndex));
                break;
            case Constant.PriceLevel.Regency:
                api = ConfigUrl.priceHistory(location.getProvinceId(), location.getRegencyId(), "",
                        commodity.getId(), latestDate, location.getMarketType(), NormevanDataManager.getPeriods(queryIndex));
                break;
            case Constant.PriceLevel.Market:
                api = ConfigUrl.priceHistory(location.getProvinceId(), location.getRegencyId(), location.getMarketId(),
                        commodity.getId(), latestDate, location.getMarketType(), NormevanDataManager.getPeriods(queryIndex));
                break;
        }
        getView().showProgressDialog();

        mServiceApi.getApiCall(api).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                getView().dismissProgressDialog();
                try {
                    // Cleared first, so a parse error leaves only the entries added before it, and
                    // the catch below notifies the view.
                    historyCommodityList.clear();
                    // A missing body, as Retrofit gives for an error status, becomes a
                    // JSONException so it takes the catch path. Example: a 500 reply yields "HTTP
                    // 500", an empty list, a refresh and a toast.
                    if (response.body() == null) throw new JSONException("HTTP " + response.code());
                    JSONObject jsonObject = new JSONObject(response.body());
                    // The expected shape is result.prices, an array whose entries each hold unix,
                    // price, date, long_date and short_date as strings. Any missing key throws
                    // JSONException.
                    JSONObject jsonResposne = jsonObject.getJSONObject("result");
                    JSONArray priceList = jsonResposne.getJSONArray("prices");
                    for (int i = 0; i < priceList.length(); i++) {
                        JSONObject jsonCommodity = priceList.getJSONObject(i);
                        HistoryCommodity historyCommodity = new HistoryCommodity(jsonCommodity.getString("unix"),
                                jsonCommodity.getString("price"), jsonCommodity.getString("date"),
                                jsonCommodity.getString("long_date"), jsonCommodity.getString("short_date"));
                        historyCommodityList.add(historyCommodity);
                    }
                    getView().onDataListChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                    getView().onDataListChanged();
                    getView().showToast("Internal server error.");
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // Retrofit calls this when no response was received, for example on a network
                // error. The list keeps its previous entries.
                getView().onErrorConectivity();
            }
        });
    }

    void showChart() {
        // Nothing happens while the list is empty, for example before the first load returns or
        // after a load that produced no entries.
        if (historyCommodityList.size() > 0) {
            Intent intent = new Intent(getView().getContext(), GraphicHargaActivity.class);
            // The chart receives the history list under HistoryCommodity's simple class name and
            // the commodity name under Commodity's simple class name.
            intent.putParcelableArrayListExtra(HistoryCommodity.class.getSimpleName(), historyCommodityList);
            intent.putExtra(Commodity.class.getSimpleName(), commodity.getName());
            getView().startIntent(intent);
        }
    }

    @Override
    public void setupRv() {
        getView().onListDatset(historyCommodityList);
    }

    @Override
    public void setLocation() {
        location = getView().getContext().getIntent().getParcelableExtra(Location.class.getSimpleName());
        super.setLocation();
    }

    void setCommodity() {
        // The intent must carry a Commodity under its simple class name, because its name becomes
        // the toolbar title straight away.
        commodity = getView().getContext().getIntent().getParcelableExtra(Commodity.class.getSimpleName());
        getView().initToolbar(commodity.getName());
    }

    @Override
    protected void onDestroy() {

    }
}
