/*
 * Drives the landing screen: it asks the server whether this build needs updating, stores a chosen
 * price level, and handles chat login state and logout through the CometChat SDK. setupCometChat
 * must run before logout, because logout uses the instance it stores. Results reach the view
 * through callbacks, so each outcome is a view call rather than a return value.
 */
package com.prineria.pihpsnasional.app.module.landingpage;

import android.content.Intent;
import android.util.Log;

import com.prineria.pihpsnasional.app.module.base.presenter.BaseHargaPresenter;
import com.prineria.pihpsnasional.domain.repository.api.ConfigUrl;
import com.inscripts.cometchat.sdk.CometChat;
import com.inscripts.interfaces.Callbacks;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LandingPagePresenter extends BaseHargaPresenter<LandingPageView> {

    /**
     * Set only by setupCometChat and null until then.
     */
    private CometChat cometChat;

    void checkAppUpdate() {
        // Sends the version literal to the update-check endpoint; a body such as {"result": false}
        // makes the view show its update prompt, while true does nothing.
        mServiceApi.getApiCall(ConfigUrl.checkAppUpdate("3.0.4")).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                Log.d(TAG,  "onResponse: " + ConfigUrl.checkAppUpdate("3.0.4") + response.body());
                try {
                    // Retrofit leaves body() null for unsuccessful responses, so this sends them
                    // down the same JSONException path as malformed JSON, ending in the error
                    // toast.
                    if (response.body() == null) throw new JSONException("HTTP " + response.code());
                    JSONObject jsonObject = new JSONObject(response.body());
                    boolean result = jsonObject.getBoolean("result");
                    if (!result) {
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

    void setPriceLevel(int level) {
        location.setPriceLevel(level);
    }

    void setupCometChat() {
        cometChat = CometChat.getInstance(getView().getContext(),"");
        if (CometChat.isLoggedIn()) {
            getView().onUserLogedIn(true);
        } else {
            getView().onUserLogedIn(false);
        }
    }

    void logout() {
        getView().showProgressDialog();
        cometChat.logout(new Callbacks() {

            @Override
            public void successCallback(JSONObject jsonObject) {
                getView().dismissProgressDialog();
                Intent restart = new Intent(getView().getContext(), LandingPageActivity.class);
                // NEW_TASK with CLEAR_TASK drops the whole back stack, so after a successful
                // logout the landing page starts again fresh.
                restart.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                getView().getContext().startActivity(restart);
            }

            @Override
            public void failCallback(JSONObject jsonObject) {
                getView().dismissProgressDialog();
                getView().showToast("Tidak dapat logout, coba beberapa saat lagi.");
            }
        });
    }

    @Override
    protected void onDestroy() {

    }
}
