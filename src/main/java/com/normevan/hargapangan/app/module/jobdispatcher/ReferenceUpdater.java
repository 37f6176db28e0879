/*
 * Runs as a scheduled background job that refreshes the app's reference data and, when a default
 * location is saved, first posts a reminder notification naming that market. Four API calls are
 * chained so their responses reach one subscriber strictly one after another. The shared
 * observerIndex counter tells onNext which response it is handling: the province, regency and
 * market tree, then the latest date, then the commodity list, then commodity images. Each response
 * is parsed and written to LocalDb or preferences. When all four complete, the last-update time is
 * recorded and the job is reported finished without retry.
 */
package com.normevan.hargapangan.app.module.jobdispatcher;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

import com.firebase.jobdispatcher.JobParameters;
import com.firebase.jobdispatcher.JobService;
import com.normevan.hargapangan.R;
import com.normevan.hargapangan.app.module.launcher.LauncherActivity;
import com.normevan.hargapangan.data.module.commodity.Commodity;
import com.normevan.hargapangan.data.module.commodity.CommodityImage;
import com.normevan.hargapangan.data.module.common.Location;
import com.normevan.hargapangan.data.module.common.Market;
import com.normevan.hargapangan.data.module.common.Province;
import com.normevan.hargapangan.data.module.common.Regency;
import com.normevan.hargapangan.domain.repository.api.ClientAPI;
import com.normevan.hargapangan.domain.repository.api.ConfigUrl;
import com.normevan.hargapangan.domain.repository.api.ServiceAPI;
import com.normevan.hargapangan.domain.repository.db.LocalDb;
import com.normevan.hargapangan.domain.repository.preference.NormevanUpdateDataManager;
import com.normevan.hargapangan.domain.repository.preference.PrefManager;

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

/**
 * onStartJob returns before the network work ends, so the subscriber's onError or onComplete is
 * what finally calls jobFinished for this job.
 */
public class ReferenceUpdater extends JobService {

    public static String TAG = "ReferenceUpdater";
    /**
     * Position of the next response in the concat sequence. It is reset to 0 just before
     * subscribing and incremented after every onNext, so the first response is handled as case 0,
     * the second as case 1, and so on.
     */
    private int observerIndex;

    /**
     * Created with the service instance and used both for reading the saved location and for
     * storing every parsed reference list.
     */
    public LocalDb mLocalDb = new LocalDb();

    /**
     * Retrofit-style client built once per service instance; each getMultipleApiCall returns the
     * raw response body as a String observable.
     */
    public ServiceAPI mServiceApi = ClientAPI.getClient().create(ServiceAPI.class);

    @Override
    public boolean onStartJob(JobParameters job) {

        // A null location means no default market has been chosen yet, so the reminder is skipped
        // but the data refresh below still runs.
        Location mLocation=mLocalDb.getLocation();
        if(mLocation!=null){
            // setAutoCancel removes the notification once the user taps it, and the tap opens
            // LauncherActivity through the PendingIntent set below.
            NotificationCompat.Builder mBuilder =
                    new NotificationCompat.Builder(this)
                            .setSmallIcon(R.mipmap.ic_launcher)
                            .setContentTitle("Harga Pangan Nasional")
                            .setContentText("Pantau terus harga pangan di " + mLocation.getMarketName() + " untuk hari ini.")
                            .setAutoCancel(true)
                            .setPriority(NotificationCompat.PRIORITY_DEFAULT);
            // Creates an Intent for the Activity
            Intent notifyIntent = new Intent(this, LauncherActivity.class);
            // Sets the Activity to start in a new, empty task
            notifyIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                    Intent.FLAG_ACTIVITY_CLEAR_TASK);
            // Creates the PendingIntent
            PendingIntent notifyPendingIntent =
                    PendingIntent.getActivity(
                            this,
                            0,
                            notifyIntent,
                            PendingIntent.FLAG_UPDATE_CURRENT
                    );

            // Puts the PendingIntent into the notification builder
            mBuilder.setContentIntent(notifyPendingIntent);
            // Because the ID remains unchanged, the existing notification is
            // updated.
            NotificationManager mNotifyMgr =
                    (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            mNotifyMgr.notify(
                    0,
                    mBuilder.build());
        }

        // Called unconditionally, so a first run with no saved location still fills the reference
        // tables.
        getReferences(job);


        // The fetch is still running; it calls jobFinished when it ends.
        return true;
    }

