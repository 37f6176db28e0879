// Stand-in for the chat SDK's (com.inscripts) one-to-one subscription listener.
package com.inscripts.interfaces;

import org.json.JSONObject;

public interface SubscribeCallbacks {
    void gotOnlineList(JSONObject jsonObject);

    void gotAnnouncement(JSONObject jsonObject);

    void gotProfileInfo(JSONObject jsonObject);

    void onActionMessageReceived(JSONObject jsonObject);

    void onMessageReceived(JSONObject jsonObject);

    void onError(JSONObject jsonObject);
}
