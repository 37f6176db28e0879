/*
 * Runs as a scheduled background job. If a location is saved, it first posts a reminder
 * notification naming the saved market. It then refreshes the local reference data from four web
 * calls. The calls are chained with concat, so their responses reach one observer one at a time in
 * a fixed order: the province–regency–market tree, the latest data date, the commodity list and
 * the commodity images. A counter field that the observer shares tells each response which parser
 * to use, and each parser writes to the local database or to preferences. On completion the job
 * records a last-update time and finishes without retry; on error it asks the dispatcher to run it
 * again.
 */
package com.prineria.pihpsnasional.app.module.jobdispatcher;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

import com.firebase.jobdispatcher.JobParameters;
import com.firebase.jobdispatcher.JobService;
import com.prineria.pihpsnasional.R;
import com.prineria.pihpsnasional.app.module.launcher.LauncherActivity;
import com.prineria.pihpsnasional.data.module.commodity.Commodity;
import com.prineria.pihpsnasional.data.module.commodity.CommodityImage;
import com.prineria.pihpsnasional.data.module.common.Location;
import com.prineria.pihpsnasional.data.module.common.Market;
import com.prineria.pihpsnasional.data.module.common.Province;
import com.prineria.pihpsnasional.data.module.common.Regency;
import com.prineria.pihpsnasional.domain.repository.api.ClientAPI;
import com.prineria.pihpsnasional.domain.repository.api.ConfigUrl;
import com.prineria.pihpsnasional.domain.repository.api.ServiceAPI;
import com.prineria.pihpsnasional.domain.repository.db.LocalDb;
import com.prineria.pihpsnasional.domain.repository.preference.NormevanUpdateDataManager;
import com.prineria.pihpsnasional.domain.repository.preference.PrefManager;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReferenceUpdater extends JobService {
    public static String TAG = ReferenceUpdater.class.getSimpleName();
    /**
     * Local store that gives the saved location for the notification and receives every parsed
     * reference list.
     */
    public LocalDb mLocalDb = new LocalDb();

    /**
     * API interface from the shared client; each getMultipleApiCall returns the response body of
     * one URL as a String observable.
     */
    public ServiceAPI mServiceApi = ClientAPI.getClient().create(ServiceAPI.class);

    @Override
    public boolean onStartJob(JobParameters job) {
        // With no saved location no notification is posted, but the data refresh below still runs.
        Location location = mLocalDb.getLocation();
        if (location != null) {
            NotificationCompat.Builder builder =
                    new NotificationCompat.Builder(this)
                            .setSmallIcon(R.mipmap.ic_launcher)
                            .setContentTitle("Harga Pangan Nasional")
                            .setContentText("Pantau terus harga pangan di " + location.getMarketName() + " untuk hari ini.")
                            .setAutoCancel(true)
                            .setPriority(NotificationCompat.PRIORITY_DEFAULT);
            // Tapping the notification opens the launcher screen in a fresh task, clearing
            // whatever task of the app already existed.
            Intent intent = new Intent(this, LauncherActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            // Request code 0 with FLAG_UPDATE_CURRENT makes every run reuse and update the same
            // pending intent rather than create a new one.
            PendingIntent pendingIntent = PendingIntent.getActivity(this, 0 , intent, PendingIntent.FLAG_UPDATE_CURRENT);
            builder.setContentIntent(pendingIntent);

            NotificationManager notificationManager =
                    (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            // Notification id 0 is fixed, so each run replaces the previous reminder instead of
            // stacking a new one.
            notificationManager.notify(0, builder.build());
        }

        getReferences(job);
        // True tells the dispatcher that the fetch started above is still running; it calls
        // jobFinished when it ends.
        return true;
    }

    /**
     * Position of the current response within the concat sequence. It is reset to 0 before each
     * subscription and picks the switch case in onNext.
     */
    private int observerIndex;

    void getReferences(final JobParameters job) {
        Observable<String> callReferences = mServiceApi.getMultipleApiCall(ConfigUrl.allReferences());
        Observable<String> callCommodity = mServiceApi.getMultipleApiCall(ConfigUrl.allCommodity());
        Observable<String> callListImage = mServiceApi.getMultipleApiCall(ConfigUrl.imageCommodityReference());
        Observable<String> getLatestDate = mServiceApi.getMultipleApiCall(ConfigUrl.getLatestDate());

        observerIndex = 0;
        // concat subscribes to each call only after the previous one completes, so results arrive
        // strictly in argument order: references (0), latest date (1), commodity (2), images (3).
        // This is not the order the calls are declared above, and reordering these arguments means
        // renumbering the switch cases. Network work runs on a new thread; results are handled on
        // the main thread, so the counter and the database writes are touched from that thread
        // only.
        Observable.concat(callReferences, getLatestDate, callCommodity, callListImage)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String result) {
                        // A JSONException inside a case is printed and that response is skipped.
                        // The counter still advances, so later responses still reach their own
                        // cases.
                        switch (observerIndex) {
                            case 0:
                                try {
                                    List<Province> provinces = new ArrayList<>();
                                    List<Regency> regencies = new ArrayList<>();
                                    List<Market> markets = new ArrayList<>();

                                    // Flattens a nested tree into three lists: "result" holds
                                    // provinces, each may hold "regencies", and each regency may
                                    // hold "markets". For example, one province with two regencies
                                    // of three markets each gives lists of 1, 2 and 6 items.
                                    JSONArray data = new JSONObject(result).getJSONArray("result");
                                    for (int i = 0; i<data.length(); i++) {
                                        JSONObject iProv = data.getJSONObject(i);
                                        provinces.add(new Province(
                                                iProv.getString("id"),
                                                iProv.getString("name")
                                        ));
                                        // get regencies
                                        if (iProv.has("regencies")) {
                                            JSONArray provRegency = iProv.getJSONArray("regencies");
                                            for (int j = 0; j<provRegency.length(); j++) {
                                                JSONObject iRegency = provRegency.getJSONObject(j);
                                                // The third Regency field is always given an empty
                                                // string; it is not read from the JSON.
                                                regencies.add(new Regency(
                                                        iRegency.getString("id"),
                                                        iRegency.getString("province_id"),
                                                        "",
                                                        iRegency.getString("name")
                                                ));

                                                // get markets
                                                if (iRegency.has("markets")) {
                                                    JSONArray listMarket = iRegency.getJSONArray("markets");
                                                    for (int k = 0; k<listMarket.length(); k++) {
                                                        JSONObject iMarket = listMarket.getJSONObject(k);
                                                        markets.add(new Market(
                                                                iMarket.getString("id"),
                                                                iMarket.getString("province_id"),
                                                                iMarket.getString("regency_id"),
                                                                iMarket.getString("name"),
                                                                iMarket.getString("price_type_id")
                                                        ));
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    // The three lists are written in one call, only after the
                                    // whole tree parses. A missing key anywhere (for example a
                                    // market without "price_type_id") throws before this line, so
                                    // nothing from this response is stored.
                                    mLocalDb.updateAllReference(provinces, regencies, markets);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                break;
                            case 1 :
                                try {
                                    JSONObject object = new JSONObject(result);
                                    // Stores the response's "date" value under the preference key
                                    // "latest_date".
                                    PrefManager.setDataStringToSP(getApplicationContext(), "latest_date", object.getString("date"));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                break;
                            case 2:
                                try {
                                    List<Commodity> commodities = new ArrayList<>();
                                    JSONObject object = new JSONObject(result);
                                    JSONArray data = object.getJSONArray("result");

                                    for (int i = 0; i< data.length(); i++) {
                                        JSONObject obj = data.getJSONObject(i);
                                        // Only entries whose "type" is exactly "commodity" are
                                        // kept. An entry with no "type" key throws and drops the
                                        // whole list.
                                        if (obj.getString("type").equals("commodity")) {
                                            commodities.add(new Commodity(
                                                    obj.getInt("id"),
                                                    obj.getString("name"),
                                                    obj.getString("denom")
                                            ));
                                        }
                                    }

                                    mLocalDb.setRefCommodity(commodities);
                                } catch (JSONException err) {
                                    err.printStackTrace();
                                }
                                break;
                            case 3:
                                try {
                                    List<CommodityImage> images = new ArrayList<>();
                                    JSONArray data = new JSONObject(result).getJSONArray("result");
                                    for (int i = 0; i<data.length(); i++) {
                                        JSONObject iCommodity = data.getJSONObject(i);
                                        images.add(new CommodityImage(
                                                iCommodity.getString("id"),
                                                iCommodity.getString("image"),
                                                iCommodity.getString("name")
                                        ));
                                    }

                                    // Each image entry needs "id", "image" and "name"; the list is
                                    // written only if every entry has all three.
                                    mLocalDb.updateCommodityImage(images);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                break;
                        }

                        // Incremented after every response, including one whose parse failed.
                        observerIndex++;
                    }

                    // An error in any call ends the whole concat: the remaining calls are not made
                    // and onComplete does not run, so no last-update time is recorded, and the job
                    // asks to run again.
                    @Override
                    public void onError(Throwable e) {
                        jobFinished(job, true);
                    }

                    @Override
                    public void onComplete() {
                        // Reached only after all four responses have been handled, even if some
                        // failed to parse. Passing false means this run needs no reschedule.
                        NormevanUpdateDataManager.setLastUpdate();
                        jobFinished(job, false);
                    }
                });
    }

    @Override
    public boolean onStopJob(JobParameters job) {
        // Returning false tells the dispatcher not to retry this run if the system stops it early.
        return false;
    }
}