    /**
     * Network calls run on a new thread. onNext, and so all JSON parsing and LocalDb writes, runs
     * on the main thread.
     */
    void getReferences(final JobParameters job) {
        Observable<String> callReferences = mServiceApi.getMultipleApiCall(ConfigUrl.allReferences());
        Observable<String> callCommodity = mServiceApi.getMultipleApiCall(ConfigUrl.allCommodity());
        Observable<String> callListImage = mServiceApi.getMultipleApiCall(ConfigUrl.imageCommodityReference());
        Observable<String> getLatestDate = mServiceApi.getMultipleApiCall(ConfigUrl.getLatestDate());
        observerIndex = 0;
        // concat subscribes to each source only after the previous one completes, which fixes the
        // order as references, latest date, commodity, images. The switch below depends on that
        // order and on each call emitting exactly one string. Reordering these arguments means
        // reordering the cases.
        Observable.concat(callReferences, getLatestDate, callCommodity, callListImage)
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
                                try{

                                    List<Province> provinces = new ArrayList<>();
                                    List<Regency> regencies = new ArrayList<>();
                                    List<Market> markets = new ArrayList<>();

                                    // Expected shape: result is an array of provinces, each
                                    // optionally holding regencies, each optionally holding
                                    // markets, flattened into three lists. For example, one
                                    // province with two regencies of three markets each yields
                                    // lists of sizes 1, 2 and 6.
                                    JSONObject object = new JSONObject(s);
                                    JSONArray jArray = object.getJSONArray("result");
                                    for (int pro = 0; pro < jArray.length(); pro++) {
                                        JSONObject provinceObj = jArray.getJSONObject(pro);
                                        provinces.add(new Province(provinceObj.getString("id"),
                                                provinceObj.getString("name")));
                                        if (provinceObj.has("regencies")) {
                                            JSONArray jArrayReg = provinceObj.getJSONArray("regencies");
                                            for (int reg = 0; reg < jArrayReg.length(); reg++) {
                                                JSONObject regObj = jArrayReg.getJSONObject(reg);
                                                regencies.add(new Regency(regObj.getString("id"),
                                                        regObj.getString("province_id"),
                                                        "",
                                                        regObj.getString("name")));
                                                if (regObj.has("markets")) {
                                                    JSONArray jArrayMar = regObj.getJSONArray("markets");
                                                    for (int mar = 0; mar < jArrayMar.length(); mar++) {
                                                        JSONObject marObj = jArrayMar.getJSONObject(mar);
                                                        markets.add(new Market(marObj.getString("id"),
                                                                marObj.getString("province_id"),
                                                                marObj.getString("regency_id"),
                                                                marObj.getString("name"),
                                                                marObj.getString("price_type_id")));
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    // Reached only if the whole response parsed. A JSONException
                                    // anywhere, such as a missing id or name, skips this write and
                                    // leaves the stored references as they were.
                                    mLocalDb.updateAllReference(provinces, regencies, markets);
                                }catch (JSONException e){
                                    e.printStackTrace();
                                }
                                break;
                            case 1:
                                try{
                                    JSONObject jObj = new JSONObject(s);
                                    // Keeps the server's latest date string in shared preferences
                                    // under the key latest_date.
                                    PrefManager.setDataStringToSP(getApplicationContext(),
                                            "latest_date",
                                            jObj.getString("date"));
                                }catch (JSONException e){
                                    e.printStackTrace();
                                }
                                break;
                            case 2:
                                try{
                                    List<Commodity> commodities = new ArrayList<>();
                                    JSONObject objRefCommodity = new JSONObject(s);
                                    JSONArray jArrayRefCommodity = objRefCommodity.getJSONArray("result");
                                    for (int i = 0; i < jArrayRefCommodity.length(); i++) {
                                        JSONObject jObjRefCommodity = jArrayRefCommodity.getJSONObject(i);
                                        // Only entries whose type is commodity are kept; other
                                        // types in the same result are dropped. A missing type
                                        // field throws and discards the whole list.
                                        if (jObjRefCommodity.getString("type").equals("commodity")) {
                                            commodities.add(new Commodity(jObjRefCommodity.getInt("id"), jObjRefCommodity.getString("name"), jObjRefCommodity.getString("denom")));
                                        }
                                    }
                                    mLocalDb.setRefCommodity(commodities);
                                }catch (JSONException e){
                                    e.printStackTrace();
                                }
                                break;
                            case 3:
                                try {
                                    List<CommodityImage> images = new ArrayList<>();
                                    JSONObject jObj = new JSONObject(s);
                                    JSONArray jArray = jObj.getJSONArray("result");
                                    for (int i = 0; i < jArray.length(); i++){
                                        JSONObject obj = jArray.getJSONObject(i);
                                        // Every item must have id, image and name. One missing
                                        // field throws and skips updateCommodityImage for the
                                        // whole batch.
                                        images.add(new CommodityImage(obj.getString("id"),
                                                obj.getString("image"),
                                                obj.getString("name")));
                                    }
                                    mLocalDb.updateCommodityImage(images);
                                }catch (JSONException e){
                                    e.printStackTrace();
                                }

                                break;

                            default:
                                break;
                        }
                        // Advances even when parsing failed, so a bad response does not push later
                        // responses into the wrong case.
                        observerIndex++;
                    }

                    // Per RxJava, an error ends the chain. The remaining calls are not made and
                    // onComplete is not called, so the last-update mark stays as it was, and the job
                    // asks to run again.
                    @Override
                    public void onError(Throwable e) {
                        jobFinished(job, true);
                    }

                    @Override
                    public void onComplete() {
                        // Reached only after all four calls succeeded at the network level. Parse
                        // failures inside onNext do not stop it, so the mark is set even if a list
                        // was not stored.
                        NormevanUpdateDataManager.setLastUpdate();
                        // false reports the work as done, so the dispatcher does not reschedule
                        // this run.
                        jobFinished(job, false);
                    }
                });
    }

    @Override
    public boolean onStopJob(JobParameters jobParameters) {
        // Returning false means a job the system stops early is not rescheduled.
        return false;
    }

}
