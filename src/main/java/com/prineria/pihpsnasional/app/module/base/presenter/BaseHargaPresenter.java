/*
 * Presenter shared by price screens. It holds the chosen date and location, fetches commodity
 * prices for that date at the location's price level, and regroups the flat JSON price list into
 * categories for sticky headers. initLatestDate seeds the date, and setLatestDate changes it and
 * fetches again. Each response refills the one list that setupRv handed to the view and then calls
 * notifyRVData, so setupRv must run before the first response arrives. Clicks open the history or
 * share screens. shareCompletePrice sends a plain-text summary of at most 15 commodities through a
 * chooser.
 */
package com.prineria.pihpsnasional.app.module.base.presenter;

import android.content.Intent;
import android.util.Log;

import com.prineria.pihpsnasional.app.module.base.view.BaseHargaView;
import com.prineria.pihpsnasional.app.module.historyharga.HistoryHargaActivity;
import com.prineria.pihpsnasional.app.ui.page.PriceShareActivity;
import com.prineria.pihpsnasional.data.manager.NormevanDataManager;
import com.prineria.pihpsnasional.data.module.commodity.Commodity;
import com.prineria.pihpsnasional.data.module.commodity.StickyCommodity;
import com.prineria.pihpsnasional.data.module.common.Location;
import com.prineria.pihpsnasional.domain.repository.api.ConfigUrl;
import com.prineria.pihpsnasional.domain.repository.preference.PrefManager;
import com.prineria.pihpsnasional.shared.Constant;
import com.prineria.pihpsnasional.shared.utils.DateUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class BaseHargaPresenter<V extends BaseHargaView> extends BasePresenter<V> {
    /**
     * Date string in the format DateUtils produces; it is null until initLatestDate or
     * setLatestDate runs, and getPrices and showDatePicker both read it.
     */
    protected String latestDate;
    /**
     * One list instance for the presenter's life, cleared and refilled in place and never
     * reassigned, so the reference handed to the view stays current.
     */
    protected List<StickyCommodity> stickyCommodityList = new ArrayList<>();
    /**
     * Read once, when the presenter is constructed; mLocalDb is already set because superclass
     * field initializers run before this one.
     */
    protected Location location = mLocalDb.getLocation();
    /**
     * Filled by shareCompletePrice according to the price level; both stay empty when the level
     * matches none of its cases.
     */
    private String firstLine = "";
    private String secondLinde = "";

    public void initLatestDate() {
        // Needs setView first, since it reads the view's context; an empty saved value falls back
        // to the current time.
        latestDate = PrefManager.getDataStringFromSP(getView().getContext(), "latest_date");
        if (latestDate.isEmpty()) {
            latestDate = DateUtils.getSqlTimeFromCalender(Calendar.getInstance(), DateUtils.ALL);
        }
    }

    public void setLocation() {
        getView().onSetLocation(location);
    }

    public void setLatestDateToView() {
        getView().onSetLatestDate(
                DateUtils.getReadableTimeFromSql(latestDate, DateUtils.DATE),
                DateUtils.getReadableTimeFromSql(latestDate, DateUtils.MONTH),
                DateUtils.getReadableTimeFromSql(latestDate, DateUtils.YEAR));
    }

    public void showDatePicker() {
        getView().onDatePickerShow(DateUtils.sqlToCalender(latestDate));
    }

    public void setLatestDate(String date) {
        latestDate = date;
        setLatestDateToView();
        // Changing the date always triggers a new fetch at the location's current price level.
        getPrices(location.getPriceLevel());
    }

    public void getPrices(int level) {
        String url = "";
        // Province needs only the province id and regency adds the regency id; market adds the
        // market id but passes no market type.
        switch (level) {
            case Constant.PriceLevel.Province:
                url = ConfigUrl.provinceComodity(location.getProvinceId(), latestDate, location.getMarketType());
                break;
            case Constant.PriceLevel.Regency:
                url = ConfigUrl.regencyComodity(location.getProvinceId(), location.getRegencyId(), latestDate, location.getMarketType());
                break;
            case Constant.PriceLevel.Market:
                url = ConfigUrl.marketComodity(location.getProvinceId(), location.getRegencyId(), location.getMarketId(), latestDate);
                break;
        }

        // The dialog is shown before the call; onResponse dismisses it first, and onFailure ends
        // it through onErrorConectivity.
        getView().showProgressDialog();

        mServiceApi.getApiCall(url).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                getView().dismissProgressDialog();
                try {
                    // Retrofit gives a null body for unsuccessful responses, so this routes them
                    // into the same catch block, with the HTTP code in the message.
                    if (response.body() == null) throw new JSONException("HTTP " + response.code());
                    JSONObject object = new JSONObject(response.body());
                    // A warning status only shows its message; parsing still continues below.
                    if (object.getString("status").equals("warning")) {
                        getView().showToast(object.getString("message"));
                    }
                    // Cleared only after the status field has been read successfully.
                    stickyCommodityList.clear();
                    JSONArray jsonArray = object.getJSONObject("result").getJSONArray("prices");
                    List<Commodity> commodities = new ArrayList<>();
                    // Stays true unless some commodity has a price other than "-", so an all-dash
                    // or empty result triggers the notice toast.
                    boolean no_data = true;
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        // Entries that are not categories are skipped here. For example, with
                        // [category A, commodity x, commodity y, category B, commodity z]: at i=0
                        // the inner loop takes x and y and stops at j=3, setting i=2. The outer
                        // i++ then lands on B, which takes z, leaving A[x,y] and B[z].
                        if (jsonObject.getString("type").equals("category")) {

                            // A fresh list per category, so groups never share items.
                            commodities = new ArrayList<>();
                            StickyCommodity model = new StickyCommodity();
                            model.setName(jsonObject.getString("name"));

                            // A category is followed by its commodities up to the next category
                            for (int j = i + 1; j < jsonArray.length(); j++) {
                                JSONObject jsonObject1 = jsonArray.getJSONObject(j);
                                if (jsonObject1.getString("type").equals("commodity")) {
                                    commodities.add(new Commodity(jsonObject1.getInt("id"), jsonObject1.getString("name"),
                                            jsonObject1.getString("denom"), jsonObject1.getString("price"),
                                            jsonObject1.getString("diff"), jsonObject1.getString("trend")));

                                    if(!jsonObject1.getString("price").equals("-")){
                                        no_data = false;
                                    }
                                    Log.d("TAG", "onSuccess: Komoditas " + jsonObject1.getString("price"));
                                } else {
                                    // Set one short of the next category, so the outer loop's i++
                                    // lands exactly on it.
                                    i = j - 1;
                                    break;
                                }
                            }
                            model.setCommodityModels(commodities);
                            stickyCommodityList.add(model);
                        }
                    }

                    if (no_data) {
                        getView().showToast("Data harga komoditas tidak tersedia.");
                    }

                    // Refreshes the view from the list the adapter was built on, which has just
                    // been refilled.
                    getView().notifyRVData();
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A missing key or a non-JSON body lands here, possibly after the list was
                    // already cleared, so the view is refreshed with what the list holds.
                    getView().notifyRVData();
                    getView().showToast("Internal server error.");
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // The view handles both dismissing the dialog and telling the user.
                getView().onErrorConectivity();
            }
        });
    }

    public void setupRv() {
        // Hands over the shared list; later fetches update it in place rather than replacing it.
        getView().onSetRVData(stickyCommodityList);
    }

    public void onItemClicked(Commodity model) {
        Intent intent = new Intent(getView().getContext(), HistoryHargaActivity.class);
        // Extras are keyed by simple class names, so the receiving screen must read them with the
        // same keys.
        intent.putExtra(Location.class.getSimpleName(), location);
        intent.putExtra(Commodity.class.getSimpleName(), model);
        getView().startIntent(intent);
    }

    public void itemLongClicked(Commodity model) {
        // Stamps the current date onto the shown list item itself, so the share screen receives it
        // along with the commodity.
        model.setDate(latestDate);
        Intent intent = new Intent(getView().getContext(), PriceShareActivity.class);
        intent.putExtra(Location.class.getSimpleName(), location);
        intent.putExtra(Commodity.class.getSimpleName(), model);
        getView().startIntent(intent);
    }

    public void shareCompletePrice() {
        // At province and regency level the first line is the market type name; at market level it
        // is the market name.
        switch (location.getPriceLevel()) {
            case Constant.PriceLevel.Province:
                firstLine = NormevanDataManager.getMarketType(location.getMarketType());
                secondLinde = location.getProvinceName();
                break;
            case Constant.PriceLevel.Regency:
                firstLine = NormevanDataManager.getMarketType(location.getMarketType());
                secondLinde = location.getRegencyName() + " - " + location.getProvinceName();
                break;
            case Constant.PriceLevel.Market:
                firstLine = location.getMarketName();
                secondLinde = location.getRegencyName() + " - " + location.getProvinceName();
                break;
        }

        // Nothing is shared until at least one category has been loaded.
        if (stickyCommodityList.size() != 0) {
            StringBuilder builder = new StringBuilder();
            builder.append("Harga " + firstLine + " - " + secondLinde + " pada " + DateUtils.getReadableTimeFromSql(latestDate, DateUtils.ALL) + " \n\n");
            // Counts commodities across all categories, and break outer stops both loops at 15.
            // For example, categories of 10 and 8 items give all 10 and then the first 5 of the
            // second; category names are not written.
            int index = 0;
            outer:
            for (int i = 0; i < stickyCommodityList.size(); i++) {
                List<Commodity> data = stickyCommodityList.get(i).getCommodityModels();
                for (int j = 0; j < data.size(); j++) {
                    if (index >= 15) {
                        break outer;
                    }
                    Commodity model = data.get(j);
                    builder.append(model.getName() + "/" + model.getDenom() + " = " + model.getPrice() + " \n");
                    index++;
                }
            }
            builder.append("................. \n");
            builder.append("Selengkapnya kunjungi www.hargapangan.id");

            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_SUBJECT, "Harga Pangan");
            intent.putExtra(Intent.EXTRA_TEXT, builder.toString());

            // Wrapping the intent in a chooser makes the system ask which app receives the text.
            getView().startIntent(Intent.createChooser(intent, "Bagikan ..."));
        }
    }
}
