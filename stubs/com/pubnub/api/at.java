// Stand-in for PubNub's com.pubnub.api.at (only what w.java names): the handler of a request's reply.
package com.pubnub.api;

abstract class at {

    public abstract void a(h request, PubnubError error);

    public abstract void a(h request, String responseBody);
}
