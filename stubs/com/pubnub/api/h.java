// Stand-in for PubNub's com.pubnub.api.h (only what w.java names): a request.
package com.pubnub.api;

class h {
}
