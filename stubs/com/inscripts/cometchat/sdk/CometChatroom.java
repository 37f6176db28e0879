// Stand-in for the CometChat SDK's chat room client (com.inscripts.cometchat.sdk.CometChatroom): rooms of the
// in-memory Server, joined within the CometChat session of the same app; results come back on the main thread.
package com.inscripts.cometchat.sdk;

import android.content.Context;

import com.inscripts.interfaces.Callbacks;
import com.inscripts.interfaces.SubscribeChatroomCallbacks;

import org.json.JSONArray;
import org.json.JSONObject;

public class CometChatroom {
    private static CometChatroom instance;

    private final CometChat session;

    private CometChatroom(CometChat session) {
        this.session = session;
    }

    public static CometChatroom getInstance(Context context) {
        CometChat session = CometChat.getInstance(context, "");
        if (instance == null || instance.session != session) instance = new CometChatroom(session);
        return instance;
    }

    public void subscribe(boolean mode, final SubscribeChatroomCallbacks callbacks) {
        session.roomSubscriber = callbacks;
        Server.post(() -> {
            if (session.user == null) callbacks.onError(Server.json("code", 401, "message", "Not logged in"));
            else callbacks.gotChatroomList(roomList());
        });
    }

    private JSONObject roomList() {
        JSONObject list = new JSONObject();
        for (JSONObject r : Server.rooms) {
            String id = r.optString("id");
            Server.put(list, "_" + id, Server.json("id", id, "name", r.optString("name"),
                    "online", session.joinedRooms.contains(id) ? "1" : "0", "type", r.optString("type"),
                    "i", "0", "s", "0", "createdby", r.optString("createdby")));
        }
        return list;
    }

    public boolean isSubscribedToChatroom(String id) {
        return session.joinedRooms.contains(id);
    }

    /** password is the SHA-1 (lower-case hex) of the room's password; the empty one for rooms without. */
    public void joinChatroom(String id, String name, String password, Callbacks callbacks) {
        if (session.refused(callbacks)) return;
        JSONObject room = Server.find(Server.rooms, "id", id);
        if (room == null || !Server.sha1(room.optString("password")).equals(password)) {
            Server.reply(callbacks, false, Server.json("code", room == null ? 404 : 402));
            return;
        }
        session.joinedRooms.add(id);
        session.currentRoom = id;
        Server.reply(callbacks, true, Server.json("id", id, "name", room.optString("name")));
    }

    public void sendMessage(String roomId, String message, Callbacks callbacks) {
        if (session.refused(callbacks)) return;
        session.currentRoom = roomId;
        final JSONObject m = Server.json("id", Server.nextId(), "room", roomId, "fromid", session.myId(),
                "message", message, "sent", Server.now());
        Server.roomMessages.add(m);
        Server.reply(callbacks, true, Server.json("id", m.optInt("id")));
        final SubscribeChatroomCallbacks s = session.roomSubscriber;
        final JSONObject echo = entry(m);
        if (s != null) Server.post(() -> s.onMessageReceived(echo));
    }

    /** The room's messages, oldest first; beforeId -1 means all. */
    public void getChatroomChatHistory(long roomId, long beforeId, Callbacks callbacks) {
        if (session.refused(callbacks)) return;
        session.currentRoom = String.valueOf(roomId);
        JSONArray history = new JSONArray();
        for (JSONObject m : Server.roomMessages) {
            if (m.optString("room").equals(session.currentRoom) && (beforeId < 0 || m.optInt("id") < beforeId))
                history.put(entry(m));
        }
        Server.reply(callbacks, true, Server.json("history", history));
    }

    /** A stored room message as the app reads it: the user's own come "from" "Saya". */
    private JSONObject entry(JSONObject m) {
        String fromId = m.optString("fromid");
        String from = fromId.equals(session.myId()) ? "Saya" : Server.find(Server.users, "id", fromId).optString("name");
        return Server.json("id", m.optInt("id"), "from", from, "fromid", fromId,
                "message", m.optString("message"), "sent", m.optString("sent"), "message_type", "10");
    }

    /** Leaves the room last joined, opened or written to. */
    public void unsubscribe() {
        session.joinedRooms.remove(session.currentRoom);
        session.currentRoom = null;
    }

    /** Only the room's creator may delete it; the room subscription then gets the new room list. */
    public void deleteChatroom(String id, Callbacks callbacks) {
        if (session.refused(callbacks)) return;
        JSONObject room = Server.find(Server.rooms, "id", id);
        if (room == null || !room.optString("createdby").equals(session.myId())) {
            Server.reply(callbacks, false, Server.json("code", 403, "message", "Only the creator can delete the room"));
            return;
        }
        Server.rooms.remove(room);
        session.joinedRooms.remove(id);
        Server.reply(callbacks, true, Server.json("id", id));
        final SubscribeChatroomCallbacks s = session.roomSubscriber;
        if (s != null) Server.post(() -> s.gotChatroomList(roomList()));
    }
}
