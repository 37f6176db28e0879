/*
 * Hosts a three-tab chat screen and keeps local Realm storage in step with two CometChat
 * subscriptions. One-to-one events replace the stored online-user list, store each incoming
 * message and forward profile details. Chatroom events pass on the room list, replace the stored
 * members and store group messages not already kept. After each change the activity sends a
 * broadcast with a named action, such as broadcast_chat, buble_chat, broadcast_group, grup_member
 * or buble_grup_chat, for any listening component to act on. The activity's own Realm instance
 * lives from onCreate to onDestroy, while most callbacks open and close a temporary instance.
 */
package com.normevan.hargapangan.app.module.chat.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.MenuItem;
import android.widget.Toast;

import com.inscripts.cometchat.sdk.CometChat;
import com.inscripts.cometchat.sdk.CometChatroom;
import com.inscripts.interfaces.SubscribeCallbacks;
import com.inscripts.interfaces.SubscribeChatroomCallbacks;
import com.normevan.hargapangan.R;
import com.normevan.hargapangan.app.module.base.activity.BaseActivity;
import com.normevan.hargapangan.app.module.chat.adapter.TabChatHeaderAdapter;
import com.normevan.hargapangan.app.module.chat.helper.Function;
import com.normevan.hargapangan.app.module.chat.helper.Konstanta;
import com.normevan.hargapangan.app.module.chat.model.E_Chat;
import com.normevan.hargapangan.app.module.chat.model.E_ChatRoom;
import com.normevan.hargapangan.app.module.chat.model.E_UserChat;
import com.normevan.hargapangan.app.module.chat.model.E_UserChatRoom;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class ChatDahsboardActivity extends BaseActivity {

    private TabLayout tabLayout;
    private ViewPager mViewPager;
    private CometChat cometChat;
    private CometChatroom cometChatroom;
    /**
     * Used directly only by gotChatroomMembers; every other callback opens its own instance.
     */
    private Realm realm;
    private final String TAG = getClass().getSimpleName();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_dahsboard);

        // Opened before the subscriptions start, so gotChatroomMembers has an instance to write to
        // when it fires.
        realm = Realm.getDefaultInstance();

        initToolbar("Chat");
        initViewPager();

        initCometChat();

        initGrupChat();
    }

    private void initViewPager(){
        TabChatHeaderAdapter tabChatHeaderAdapter = new TabChatHeaderAdapter(
            getSupportFragmentManager(), 3, 0);

        mViewPager = (ViewPager)findViewById(R.id.container);
        tabLayout = (TabLayout)findViewById(R.id.tabs);

        mViewPager.setAdapter(tabChatHeaderAdapter);
        // The pager keeps up to this many pages on each side of the current one, so with three
        // tabs every page stays alive once it has been created.
        mViewPager.setOffscreenPageLimit(3);
        tabLayout.setupWithViewPager(mViewPager);

        // Icons are set after setupWithViewPager, which rebuilds the tabs from the adapter and
        // would drop earlier icons; getTabAt returns null for a missing position, so the adapter
        // must supply at least three pages.
        tabLayout.getTabAt(0).setIcon(ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_question_answer_accent));
        tabLayout.getTabAt(1).setIcon(ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_group_accent));
        tabLayout.getTabAt(2).setIcon(ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_account_circle_accent));
    }

    private void initCometChat(){
        cometChat = CometChat.getInstance(getApplicationContext(), "");
        cometChat.subscribe(true, new SubscribeCallbacks() {
            @Override
            public void gotOnlineList(JSONObject jsonObject) {
                Log.i(TAG, "gotOnlineList: "+jsonObject.toString());
                // A temporary instance is used and closed at the end of this callback instead of
                // the activity's field.
                Realm temp = Realm.getDefaultInstance();
                // The begin and commit guards keep one transaction around the delete and all
                // inserts, so readers see either the old list or the new one.
                if(!temp.isInTransaction()){ temp.beginTransaction();}
                // Deleting every online_chat_user row before inserting replaces the list rather
                // than merging it; an empty JSON object leaves no online users stored.
                temp.where(E_UserChat.class).equalTo("tipe", "online_chat_user").findAll().deleteAllFromRealm();

                // Each key maps to one user object; a user without any of id, n, a, s, m or ls
                // throws, is logged and skipped, and the remaining users are still inserted.
                Iterator<?> keys = jsonObject.keys();
                while( keys.hasNext() ) {
                    String key = (String)keys.next();
                    try {
                        JSONObject user = jsonObject.getJSONObject(key);
                        temp.insert(new E_UserChat(user.getString("id"), user.getString("n"), user.getString("a"), user.getString("s"), user.getString("m"), user.getString("ls"), "online_chat_user"));
                        Log.i(TAG, "gotOnlineList: "+user.getString("n"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                if(temp.isInTransaction()){ temp.commitTransaction();}
                temp.close();
                // Sent only after commit and close, so a receiver that reads Realm finds the new
                // list.
                Intent intent = new Intent("broadcast_chat");
                sendBroadcast(intent);
            }

            @Override
            public void gotAnnouncement(JSONObject jsonObject) {

            }

            @Override
            public void onMessageReceived(JSONObject jsonObject) {
                Log.i("JSON", "OnMessageRec "+jsonObject.toString());
                try {
                    // The chat partner: recipient for own messages, sender otherwise
                    String partner = "";
                    // Any self value other than "0" or "1" leaves partner at its empty default.
                    switch (jsonObject.getString("self")){
                        case "0":
                            partner = jsonObject.getString("from");
                            break;
                        case "1":
                            partner = jsonObject.getString("to");
                            break;
                        default:
                            break;
                    }
                    // A missing field among id, from, message, self, old, sent or message_type
                    // throws here, before Realm is opened, so the message is neither stored nor
                    // broadcast.
                    E_Chat chat = new E_Chat(
                        jsonObject.getInt("id"),
                        jsonObject.getString("from"),
                        jsonObject.getString("message"),
                        jsonObject.getString("self"),
                        jsonObject.getString("old"),
                        jsonObject.getString("sent"),
                        "",
                        jsonObject.getString("message_type"),
                        Konstanta.PESAN_TERKIRIM,
                        partner
                    );
                    Realm realm = Realm.getDefaultInstance();
                    if(!realm.isInTransaction()){ realm.beginTransaction();}
                    realm.insert(chat);
                    if(realm.isInTransaction()){ realm.commitTransaction();}
                    realm.close();
                    Intent intent = new Intent("buble_chat");
                    // Only messages from others (self "0") carry the chat as the data extra; for
                    // own messages the broadcast has no extra, so receivers must handle its
                    // absence.
                    if(jsonObject.getString("self").equals("0")) {
                        intent.putExtra("data", chat);
                    }
                    sendBroadcast(intent);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onActionMessageReceived(JSONObject jsonObject) {

            }

            @Override
            public void onError(JSONObject jsonObject) {
                // Every error reported by this subscription only shows a short toast; nothing is
                // retried or stored.
                Toast.makeText(getApplicationContext(), "Terjadi kesalahan data", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void gotProfileInfo(JSONObject jsonObject) {
                Log.i("Set", "JSONObj gotProfileInfo "+jsonObject.toString());
                try {
                    // The id is saved under id_chat_user before the other fields are read, so it
                    // is kept even when n, m or s is missing and the catch shows the error toast.
                    Function.setDataStringToSP(getApplicationContext(), "id_chat_user", jsonObject.getString("id"));
                    String name    = jsonObject.getString("n");
                    String message = jsonObject.getString("m");
                    String status  = jsonObject.getString("s");
                    // Name, message and status go out only as string extras of broadcast_profile
                    // and are not stored.
                    Intent intent = new Intent("broadcast_profile");
                    intent.putExtra("name", name);
                    intent.putExtra("message", message);
                    intent.putExtra("status", status);
                    sendBroadcast(intent);
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(getApplicationContext(), "Terjadi kesalahan data", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void initGrupChat() {
        cometChatroom = CometChatroom.getInstance(getApplicationContext());
        cometChatroom.subscribe(true, new SubscribeChatroomCallbacks() {
            @Override
            public void gotChatroomList(JSONObject jsonObject) {
                Log.i(TAG, "gotChatroomList : "+jsonObject.toString());
                Iterator<?> keys = jsonObject.keys();
                // Rooms are not stored; they are collected and sent as the model extra, and a room
                // lacking any of id, name, online, type, i, s or createdby is skipped.
                ArrayList<E_UserChatRoom> model  = new ArrayList<>();
                while( keys.hasNext() ) {
                    String key = (String)keys.next();
                    try {
                        JSONObject room = jsonObject.getJSONObject(key);
                        model.add(new E_UserChatRoom(
                            room.getString("id"),
                            room.getString("name"),
                            room.getString("online"),
                            room.getString("type"),
                            room.getString("i"),
                            room.getString("s"),
                            room.getString("createdby")
                        ));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                Intent intent = new Intent("broadcast_group");
                // The ArrayList goes in as a Serializable, so every E_UserChatRoom in it must be
                // serializable for the intent to be delivered.
                intent.putExtra("model", model);
                sendBroadcast(intent);
            }

            @Override
            public void gotChatroomMembers(JSONObject jsonObject) {
                Log.i(TAG, "gotChatroomMembers : "+jsonObject.toString());
                // Unlike the other callbacks, this one writes through the activity's Realm field
                // and begins a transaction without checking, so no transaction may already be open
                // on that instance.
                realm.beginTransaction();
                // Clearing every member_chat_user row first means the stored members always match
                // the latest list, not a union of lists.
                realm.where(E_UserChat.class).equalTo("tipe", "member_chat_user").findAll().deleteAllFromRealm();

                Iterator<?> keys = jsonObject.keys();
                while( keys.hasNext() ) {
                    String key = (String)keys.next();
                    try {
                        JSONObject member = jsonObject.getJSONObject(key);
                        realm.insert(new E_UserChat(
                                member.getString("id"),
                                member.getString("n"),
                                member.getString("b")
                        ));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                realm.commitTransaction();
                // Carries no extras; receivers must read the members back from Realm.
                Intent intent = new Intent("grup_member");
                sendBroadcast(intent);
            }

            @Override
            public void onMessageReceived(JSONObject jsonObject) {
                Log.i(TAG, "onMessageReceived ChatGroup : "+jsonObject.toString());
                // Opened per message and closed in finally, whether parsing succeeds or fails.
                Realm temp = Realm.getDefaultInstance();
                try {
                    if(!temp.isInTransaction()){ temp.beginTransaction();}
                    E_ChatRoom model = new E_ChatRoom(
                        jsonObject.getInt("id"),
                        jsonObject.getString("from"),
                        jsonObject.getString("fromid"),
                        jsonObject.getString("message"),
                        jsonObject.getString("sent"),
                        jsonObject.getString("message_type"),
                        "",
                        true
                    );
                    // For example, if message id 42 arrives twice, the second lookup finds one
                    // row, so nothing is inserted or broadcast, yet the transaction is still
                    // committed.
                    RealmResults<E_ChatRoom> data = temp.where(E_ChatRoom.class).equalTo("id", Integer.valueOf(model.getId())).findAll();
                    // Only store and announce messages not seen before
                    if(data.size() == 0) {
                        temp.insert(model);
                        Intent intent = new Intent("buble_grup_chat").putExtra("data", model);
                        sendBroadcast(intent);
                    }
                    if(temp.isInTransaction()){ temp.commitTransaction();}
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A missing field throws after the transaction has begun, so it is cancelled
                    // here before finally closes the instance.
                    if(temp.isInTransaction()){ temp.cancelTransaction();}
                } finally {
                    temp.close();
                }
            }

            @Override
            public void onActionMessageReceived(JSONObject jsonObject) {
                Log.i(TAG, "onActionMessageReceived : "+jsonObject.toString());
            }

            @Override
            public void onError(JSONObject jsonObject) {
                Log.i(TAG, "onError : "+jsonObject.toString());
            }

            @Override
            public void onLeaveChatroom(JSONObject jsonObject) {
                Log.i(TAG, "onLeaveChatroom : "+jsonObject.toString());
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes only the instance opened in onCreate; the temporary instances are closed inside
        // their callbacks.
        realm.close();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every selected menu item is treated as a back press, and returning true marks it
        // handled.
        onBackPressed();
        return true;
    }
}
