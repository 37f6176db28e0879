/*
 * Decides on launch whether reference data must be fetched again. If so, it downloads four JSON
 * payloads in a fixed order and parses each into model lists. Each result is stored in the local
 * database or in preferences before the user is routed to the default-location screen or the
 * landing screen. Routing records the update time and the app version, which the check at the
 * start of getReferences reads on later launches. The subscriber works out which payload it is
 * handling from the shared observerIndex counter. The presenter also registers a ReferenceUpdater
 * background job.
 */
package com.normevan.hargapangan.app.module.launcher;

import android.content.Intent;

import com.firebase.jobdispatcher.Constraint;
import com.firebase.jobdispatcher.FirebaseJobDispatcher;
import com.firebase.jobdispatcher.GooglePlayDriver;
import com.firebase.jobdispatcher.Job;
import com.firebase.jobdispatcher.Lifetime;
import com.firebase.jobdispatcher.Trigger;
import com.normevan.hargapangan.app.module.base.presenter.BasePresenter;
import com.normevan.hargapangan.app.module.defaultlocation.DefaultLocationActivity;
import com.normevan.hargapangan.app.module.jobdispatcher.ReferenceUpdater;
import com.normevan.hargapangan.app.module.landingpage.LandingPageActivity;
import com.normevan.hargapangan.data.module.commodity.Commodity;
import com.normevan.hargapangan.data.module.commodity.CommodityImage;
import com.normevan.hargapangan.data.module.common.Market;
import com.normevan.hargapangan.data.module.common.Province;
import com.normevan.hargapangan.data.module.common.Regency;
import com.normevan.hargapangan.domain.repository.api.ConfigUrl;
import com.normevan.hargapangan.domain.repository.preference.NormevanUpdateDataManager;
import com.normevan.hargapangan.domain.repository.preference.PrefManager;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LauncherPresenter extends BasePresenter<LauncherView> {
    /**
     * Position of the current payload in concat order: 0 references, 1 latest date, 2 commodities,
     * 3 images. It is reset in getReferences and advanced after every onNext.
     */
    private int observerIndex;

    @Override
    protected void onDestroy() {

    }

    void getReferences(){

        // The download is skipped only when no reference update is due and the version is
        // unchanged. If either check is true, the fetch goes ahead.
        if(!NormevanUpdateDataManager.isUpdateReference()
                && !NormevanUpdateDataManager.isVersionDifferent()){
            navigatePage();
            return;
        }

        // A version change clears every stored reference before the refetch, while a due update
        // alone does not.
        if(NormevanUpdateDataManager.isVersionDifferent()){
            mLocalDb.deleteAllReferences();
        }

        Observable<String> reference = mServiceApi.getMultipleApiCall(ConfigUrl.allReferences());
        Observable<String> commodity = mServiceApi.getMultipleApiCall(ConfigUrl.allCommodity());
        Observable<String> commodityImage = mServiceApi.getMultipleApiCall(ConfigUrl.imageCommodityReference());
        Observable<String> latestDate = mServiceApi.getMultipleApiCall(ConfigUrl.getLatestDate());

        // responses arrive in concat order; observerIndex tells which one is being handled
        observerIndex = 0;
        // concat subscribes to each source only after the previous one completes, so strings
        // arrive as reference, latestDate, commodity, commodityImage, not in declaration order.
        // The switch cases follow this order, and the index stays aligned only while each source
        // emits exactly one string. The requests run on a new thread, and the handlers run on the
        // main thread, where the view can be touched.
        Observable.concat(reference, latestDate, commodity, commodityImage)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {

                        switch (observerIndex){
                            case 0:
                                try {
                                    List<Province> provinceList = new ArrayList<>();
                                    List<Regency> regencyList = new ArrayList<>();
                                    List<Market> marketList = new ArrayList<>();

                                    // "result" holds provinces, each may hold "regencies", and
                                    // each regency may hold "markets". The nesting is flattened
                                    // into three separate lists.
                                    JSONObject jsonObject = new JSONObject(s);
                                    JSONArray array = jsonObject.getJSONArray("result");
                                    for(int i = 0; i < array.length(); i++){
                                        JSONObject item = array.getJSONObject(i);
                                        provinceList.add(new Province(item.getString("id"), item.getString("name")));

                                        // Checking has() lets provinces without regencies pass,
                                        // whereas getJSONArray would throw and abort the whole
                                        // payload.
                                        if(item.has("regencies")){
                                            JSONArray regencies = item.getJSONArray("regencies");
                                            for(int j = 0; j < regencies.length(); j++){
                                                JSONObject district = regencies.getJSONObject(j);

                                                regencyList.add(new Regency(district.getString("id"),
                                                        district.getString("province_id"),
                                                        "",
                                                        district.getString("name")
                                                ));

                                                if(district.has("markets")){
                                                    JSONArray markets = district.getJSONArray("markets");
                                                    for(int k = 0; k < markets.length(); k++){
                                                        JSONObject market = markets.getJSONObject(k);
                                                        marketList.add(new Market(market.getString("id"),
                                                                market.getString("province_id"),
                                                                market.getString("regency_id"),
                                                                market.getString("name"),
                                                                market.getString("price_type_id")
                                                        ));
                                                    }
                                                }
                                            }
                                        }
                                    }

                                    // All three lists are written together only after the whole
                                    // tree has parsed, so a JSONException partway through leaves
                                    // the stored references untouched for this payload.
                                    mLocalDb.updateAllReference(provinceList, regencyList, marketList);

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    // A parse error only shows a toast. The stream continues, and
                                    // observerIndex still advances because the increment comes
                                    // after the switch.
                                    getView().showToast("Internal server error.");
                                }
                                break;

                            case 1:
                                try {
                                    JSONObject response = new JSONObject(s);
                                    // The server's "date" string is stored in shared preferences
                                    // under the key "latest_date".
                                    PrefManager.setDataStringToSP(getView().getContext(), "latest_date", response.getString("date"));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    getView().showToast("Internal server error.");
                                }
                                break;

                            case 2:
                                try {
                                    List<Commodity> commodityList = new ArrayList<>();
                                    JSONArray array = new JSONObject(s).getJSONArray("result");
                                    for(int i = 0; i < array.length(); i++){
                                        JSONObject item = array.getJSONObject(i);
                                        // Only entries whose "type" is "commodity" are kept. An
                                        // entry missing "type" throws, and that drops the whole
                                        // list.
                                        if(item.getString("type").equals("commodity")) {
                                            commodityList.add(new Commodity(item.getInt("id"), item.getString("name"), item.getString("denom")));
                                        }
                                    }

                                    mLocalDb.setRefCommodity(commodityList);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    getView().showToast("Internal server error.");
                                }
                                break;

                            case 3:
                                try {
                                    List<CommodityImage> commodityImageList = new ArrayList<>();
                                    JSONObject jsonObject = new JSONObject(s);
                                    JSONArray arrayList = jsonObject.getJSONArray("result");
                                    for(int i = 0; i < arrayList.length(); i++){
                                        JSONObject item = arrayList.getJSONObject(i);
                                        commodityImageList.add(new CommodityImage(item.getString("id"), item.getString("image"), item.getString("name")));
                                    }

                                    mLocalDb.updateCommodityImage(commodityImageList);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    getView().showToast("Internal server error.");
                                }
                                break;
                        }

                        // The counter advances whether the case succeeded or failed, which keeps
                        // the next payload on the right case.
                        observerIndex++;

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure in any source ends the concat early. Payloads already handled
                        // stay stored, the rest are not fetched, and onComplete never runs, so no
                        // navigation happens.
                        getView().onErrorConectivity();
                    }

                    @Override
                    public void onComplete() {
                        // Reached only after all four sources have completed without error.
                        navigatePage();
                    }
                });


    }

    /**
     * Called from both the skip path and onComplete, so the last update time and the app version
     * are recorded each time routing happens.
     */
    private void navigatePage() {
        NormevanUpdateDataManager.setLastUpdate();
        NormevanUpdateDataManager.setLatestVersion();


        // With no stored location, the user first goes to DefaultLocationActivity. Otherwise the
        // user goes straight to LandingPageActivity.
        if (mLocalDb.getLocation() == null) {
            Intent defaultLocationIntent = new Intent(getView().getContext(), DefaultLocationActivity.class);
            getView().navigatePage(defaultLocationIntent);
        } else {
            Intent landingPageIntent = new Intent(getView().getContext(), LandingPageActivity.class);
            getView().navigatePage(landingPageIntent);

        }

    }
    /**
     * Registers ReferenceUpdater to run within a window of 82800 to 86400 seconds (23 to 24 hours)
     * on any network. Lifetime.FOREVER keeps the job across device reboots.
     * setReplaceCurrent(false) keeps an existing job with the same tag, so calling this on every
     * launch does not reset its window. mustSchedule throws if the dispatcher cannot schedule the
     * job.
     */
    void startReferencesUpdateScheduler() {
        FirebaseJobDispatcher jobDispatcher = new FirebaseJobDispatcher(new GooglePlayDriver(getView().getContext()));
        Job job = jobDispatcher.newJobBuilder()
                .setService(ReferenceUpdater.class)
                .setTag(ReferenceUpdater.TAG)
                .setLifetime(Lifetime.FOREVER)
                .setConstraints(Constraint.ON_ANY_NETWORK)
                .setReplaceCurrent(false)
                .setTrigger(Trigger.executionWindow((int)TimeUnit.HOURS.toSeconds(23), (int)TimeUnit.HOURS.toSeconds(24)))
                .build();
        jobDispatcher.mustSchedule(job);
    }
}
