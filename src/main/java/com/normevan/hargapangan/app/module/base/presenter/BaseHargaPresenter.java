/*
 * Loads and shares commodity prices for the saved location on a chosen date, and feeds a list view
 * through the BaseHargaView contract. initLatestDate has to run before the date, price or share
 * calls, because latestDate starts out null. getPrices builds a URL for the location's price
 * level, fetches JSON asynchronously and refills stickyCommodityList in place. That is the same
 * list instance setupRv hands to the view, so notifyRVData alone is enough to redraw it. Item
 * clicks and the share action read the same location, date and list.
 */
package com.normevan.hargapangan.app.module.base.presenter;

import android.content.Intent;
import android.util.Log;

import com.normevan.hargapangan.app.module.base.view.BaseHargaView;
import com.normevan.hargapangan.app.module.historyharga.HistoryHargaActivity;
import com.normevan.hargapangan.app.ui.page.PriceShareActivity;
import com.normevan.hargapangan.data.manager.NormevanDataManager;
import com.normevan.hargapangan.data.module.commodity.Commodity;
import com.normevan.hargapangan.data.module.commodity.StickyCommodity;
import com.normevan.hargapangan.data.module.common.Location;
import com.normevan.hargapangan.domain.repository.api.ConfigUrl;
import com.normevan.hargapangan.domain.repository.preference.PrefManager;
import com.normevan.hargapangan.shared.Constant;
import com.normevan.hargapangan.shared.utils.DateUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class BaseHargaPresenter<V extends BaseHargaView> extends BasePresenter<V>
{

    /**
     * Read once, when the presenter is constructed. The superclass fields, mLocalDb among them,
     * are initialised before this line runs, and no shown code reloads the location afterwards.
     */
    protected Location location = mLocalDb.getLocation();
    protected String latestDate;

    /**
     * Never replaced, only cleared and refilled, so the reference the view receives in setupRv
     * stays current.
     */
    protected List<StickyCommodity> stickyCommodityList = new ArrayList<>();

    public void initLatestDate()
    {
        latestDate = PrefManager.getDataStringFromSP(getView().getContext(), "latest_date");
        // An empty stored value means no date has been chosen yet, so the current moment,
        // formatted with DateUtils.ALL, is used instead.
        if (latestDate.isEmpty())
        {
            latestDate = DateUtils.getSqlTimeFromCalender(Calendar.getInstance(), DateUtils.ALL);
        }
    }

    public void setLocation()
    {
        getView().onSetLocation(location);
    }

    public void setLatestDateToView()
    {
        // Splits the stored SQL-style date into its DATE, MONTH and YEAR parts for three separate
        // view fields.
        getView().onSetLatestDate(
                DateUtils.getReadableTimeFromSql(latestDate, DateUtils.DATE),
                DateUtils.getReadableTimeFromSql(latestDate, DateUtils.MONTH),
                DateUtils.getReadableTimeFromSql(latestDate, DateUtils.YEAR));
    }

    public void showDatePicker()
    {
        getView().onDatePickerShow(DateUtils.sqlToCalender(latestDate));
    }

    public void setLatestDate(String latestDate)
    {
        // The date is stored before the labels are refreshed and the prices refetched, because
        // both of those steps read the field.
        this.latestDate = latestDate;
        setLatestDateToView();
        getPrices(location.getPriceLevel());
    }

    public void getPrices(int priceLevel)
    {
        // Stays empty if priceLevel matches none of the three cases, and the request is still sent
        // with it.
        String url = "";
        // 0 = province, 1 = regency, 2 = market
        switch (priceLevel)
        {
            case Constant.PriceLevel.Province:
                // Province and regency URLs carry the market type, while the market URL carries
                // the market id instead.
                url = ConfigUrl.provinceComodity(location.getProvinceId(), latestDate, location.getMarketType());
                break;
            case Constant.PriceLevel.Regency:
                url = ConfigUrl.regencyComodity(location.getProvinceId(), location.getRegencyId(), latestDate, location.getMarketType());
                break;
            case Constant.PriceLevel.Market:
                url = ConfigUrl.marketComodity(location.getProvinceId(), location.getRegencyId(), location.getMarketId(), latestDate);
                break;
        }

        // Shown before the request is queued. onResponse dismisses it first thing, and on failure
        // onErrorConectivity is relied on to close it.
        getView().showProgressDialog();
        mServiceApi.getApiCall(url).enqueue(new Callback<String>()
        {
            @Override
            public void onResponse(Call<String> call, Response<String> response)
            {
                getView().dismissProgressDialog();
                try
                {
                    // Retrofit gives a null body for non-success responses, so that case is turned
                    // into a JSONException and handled by the same catch block as malformed JSON.
                    if (response.body() == null) throw new JSONException("HTTP " + response.code());
                    JSONObject jsonRoot = new JSONObject(response.body());
                    String status = jsonRoot.getString("status");
                    // A warning only produces a toast; parsing carries on and any prices the
                    // response still holds are shown.
                    if (status.equals("warning"))
                    {
                        getView().showToast(jsonRoot.getString("message"));
                    }

                    // Cleared only after the status has parsed, so a body that isn't JSON leaves
                    // the previous prices in the list.
                    stickyCommodityList.clear();
                    // prices is a flat array in which each category entry is followed by its
                    // commodity entries, and the loops regroup it into one StickyCommodity per
                    // category. For example, [category A, commodity 1, commodity 2, category B,
                    // commodity 3] yields A holding 1 and 2, and B holding 3.
                    JSONArray tParent = jsonRoot.getJSONObject("result").getJSONArray("prices");
                    List<Commodity> commodityModelList = new ArrayList<>();
                    // Stays true unless some commodity has a price other than "-", so a response
                    // with only "-" prices, or with no commodities at all, triggers the no-data
                    // toast.
                    boolean isEmptyData = true;
                    for (int i = 0; i < tParent.length(); i++)
                    {
                        JSONObject tItem = tParent.getJSONObject(i);
                        String type = tItem.getString("type");

                        if (type.equals("category"))
                        {
                            commodityModelList = new ArrayList<>();
                            StickyCommodity stickyModel = new StickyCommodity();
                            stickyModel.setName(tItem.getString("name"));
                            // Scans forward from the entry after the category and collects
                            // commodity entries until it meets any other type or reaches the end.
                            for (int j = i + 1; j < tParent.length(); j++)
                            {
                                JSONObject tSubItem = tParent.getJSONObject(j);
                                String subType = tSubItem.getString("type");
                                if (subType.equals("commodity"))
                                {
                                    Commodity cModel = new Commodity(
                                            tSubItem.getInt("id"),
                                            tSubItem.getString("name"),
                                            tSubItem.getString("denom"),
                                            tSubItem.getString("price"),
                                            tSubItem.getString("diff"),
                                            tSubItem.getString("trend"));
                                    commodityModelList.add(cModel);
                                    if (!tSubItem.getString("price").equals("-"))
                                    {
                                        isEmptyData = false;
                                    }
                                    Log.d("TAG", "onSuccess: Komoditas " + tSubItem.getString("price"));
                                }
                                else
                                {
                                    // Sets i so that the outer loop's i++ lands on entry j, the
                                    // one that ended this group. In the example, category B sits
                                    // at index 3, so i becomes 2 and then 3. When the scan runs to
                                    // the end instead, i is left alone and the remaining commodity
                                    // entries are passed over, since they are not categories.
                                    i = j - 1;
                                    break;
                                }
                            }
                            stickyModel.setCommodityModels(commodityModelList);
                            stickyCommodityList.add(stickyModel);
                        }
                    }
                    if (isEmptyData)
                    {
                        getView().showToast("Data harga komoditas tidak tersedia.");
                    }

                    // The view is refreshed even when no categories were found, so stale rows
                    // disappear.
                    getView().notifyRVData();


                } catch (JSONException e)
                {
                    e.printStackTrace();
                    // The list may already be cleared, so the view is refreshed with what it holds.
                    getView().notifyRVData();
                    getView().showToast("Internal server error.");
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t)
            {
                // Covers transport failures, where no HTTP response arrived at all.
                getView().onErrorConectivity();
            }
        });
    }

    public void setupRv()
    {
        // Hands over the list reference once; later fetches update that same object and only call
        // notifyRVData.
        getView().onSetRVData(stickyCommodityList);
    }

    public void onItemClicked(Commodity commodity)
    {
        Intent intent = new Intent(getView().getContext(), HistoryHargaActivity.class);
        // Extras are keyed by each class's simple name, so the receiving activity has to read them
        // back with the same keys.
        intent.putExtra(Location.class.getSimpleName(), location);
        intent.putExtra(Commodity.class.getSimpleName(), commodity);
        getView().startIntent(intent);
    }

    public void itemLongClicked(Commodity commodity)
    {
        // Stamps the commodity with the date currently shown before it goes to the share screen.
        commodity.setDate(latestDate);

        Intent intent = new Intent(getView().getContext(), PriceShareActivity.class);
        intent.putExtra(Location.class.getSimpleName(), location);
        intent.putExtra(Commodity.class.getSimpleName(), commodity);
        getView().startIntent(intent);
    }

    /**
     * Hold the two parts of the share header and are recomputed on each share. For a price level
     * outside the three cases they keep their previous values, which start as "".
     */
    private String firstLine = "";
    private String secondLinde = "";

    public void shareCompletePrice()
    {
        // Province and regency levels use the market type's name as the first part, while the
        // market level uses the market's own name.
        switch (location.getPriceLevel())
        {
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

        // Share prices

        if (stickyCommodityList.size() != 0)
        {
            // Only reached when at least one category is loaded, so nothing is shared before a
            // successful fetch.
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("Harga " + firstLine + " - " + secondLinde + " pada " + DateUtils.getReadableTimeFromSql(latestDate, DateUtils.ALL) + " \n\n");
            // At most 15 commodities are written in total across all categories, in list order;
            // later items are still visited but skipped. For example, categories of 10 and 8 items
            // contribute all 10 and then 5.
            int counterMax = 0;
            for (int i = 0; i < stickyCommodityList.size(); i++){
                List<Commodity> commodityList = stickyCommodityList.get(i).getCommodityModels();
                for (int j = 0; j < commodityList.size(); j++){
                    if (counterMax < 15) {
                        Commodity commodity = commodityList.get(j);
                        stringBuilder.append(commodity.getName() + "/" + commodity.getDenom() + " = " + commodity.getPrice() + " \n");
                        counterMax++;
                    }
                }
            }
            // The closing lines are appended whether or not any items were cut.
            stringBuilder.append("................. \n");
            stringBuilder.append("Selengkapnya kunjungi www.hargapangan.id");

            // A plain-text send is wrapped in a chooser so the user picks the target app.
            Intent intent = new Intent(android.content.Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_SUBJECT, "Harga Pangan");
            intent.putExtra(Intent.EXTRA_TEXT, stringBuilder.toString());
            getView().startIntent(Intent.createChooser(intent, "Bagikan ..."));
        }
    }

}
