/*
 * Turns replies for one channel into callback reports. A good body is parsed as a JSON array,
 * element 0 goes to p.access$2600, and then the full array is passed on.
 */
package com.pubnub.api;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * This reports each reply for the channel to the callback through successCallback or errorCallback.
 */
class w extends at {

	final p pubnub;
	final Callback callback;
	final String channel;

	w(p pubnub, Callback callback, String channel) {
		this.pubnub = pubnub;
		this.callback = callback;
		this.channel = channel;
	}

	@Override
	public void a(h request, PubnubError pubnubError) {
		callback.errorCallback(channel, pubnubError);
	}

	@Override
	public void a(h request, String responseBody) {
		try {
			// Never runs; keeps the IOException handler below legal
			if (false) {
				throw (IOException) null;
			}
			// A body that is not a JSON array, or an empty array at get(0), throws JSONException,
			// which maps to code 3.
			JSONArray array = new JSONArray(responseBody);
			p.access$2600(pubnub, (JSONArray) array.get(0));
			callback.successCallback(channel, array);
		} catch (JSONException jsone) {
			callback.errorCallback(channel,
					PubnubError.a(PubnubError.q, 3));
		} catch (IOException e) {
			callback.errorCallback(channel,
					PubnubError.a(PubnubError.o, 9,
							responseBody));
		} catch (PubnubException pubnubException) {
			PubnubError pubnubError = p.access$2200(pubnub,
					pubnubException, PubnubError.o, 10,
					responseBody + " : " + pubnubException.toString());
			callback.errorCallback(channel, pubnubError);
		} catch (Exception e) {
			// Any other exception ends here, including one thrown by successCallback itself.
			PubnubError pnErr = PubnubError.a(
					PubnubError.o, 11, responseBody + " : "
							+ e.toString());
			callback.errorCallback(channel, pnErr);
		}
	}
}
