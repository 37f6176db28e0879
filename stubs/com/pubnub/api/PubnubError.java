// Stand-in for PubNub's com.pubnub.api.PubnubError (only what w.java names): an error reported to a callback.
package com.pubnub.api;

public class PubnubError {
    static final PubnubError o = new PubnubError();
    static final PubnubError q = new PubnubError();

    static PubnubError a(PubnubError error, int code) {
        return error;
    }

    static PubnubError a(PubnubError error, int code, String message) {
        return error;
    }
}
