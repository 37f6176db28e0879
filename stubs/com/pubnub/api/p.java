// Stand-in for PubNub's com.pubnub.api.p (only what w.java names): the client.
package com.pubnub.api;

import org.json.JSONArray;

class p {

    static void access$2600(p pubnub, JSONArray timetokens) throws PubnubException {
    }

    static PubnubError access$2200(p pubnub, PubnubException e, PubnubError error, int code, String message) {
        return PubnubError.a(error, code, message);
    }
}
