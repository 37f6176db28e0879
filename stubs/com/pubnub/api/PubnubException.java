// Stand-in for PubNub's com.pubnub.api.PubnubException (only what w.java names): a client failure.
package com.pubnub.api;

public class PubnubException extends Exception {
}
