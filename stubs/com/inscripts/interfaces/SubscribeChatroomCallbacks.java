// Stand-in for the chat SDK's (com.inscripts) chat room subscription listener.
package com.inscripts.interfaces;

import org.json.JSONObject;

public interface SubscribeChatroomCallbacks {
    void onActionMessageReceived(JSONObject jsonObject);

    void gotChatroomMembers(JSONObject jsonObject);

    void gotChatroomList(JSONObject jsonObject);

    void onError(JSONObject jsonObject);

    void onLeaveChatroom(JSONObject jsonObject);

    void onMessageReceived(JSONObject jsonObject);
}
