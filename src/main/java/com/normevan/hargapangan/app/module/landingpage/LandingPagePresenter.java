/*
 * Runs the landing screen's background work. It asks the server whether version "3.0.4" is current
 * and tells the view to prompt an update when the JSON "result" is false. It reports whether a
 * CometChat user is logged in and passes a price level on to the inherited location object. It
 * also logs out of CometChat and restarts the landing activity as a fresh task. setupCometChat
 * must run before logout, because logout uses the cometChat field that it sets.
 */
package com.normevan.hargapangan.app.module.landingpage;

import android.content.Intent;
import android.util.Log;

import com.inscripts.cometchat.sdk.CometChat;
import com.inscripts.interfaces.Callbacks;
import com.normevan.hargapangan.app.module.base.presenter.BaseHargaPresenter;
import com.normevan.hargapangan.domain.repository.api.ConfigUrl;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LandingPagePresenter extends BaseHargaPresenter<LandingPageView> {
    /**
     * Stays null until setupCometChat runs, so logout depends on that call coming first.
     */
    private CometChat cometChat;

    @Override
    protected void onDestroy() {

    }

    void checkAppUpdate(){
        mServiceApi.getApiCall(ConfigUrl.checkAppUpdate("3.0.4"))
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        Log.d(TAG, "onResponse: " + ConfigUrl.checkAppUpdate("3.0.4") + response.body());
                        try {
                            // When the HTTP status is unsuccessful, Retrofit gives no body. That
                            // case is turned into a JSONException, so a 500 becomes "HTTP 500" and
                            // takes the same toast path as malformed JSON.
                            if (response.body() == null) throw new JSONException("HTTP " + response.code());
                            JSONObject object = new JSONObject(response.body());
                            // Only an explicit false shows the update prompt. getBoolean throws
                            // when "result" is missing or is not a boolean, and that lands in the
                            // catch.
                            if (!object.getBoolean("result")){
                                getView().onAppUpdate();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            getView().showToast("Internal server error.");
                        }

                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {

                    }
                });
    }

    void setPriceLevel(int level){
        location.setPriceLevel(level);
    }

    void setupCometChat(){
        cometChat = CometChat.getInstance(getView().getContext(), "");
        // for checking user is loggedin or not
        if(CometChat.isLoggedIn()){
            getView().onUserLogedIn(true);
        }else {
            getView().onUserLogedIn(false);
        }
    }

    void logout(){
        getView().showProgressDialog();
        cometChat.logout(new Callbacks() {
            @Override
            public void successCallback(JSONObject jsonObject) {
                // The progress dialog shown before the call is dismissed on both the success path
                // and the failure path.
                getView().dismissProgressDialog();
                Intent restart = new Intent(getView().getContext(), LandingPageActivity.class);
                // CLEAR_TASK together with NEW_TASK drops the whole back stack, so the restarted
                // LandingPageActivity is the only screen left and nothing from the old session can
                // be reached with Back.
                restart.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                getView().getContext().startActivity(restart);
            }

            @Override
            public void failCallback(JSONObject jsonObject) {
                getView().dismissProgressDialog();
                getView().showToast("Tidak dapat logout, coba beberapa saat lagi.");
            }
        });


    }
}
