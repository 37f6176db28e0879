// Stand-in for the CometChat SDK's one-to-one chat client (com.inscripts.cometchat.sdk.CometChat): the session of
// one app (login, subscriptions) against the in-memory Server; results come back on the main thread.
package com.inscripts.cometchat.sdk;

import android.content.Context;

import com.inscripts.enums.StatusOption;
import com.inscripts.interfaces.Callbacks;
import com.inscripts.interfaces.SubscribeCallbacks;
import com.inscripts.interfaces.SubscribeChatroomCallbacks;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

public class CometChat {
    /** The session of the current Application; a new Application context starts a new, logged-out one. */
    private static CometChat instance;

    private final Context app;
    /** The logged-in account, null when logged out. */
    JSONObject user;
    SubscribeCallbacks subscriber;
    // The chat room side of the session, used by CometChatroom.
    SubscribeChatroomCallbacks roomSubscriber;
    final Set<String> joinedRooms = new HashSet<>();
    String currentRoom;

    private CometChat(Context app) {
        this.app = app;
    }

    public static CometChat getInstance(Context context, String apiKey) {
        Context app = context.getApplicationContext();
        if (instance == null || instance.app != app) instance = new CometChat(app);
        return instance;
    }

    public static boolean isLoggedIn() {
        return instance != null && instance.user != null;
    }

    /**
     * siteUrl is ignored and no network request is made: the name and password are checked against
     * Server's in-memory accounts instead of the site the real SDK contacts.
     */
    public void login(String siteUrl, String username, String password, Callbacks callbacks) {
        JSONObject account = Server.find(Server.users, "username", username);
        if (account != null && account.optString("password").equals(password)) {
            user = account;
            Server.reply(callbacks, true, Server.json("id", account.optString("id")));
        } else {
            Server.reply(callbacks, false, Server.json("code", 401, "message", "Wrong username or password"));
        }
    }

    public void logout(Callbacks callbacks) {
        user = null;
        subscriber = null;
        roomSubscriber = null;
        joinedRooms.clear();
        currentRoom = null;
        Server.reply(callbacks, true, Server.json("message", "Logged out"));
    }

    /** Replies a failure when nobody is logged in; true then. */
    boolean refused(Callbacks callbacks) {
        if (user != null) return false;
        Server.reply(callbacks, false, Server.json("code", 401, "message", "Not logged in"));
        return true;
    }

    String myId() {
        return user.optString("id");
    }

    public void subscribe(boolean mode, final SubscribeCallbacks callbacks) {
        subscriber = callbacks;
        Server.post(() -> {
            if (user == null) {
                callbacks.onError(Server.json("code", 401, "message", "Not logged in"));
                return;
            }
            callbacks.gotProfileInfo(Server.json("id", myId(), "n", user.optString("name"),
                    "m", user.optString("message"), "s", user.optString("status")));
            JSONObject online = new JSONObject();
            for (JSONObject u : Server.users) {
                if (u == user) continue;
                Server.put(online, "_" + u.optString("id"), Server.json("id", u.optString("id"),
                        "n", u.optString("name"), "a", "", "s", u.optString("status"),
                        "m", u.optString("message"), "ls", Server.now()));
            }
            callbacks.gotOnlineList(online);
        });
    }

    public void sendMessage(String toId, String message, Callbacks callbacks) {
        if (refused(callbacks)) return;
        final JSONObject m = Server.json("id", Server.nextId(), "from", myId(), "to", toId,
                "message", message, "sent", Server.now());
        Server.messages.add(m);
        Server.reply(callbacks, true, Server.json("id", m.optInt("id"), "m", message));
        final SubscribeCallbacks s = subscriber;
        if (s != null) Server.post(() -> s.onMessageReceived(Server.json("id", m.optInt("id"),
                "from", m.optString("from"), "to", toId, "self", "1", "message", message,
                "old", "0", "sent", m.optString("sent"), "message_type", "10")));
    }

    /** The messages between the logged-in user and userId, oldest first; beforeId -1 means all. */
    public void getChatHistory(long userId, long beforeId, Callbacks callbacks) {
        if (refused(callbacks)) return;
        String other = String.valueOf(userId);
        JSONArray history = new JSONArray();
        for (JSONObject m : Server.messages) {
            boolean mine = m.optString("from").equals(myId()) && m.optString("to").equals(other);
            boolean theirs = m.optString("from").equals(other) && m.optString("to").equals(myId());
            if ((mine || theirs) && (beforeId < 0 || m.optInt("id") < beforeId)) {
                history.put(Server.json("id", m.optInt("id"), "from", m.optString("from"),
                        "message", m.optString("message"), "self", mine ? "1" : "0", "old", "1",
                        "sent", m.optString("sent"), "direction", mine ? "1" : "0", "message_type", "10"));
            }
        }
        Server.reply(callbacks, true, Server.json("history", history));
    }

    public void setStatus(StatusOption option, Callbacks callbacks) {
        if (refused(callbacks)) return;
        Server.put(user, "status", option.name().toLowerCase(Locale.ROOT));
        Server.reply(callbacks, true, Server.json("status", user.optString("status")));
    }

    public void setStatusMessage(String message, Callbacks callbacks) {
        if (refused(callbacks)) return;
        Server.put(user, "message", message);
        Server.reply(callbacks, true, Server.json("message", message));
    }
}
