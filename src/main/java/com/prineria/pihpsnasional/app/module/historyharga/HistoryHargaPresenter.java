/*
 * Loads one commodity's price history for a location and a chosen period, and keeps it in a list
 * shared with the screen's adapter. The activity first supplies the period labels, location,
 * commodity and list binding. Each getPriceHistory call then builds a URL for the location's price
 * level, fetches it, parses the prices into the shared list and tells the view to refresh.
 * showChart passes the same list on to GraphicHargaActivity.
 */
package com.prineria.pihpsnasional.app.module.historyharga;

import android.content.Intent;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.prineria.pihpsnasional.app.module.base.presenter.BaseHargaPresenter;
import com.prineria.pihpsnasional.app.module.historyharga.graphicharga.GraphicHargaActivity;
import com.prineria.pihpsnasional.data.manager.NormevanDataManager;
import com.prineria.pihpsnasional.data.module.commodity.Commodity;
import com.prineria.pihpsnasional.data.module.commodity.HistoryCommodity;
import com.prineria.pihpsnasional.data.module.common.KeyValue;
import com.prineria.pihpsnasional.data.module.common.Location;
import com.prineria.pihpsnasional.domain.repository.api.ConfigUrl;
import com.prineria.pihpsnasional.shared.Constant;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HistoryHargaPresenter extends BaseHargaPresenter<HistoryHargaView> {

    private Commodity commodity;
    /**
     * The same list object is given to the view in setupRv and refilled in place on each fetch, so
     * the adapter and the chart both see the latest result.
     */
    private ArrayList<HistoryCommodity> historyCommodityList = new ArrayList<>();

    @Override
    protected void onDestroy() {

    }

    public void setSpinnerPeriod() {
        // Labels are the values of NormevanDataManager.getPeriods() in their original order, so a
        // spinner position maps straight back to getPeriods(position).
        List<String> items = Stream.of(NormevanDataManager.getPeriods())
                .map(KeyValue::getValue)
                .collect(Collectors.toList());
        getView().onSpinnerDataSet(items);
    }

    void getPriceHistory(int position) {
        String url = "";
        // The price level decides which ids go into the URL. Province sends empty regency and
        // market ids, regency sends an empty market id, and market sends all three, each together
        // with the commodity id, date, market type and the chosen period.
        switch (location.getPriceLevel()) {
            case Constant.PriceLevel.Province:
                url = ConfigUrl.priceHistory(location.getProvinceId(), "", "", commodity.getId(), latestDate,
                        location.getMarketType(), NormevanDataManager.getPeriods(position));
                break;

            case Constant.PriceLevel.Regency:
                url = ConfigUrl.priceHistory(location.getProvinceId(), location.getRegencyId(), "", commodity.getId(), latestDate,
                        location.getMarketType(), NormevanDataManager.getPeriods(position));
                break;
            case Constant.PriceLevel.Market:
                url = ConfigUrl.priceHistory(location.getProvinceId(), location.getRegencyId(), location.getMarketId(),
                        commodity.getId(), latestDate, location.getMarketType(), NormevanDataManager.getPeriods(position));
                break;
        }

        // The progress dialog is shown before the call is queued and dismissed at the start of
        // onResponse, whether the body parses or not.
        getView().showProgressDialog();
        mServiceApi.getApiCall(url).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                getView().dismissProgressDialog();
                try {
                    // The list is emptied before parsing. If parsing stops midway, it keeps only
                    // the entries read so far, and the catch below notifies the adapter.
                    historyCommodityList.clear();
                    // A missing body is turned into a JSONException carrying the HTTP status, so
                    // it takes the same catch path as malformed JSON.
                    if (response.body() == null) throw new JSONException("HTTP " + response.code());
                    JSONObject joRes = new JSONObject(response.body());
                    // Expects a body shaped as result.prices, an array of objects; for example, an
                    // array of three entries yields three list items in array order.
                    JSONArray jaPriceHistory = joRes.getJSONObject("result").getJSONArray("prices");
                    for (int i = 0; i < jaPriceHistory.length(); i++) {
                        JSONObject jo = jaPriceHistory.getJSONObject(i);
                        // getString throws if any of the five keys is absent, which ends parsing
                        // at that entry.
                        HistoryCommodity historyCommodity = new HistoryCommodity(
                                jo.getString("unix"),
                                jo.getString("price"),
                                jo.getString("date"),
                                jo.getString("long_date"),
                                jo.getString("short_date"));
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
                // Transport failures, as opposed to bad responses, are reported to the view as a
                // connectivity error.
                getView().onErrorConectivity();
            }
        });
    }

    void showChart() {

        // With an empty list nothing happens, so tapping the chart button before any successful
        // fetch does nothing.
        if (historyCommodityList.size() > 0) {
            Intent i = new Intent(getView().getContext(), GraphicHargaActivity.class);
            // The list goes under HistoryCommodity's simple name, and the commodity's name, a
            // String rather than the parcel, under Commodity's simple name.
            i.putParcelableArrayListExtra(HistoryCommodity.class.getSimpleName(), historyCommodityList);
            i.putExtra(Commodity.class.getSimpleName(), commodity.getName());
            getView().startIntent(i);
        }


    }


    @Override
    public void setupRv() {
        // Hands the view the presenter's own list; later fetches change it in place.
        getView().onListDatset(historyCommodityList);
    }

    @Override
    public void setLocation() {
        // The Location parcel is read from the launching intent under Location's simple name and
        // stored before the base setLocation is called.
        location = getView().getContext().getIntent().getParcelableExtra(Location.class.getSimpleName());
        super.setLocation();
    }

    void setCommodity() {
        // The Commodity parcel comes from the launching intent under its simple name. It must be
        // read before getPriceHistory or showChart, both of which use it, and its name becomes the
        // toolbar title.
        commodity = getView().getContext().getIntent().getParcelableExtra(Commodity.class.getSimpleName());
        getView().initToolbar(commodity.getName());
    }
}
