package com.pubnub.api;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * This reports each reply for channel b to callback a through successCallback or errorCallback.
 */
class w extends at {

	final p c;
	final Callback a;
	final String b;

	w(p pubnub, Callback callback, String channel) {
		this.c = pubnub;
		this.a = callback;
		this.b = channel;
	}

	@Override
	public void a(h request, PubnubError pubnubError) {
		a.errorCallback(b, pubnubError);
	}

	@Override
	public void a(h request, String responseBody) {
		try {
			// Never runs; keeps the IOException handler below legal
			if (false) {
				throw (IOException) null;
			}
			// An empty array makes get(0) throw JSONException. A first element that is not an
			// array throws ClassCastException, which the last catch handles.
			JSONArray array = new JSONArray(responseBody);
			p.access$2600(c, (JSONArray) array.get(0));
			// Anything thrown inside successCallback is also caught below and goes to
			// errorCallback.
			a.successCallback(b, array);
		} catch (JSONException jsone) {
			a.errorCallback(b,
					PubnubError.a(PubnubError.q, 3));
		} catch (IOException e) {
			a.errorCallback(b,
					PubnubError.a(PubnubError.o, 9,
							responseBody));
		} catch (PubnubException pubnubException) {
			PubnubError pubnubError = p.access$2200(c,
					pubnubException, PubnubError.o, 10,
					responseBody + " : " + pubnubException.toString());
			a.errorCallback(b, pubnubError);
		} catch (Exception e) {
			PubnubError pnErr = PubnubError.a(
					PubnubError.o, 11, responseBody + " : "
							+ e.toString());
			a.errorCallback(b, pnErr);
		}
	}
}
