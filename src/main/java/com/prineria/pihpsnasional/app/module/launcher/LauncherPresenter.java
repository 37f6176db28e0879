/*
 * Decides at startup whether locally stored reference data must be refreshed and, if so, fetches
 * four server responses one after another and stores each in the local database or preferences.
 * Which parser handles a response depends only on its position in the concat call, tracked by the
 * shared observerIndex counter. After all four arrive, or at once when no refresh is due,
 * navigatePage records the update markers and picks the next screen by whether a location is
 * saved. It also schedules a background job that runs ReferenceUpdater about a day later.
 */
package com.prineria.pihpsnasional.app.module.launcher;

import android.content.Intent;

import com.firebase.jobdispatcher.Constraint;
import com.firebase.jobdispatcher.FirebaseJobDispatcher;
import com.firebase.jobdispatcher.GooglePlayDriver;
import com.firebase.jobdispatcher.Job;
import com.firebase.jobdispatcher.Lifetime;
import com.firebase.jobdispatcher.Trigger;
import com.prineria.pihpsnasional.app.module.base.presenter.BasePresenter;
import com.prineria.pihpsnasional.app.module.defaultlocation.DefaultLocationActivity;
import com.prineria.pihpsnasional.app.module.jobdispatcher.ReferenceUpdater;
import com.prineria.pihpsnasional.app.module.landingpage.LandingPageActivity;
import com.prineria.pihpsnasional.data.module.commodity.Commodity;
import com.prineria.pihpsnasional.data.module.commodity.CommodityImage;
import com.prineria.pihpsnasional.data.module.common.Market;
import com.prineria.pihpsnasional.data.module.common.Province;
import com.prineria.pihpsnasional.data.module.common.Regency;
import com.prineria.pihpsnasional.domain.repository.api.ConfigUrl;
import com.prineria.pihpsnasional.domain.repository.preference.NormevanUpdateDataManager;
import com.prineria.pihpsnasional.domain.repository.preference.PrefManager;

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
     * Position of the current response in the concat sequence: 0 references, 1 latest date, 2
     * commodities, 3 images.
     */
    private int observerIndex;

    void getReferences() {
        // A refresh is due when either the update flag or the version check says so; a version
        // change also deletes all stored references first, so the new set replaces them entirely.
        if (NormevanUpdateDataManager.isUpdateReference() || NormevanUpdateDataManager.isVersionDifferent()) {
            if (NormevanUpdateDataManager.isVersionDifferent()) mLocalDb.deleteAllReferences();

            // Declared in a different order from the concat below; only the concat order decides
            // which case parses which body.
            final Observable<String> allReference = mServiceApi.getMultipleApiCall(ConfigUrl.allReferences());
            final Observable<String> getAllCommodity = mServiceApi.getMultipleApiCall(ConfigUrl.allCommodity());
            final Observable<String> getImageCommodity = mServiceApi.getMultipleApiCall(ConfigUrl.imageCommodityReference());
            final Observable<String> getLatestDate = mServiceApi.getMultipleApiCall(ConfigUrl.getLatestDate());

            // Zeroed before subscribing so the first emission maps to case 0 even if this method
            // ran before.
            observerIndex = 0;
            // concat subscribes to each request only after the previous one completes, so the four
            // calls run strictly in sequence, starting on a new thread, while observeOn delivers
            // every callback, including the JSON parsing and database writes below, on the main
            // thread.
            Observable.concat(allReference, getLatestDate, getAllCommodity, getImageCommodity)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<String>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(String s) {
                            switch (observerIndex) {
                                case 0:
                                    try {
                                        List<Province> provinces = new ArrayList<>();
                                        List<Regency> regencies = new ArrayList<>();
                                        List<Market> allMarket = new ArrayList<>();
                                        // Expected shape: result is a province array, each
                                        // optionally holding regencies, each optionally holding
                                        // markets; one province with two regencies and three
                                        // markets in total yields lists of 1, 2 and 3 entries.
                                        JSONObject jsonObject = new JSONObject(s);
                                        JSONArray jsonArray = jsonObject.getJSONArray("result");
                                        for (int i = 0; i < jsonArray.length();i++) {
                                            JSONObject jsonObjectProvince = jsonArray.getJSONObject(i);
                                            provinces.add(new Province(jsonObjectProvince.getString("id"), jsonObjectProvince.getString("name")));
                                            // A province without regencies is still kept; only the
                                            // inner loop is skipped.
                                            if (!jsonObjectProvince.has("regencies")) continue;
                                            JSONArray jsonRegency = jsonObjectProvince.getJSONArray("regencies");
                                            for (int n = 0; n < jsonRegency.length(); n++) {
                                                JSONObject jsonReagencyObject = jsonRegency.getJSONObject(n);
                                                Regency regency = new Regency(jsonReagencyObject.getString("id"),
                                                        jsonReagencyObject.getString("province_id"),
                                                        "",
                                                        jsonReagencyObject.getString("name"));
                                                regencies.add(regency);

                                                // Likewise a regency with no markets is kept with no
                                                // market rows.
                                                if (!jsonReagencyObject.has("markets")) continue;

                                                JSONArray jsonMarkets = jsonReagencyObject.getJSONArray("markets");
                                                for (int x = 0; x < jsonMarkets.length(); x++) {
                                                    JSONObject jsonMarketObject = jsonMarkets.getJSONObject(x);
                                                    Market market = new Market(jsonMarketObject.getString("id"),
                                                            jsonMarketObject.getString("province_id"),
                                                            jsonMarketObject.getString("regency_id"),
                                                            jsonMarketObject.getString("name"),
                                                            jsonMarketObject.getString("price_type_id"));
                                                    allMarket.add(market);
                                                }

                                            }


                                        }
                                        // All three lists are written in one call only after the
                                        // whole body parses; a JSONException anywhere above
                                        // discards the lot, shows the toast, and the sequence
                                        // continues with the next response.
                                        mLocalDb.updateAllReference(provinces, regencies, allMarket);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                        getView().showToast("Internal server error.");
                                    }
                                    break;
                                case 1:
                                    try {
                                        JSONObject jsonObject = new JSONObject(s);
                                        // Stores the server's latest date string under the
                                        // latest_date preference key.
                                        PrefManager.setDataStringToSP(getView().getContext(), "latest_date", jsonObject.getString("date"));
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                        getView().showToast("Internal server error.");
                                    }

                                    break;
                                case 2:
                                    try {
                                        List<Commodity> commodities = new ArrayList<>();
                                        JSONObject jsonObject = new JSONObject(s);
                                        JSONArray jsonArray = jsonObject.getJSONArray("result");
                                        for (int i = 0; i < jsonArray.length(); i++) {
                                            JSONObject jsonObjectCommodity = jsonArray.getJSONObject(i);
                                            // Only entries typed commodity are kept; a result of
                                            // one commodity and one entry of any other type stores
                                            // one Commodity.
                                            if (jsonObjectCommodity.getString("type").equals("commodity")) {
                                                // id is read as an int here, so a non-numeric id
                                                // raises JSONException and drops the whole list.
                                                commodities.add(new Commodity(jsonObjectCommodity.getInt("id"),
                                                        jsonObjectCommodity.getString("name"),
                                                        jsonObjectCommodity.getString("denom")));
                                            }
                                        }
                                        mLocalDb.setRefCommodity(commodities);

                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                        getView().showToast("Internal server error.");
                                    }
                                    break;

                                case 3:
                                    try {
                                        List<CommodityImage> commodityImages = new ArrayList<>();
                                        JSONObject jsonObject = new JSONObject(s);
                                        JSONArray jsonArray = jsonObject.getJSONArray("result");
                                        for (int i = 0; i < jsonArray.length(); i++) {
                                            JSONObject jsonObj = jsonArray.getJSONObject(i);
                                            // Every entry is stored, with no type filter, and id
                                            // stays a string.
                                            commodityImages.add(new CommodityImage(jsonObj.getString("id"),
                                                    jsonObj.getString("image"),
                                                    jsonObj.getString("name")));
                                        }
                                        mLocalDb.updateCommodityImage(commodityImages);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                        getView().showToast("Internal server error.");
                                    }
                                    break;
                            }
                            // Incremented outside the try blocks, so a failed parse still advances
                            // the position and later responses stay matched to their cases.
                            observerIndex++;
                        }

                        @Override
                        public void onError(Throwable e) {
                            // concat stops at the first error, so onComplete is skipped,
                            // navigatePage never runs and the update markers are not written.
                            getView().onErrorConectivity();
                        }

                        @Override
                        public void onComplete() {
                            // Reached only after all four responses, even if some failed to parse.
                            navigatePage();
                        }
                    });

        } else {
            // No refresh due: go straight on, which still rewrites the update markers.
            navigatePage();
        }
    }

    private void navigatePage() {
        // Markers are written before choosing the screen, and even when a response above failed to
        // parse.
        NormevanUpdateDataManager.setLastUpdate();
        NormevanUpdateDataManager.setLatestVersion();
        // With no saved location the user first picks a default one; otherwise the landing page
        // opens.
        if (mLocalDb.getLocation() == null) {
            Intent intent = new Intent(getView().getContext(), DefaultLocationActivity.class);
            getView().navigatePage(intent);
        } else {
            Intent intent = new Intent(getView().getContext(), LandingPageActivity.class);
            getView().navigatePage(intent);
        }
    }

    void startReferencesUpdateScheduler() {
        // Create a new dispatcher using the Google Play driver.
        FirebaseJobDispatcher dispatcher =
                new FirebaseJobDispatcher(new GooglePlayDriver(getView().getContext()));

        // Lifetime.FOREVER keeps the job across reboots, ON_ANY_NETWORK waits for connectivity,
        // and setReplaceCurrent(false) leaves an already scheduled job with the same tag in place
        // on repeat launches.
        Job myJob = dispatcher.newJobBuilder()
                .setService(ReferenceUpdater.class)
                .setTag(ReferenceUpdater.TAG)
                .setLifetime(Lifetime.FOREVER)
                .setConstraints(Constraint.ON_ANY_NETWORK)
                .setReplaceCurrent(false)
                .setTrigger(Trigger.executionWindow((int) TimeUnit.HOURS.toSeconds(23), (int) TimeUnit.HOURS.toSeconds(24)))
                .build();

        // mustSchedule throws if the driver cannot schedule the job, rather than returning a
        // status code.
        dispatcher.mustSchedule(myJob);
    }

    @Override
    protected void onDestroy() {

    }
}
