// Stand-in for PubNub's com.pubnub.api.Callback (only what w.java names): receives a channel's replies.
package com.pubnub.api;

public abstract class Callback {

    public void successCallback(String channel, Object message) {
    }

    public void errorCallback(String channel, PubnubError error) {
    }
}
