// Stand-in for the chat service behind the CometChat SDK (com.inscripts): its data (accounts and chat rooms from
// accounts.json, the messages sent) held in memory, one copy per JVM, like a server outside the app.
package com.inscripts.cometchat.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.inscripts.interfaces.Callbacks;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

/** Not an SDK class: the stand-in's own service; public only for InviteUserActivity. */
public final class Server {
    static final List<JSONObject> users = new ArrayList<>();
    static final List<JSONObject> rooms = new ArrayList<>();
    /** One-to-one messages: id, from, to, message, sent. */
    static final List<JSONObject> messages = new ArrayList<>();
    /** Chat room messages: id, room, fromid, message, sent. */
    static final List<JSONObject> roomMessages = new ArrayList<>();
    private static int lastId;

    static {
        try {
            JSONObject data = new JSONObject(new Scanner(Server.class.getResourceAsStream("accounts.json"), "UTF-8")
                    .useDelimiter("\\A").next());
            JSONArray u = data.getJSONArray("users"), r = data.getJSONArray("rooms");
            for (int i = 0; i < u.length(); i++) users.add(u.getJSONObject(i));
            for (int i = 0; i < r.length(); i++) rooms.add(r.getJSONObject(i));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The names of the accounts other than the one logged in to the app of context. */
    public static List<String> otherUserNames(Context context) {
        JSONObject me = CometChat.getInstance(context, "").user;
        List<String> names = new ArrayList<>();
        for (JSONObject u : users) if (u != me) names.add(u.optString("name"));
        return names;
    }

    static JSONObject find(List<JSONObject> list, String key, String value) {
        for (JSONObject o : list) if (o.optString(key).equals(value)) return o;
        return null;
    }

    static int nextId() {
        return ++lastId;
    }

    /** Unix time in seconds, as a string. */
    static String now() {
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    static String sha1(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-1").digest(text.getBytes("UTF-8")))
                hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Builds a JSON object from key, value pairs. */
    static JSONObject json(Object... keyValues) {
        JSONObject o = new JSONObject();
        try {
            for (int i = 0; i < keyValues.length; i += 2) o.put((String) keyValues[i], keyValues[i + 1]);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return o;
    }

    static void put(JSONObject o, String key, Object value) {
        try {
            o.put(key, value);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs r on the main thread 100 ms later, as a network answer comes: after the caller's screen is up. */
    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).postDelayed(r, 100);
    }

    static void reply(final Callbacks callbacks, final boolean success, final JSONObject body) {
        post(() -> {
            if (success) callbacks.successCallback(body);
            else callbacks.failCallback(body);
        });
    }
}
