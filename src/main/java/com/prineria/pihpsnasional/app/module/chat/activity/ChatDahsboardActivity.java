/*
 * Shows a three-tab chat screen and subscribes to one-to-one and chatroom events from the
 * CometChat SDK. Each callback parses the JSON it gets, stores online users, members and messages
 * in Realm where needed, and then sends a broadcast whose action string tells listeners what
 * changed; some broadcasts carry the data as extras, others only signal that Realm should be
 * re-read. The activity holds one Realm opened in onCreate and closed in onDestroy, which only the
 * member-list callback writes through; the other callbacks open and close their own instance.
 * onCreate must set the layout before initViewPager looks up its views.
 */
package com.prineria.pihpsnasional.app.module.chat.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.MenuItem;
import android.widget.Toast;

import com.prineria.pihpsnasional.R;
import com.prineria.pihpsnasional.app.module.base.activity.BaseActivity;
import com.prineria.pihpsnasional.app.module.chat.adapter.TabChatHeaderAdapter;
import com.prineria.pihpsnasional.app.module.chat.helper.Function;
import com.prineria.pihpsnasional.app.module.chat.helper.Konstanta;
import com.prineria.pihpsnasional.app.module.chat.model.E_Chat;
import com.prineria.pihpsnasional.app.module.chat.model.E_ChatRoom;
import com.prineria.pihpsnasional.app.module.chat.model.E_UserChat;
import com.prineria.pihpsnasional.app.module.chat.model.E_UserChatRoom;
import com.inscripts.cometchat.sdk.CometChat;
import com.inscripts.cometchat.sdk.CometChatroom;
import com.inscripts.interfaces.SubscribeCallbacks;
import com.inscripts.interfaces.SubscribeChatroomCallbacks;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ChatDahsboardActivity extends BaseActivity {
    private Realm realm;
    private CometChat cometChat;
    private CometChatroom cometChatroom;
    /**
     * Simple name of the runtime class, used as the log tag.
     */
    private final String TAG = this.getClass().getSimpleName();

    private TabLayout tabLayout;
    private ViewPager mViewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_dahsboard);

        // Stays open for the activity's lifetime and is closed in onDestroy; gotChatroomMembers
        // writes through it.
        realm = Realm.getDefaultInstance();
        initToolbar("Chat");
        initViewPager();
        initCometChat();
        initGrupChat();

    }

    private void initViewPager() {
        // setupWithViewPager makes one tab per adapter page, so the three getTabAt icon calls
        // below depend on the adapter giving three pages.
        TabChatHeaderAdapter mTabsAdapter = new TabChatHeaderAdapter(getSupportFragmentManager(), 3, 0);
        mViewPager = (ViewPager) findViewById(R.id.container);
        tabLayout = (TabLayout) findViewById(R.id.tabs);
        mViewPager.setAdapter(mTabsAdapter);
        // A limit of 3 keeps the other pages of the three-tab pager alive instead of destroying
        // them when they scroll off screen.
        mViewPager.setOffscreenPageLimit(3);
        tabLayout.setupWithViewPager(mViewPager);
        tabLayout.getTabAt(0).setIcon(ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_question_answer_accent));
        tabLayout.getTabAt(1).setIcon(ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_group_accent));
        tabLayout.getTabAt(2).setIcon(ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_account_circle_accent));
    }

    private void initCometChat() {
        //init cometchat
        cometChat = CometChat.getInstance(getApplicationContext(), "");

        //Subscribe untuk menerima data subscribe cometcaht dari SDK
        cometChat.subscribe(true, new SubscribeCallbacks() {
            // Replaces the stored online user list: rows tagged online_chat_user are deleted, then
            // one E_UserChat is inserted per key of the payload, each built from that key's nested
            // object. An entry missing any of its keys is logged and skipped while the others are
            // still inserted.
            @Override
            public void gotOnlineList(JSONObject jsonObject) {
                Log.i(TAG, "gotOnlineList: " + jsonObject.toString());

                //A. Simpan di realm data-data user yang online
                Realm realm = Realm.getDefaultInstance();
                // Begins only when no transaction is open and commits only when one is, so the
                // delete and all inserts land in one transaction.
                if (!realm.isInTransaction())
                    realm.beginTransaction();
                realm.where(E_UserChat.class).equalTo("tipe", "online_chat_user").findAll().deleteAllFromRealm();
                Iterator<String> keys = jsonObject.keys();
                while (keys.hasNext()) {
                    JSONObject user = null;
                    try {
                        user = jsonObject.getJSONObject(keys.next());
                        E_UserChat obj = new E_UserChat(
                                user.getString("id"),
                                user.getString("n"),
                                user.getString("a"),
                                user.getString("s"),
                                user.getString("m"),
                                user.getString("ls"),
                                "online_chat_user");
                        realm.insert(obj);
                        Log.i(TAG, "gotOnlineList: " + user.getString("n"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                if (realm.isInTransaction())
                    realm.commitTransaction();
                realm.close();

                //B. broadcast data jsonobj. trs gabung di fragment chat (getdata untuk listcomment)
                Intent intent = new Intent("broadcast_chat");
                // The broadcast has no extras; receivers must read the online users back from
                // Realm.
                sendBroadcast(intent);
            }

            @Override
            public void gotAnnouncement(JSONObject jsonObject) {

            }

            // Saves the profile's id to shared preferences under id_chat_user, then broadcasts the
            // n, m and s values as name, message and status extras. The id is saved before the
            // other keys are read, so a payload missing one of them still stores the id but sends
            // no broadcast and shows a toast instead.
            @Override
            public void gotProfileInfo(JSONObject jsonObject) {
                String name = "";
                String message = "";
                String status = "";
                Log.i("Set", "JSONObj gotProfileInfo " + jsonObject.toString());
                try {
                    Function.setDataStringToSP(getApplicationContext(),
                            "id_chat_user",
                            jsonObject.getString("id"));
                    name = jsonObject.getString("n");
                    message = jsonObject.getString("m");
                    status = jsonObject.getString("s");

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

            @Override
            public void onActionMessageReceived(JSONObject jsonObject) {

            }

            @Override
            public void onMessageReceived(JSONObject jsonObject) {
                Log.i("JSON", "OnMessageRec " + jsonObject.toString());
                String user_id = "";
                try {
                    // The peer id comes from the from field when self is "0" and from the to field
                    // when it is "1"; any other value leaves it empty. For example self "1" with
                    // to "42" stores the message under peer 42.
                    switch (jsonObject.getString("self")) {
                        case "0":
                            user_id = jsonObject.getString("from");
                            break;
                        case "1":
                            user_id = jsonObject.getString("to");
                            break;
                        default:
                            break;
                    }
                    // Stored with status Konstanta.PESAN_TERKIRIM; a missing field throws before
                    // anything is written, so such a message is neither stored nor broadcast.
                    E_Chat obj = new E_Chat(
                            jsonObject.getInt("id"),
                            jsonObject.getString("from"),
                            jsonObject.getString("message"),
                            jsonObject.getString("self"),
                            jsonObject.getString("old"),
                            jsonObject.getString("sent"),
                            "",
                            jsonObject.getString("message_type"),
                            Konstanta.PESAN_TERKIRIM,
                            user_id
                    );

                    //A. Simpan di realm chat
                    Realm realm = Realm.getDefaultInstance();
                    if (!realm.isInTransaction())
                        realm.beginTransaction();
                    realm.insert(obj);
                    if (realm.isInTransaction())
                        realm.commitTransaction();
                    realm.close();
                    //B. broadcast data jsonobj. trs gabung di fragment chat (getdata untuk listcomment)
                    Intent intent = new Intent("buble_chat");
                    // Only messages with self "0" carry the E_Chat as the data extra; others send
                    // the buble_chat action with no extra.
                    if (jsonObject.getString("self").equals("0")) {
                        intent.putExtra("data", obj);
                    }
                    sendBroadcast(intent);
                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }

            // Errors from the one-to-one subscription only show a toast; the payload is not read.
            @Override
            public void onError(JSONObject jsonObject) {
                Toast.makeText(getApplicationContext(), "Terjadi kesalahan data", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void initGrupChat() {
        //init cometchat
        cometChatroom = CometChatroom.getInstance(getApplicationContext());

        //Subscribe untuk menerima data subscribe cometcaht dari SDK
        cometChatroom.subscribe(true, new SubscribeChatroomCallbacks() {
            @Override
            public void onActionMessageReceived(JSONObject jsonObject) {
                //untuk status group event terhadap grup itu sendiri
                Log.i(TAG, "onActionMessageReceived : " + jsonObject.toString());
            }

            // Replaces stored member rows: deletes E_UserChat rows whose tipe is member_chat_user,
            // inserts one per payload key built from its id, n and b fields, skips entries missing
            // a key, and then broadcasts grup_member with no extras.
            @Override
            public void gotChatroomMembers(JSONObject jsonObject) {
                Log.i(TAG, "gotChatroomMembers : " + jsonObject.toString());

                realm.beginTransaction();
                realm.where(E_UserChat.class).equalTo("tipe", "member_chat_user").findAll().deleteAllFromRealm();
                Iterator<String> keys = jsonObject.keys();
                while (keys.hasNext()) {
                    JSONObject member = null;
                    try {
                        member = jsonObject.getJSONObject(keys.next());
                        E_UserChat obj = new E_UserChat(
                                member.getString("id"),
                                member.getString("n"),
                                member.getString("b")
                        );
                        realm.insert(obj);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                realm.commitTransaction();

                Intent intent = new Intent("grup_member");
                sendBroadcast(intent);
            }

            // Rooms are not stored; one E_UserChatRoom per payload key is collected, skipping
            // entries missing a key, and sent as the model extra.
            @Override
            public void gotChatroomList(JSONObject jsonObject) {
                Log.i(TAG, "gotChatroomList : " + jsonObject.toString());
                List<E_UserChatRoom> modelCollection = new ArrayList<>();
                //array dari jsonobj to array list

                Iterator<String> keys = jsonObject.keys();
                while (keys.hasNext()) {
                    JSONObject room = null;
                    try {
                        room = jsonObject.getJSONObject(keys.next());
                        E_UserChatRoom obj = new E_UserChatRoom(
                                room.getString("id"),
                                room.getString("name"),
                                room.getString("online"),
                                room.getString("type"),
                                room.getString("i"),
                                room.getString("s"),
                                room.getString("createdby"));
                        modelCollection.add(obj);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                //B. broadcast data array-list. trs gabung di fragment chat (getdata untuk listcomment)
                Intent intent = new Intent("broadcast_group");
                // The cast holds because modelCollection was created as an ArrayList; putExtra
                // takes it as a Serializable, so every E_UserChatRoom in it must serialize.
                intent.putExtra("model", (ArrayList<E_UserChatRoom>) modelCollection);
                sendBroadcast(intent);
            }

            // Chatroom errors, like leave events and action messages, are only logged.
            @Override
            public void onError(JSONObject jsonObject) {
                Log.i(TAG, "onError : " + jsonObject.toString());
            }

            @Override
            public void onLeaveChatroom(JSONObject jsonObject) {
                Log.i(TAG, "onLeaveChatroom : " + jsonObject.toString());
            }

            // Inserts and broadcasts a group message only when no stored E_ChatRoom has the same
            // id, so a message delivered twice is stored and announced once. A parse error cancels
            // the open transaction, and the finally block closes this callback's own Realm in
            // every case.
            @Override
            public void onMessageReceived(JSONObject jsonObject) {
                Log.i(TAG, "onMessageReceived ChatGroup : " + jsonObject.toString());
                Realm realm = Realm.getDefaultInstance();
                try {
                    if (!realm.isInTransaction()) {
                        realm.beginTransaction();
                    }

                    E_ChatRoom m = new E_ChatRoom(
                            jsonObject.getInt("id"),
                            jsonObject.getString("from"),
                            jsonObject.getString("fromid"),
                            jsonObject.getString("message"),
                            jsonObject.getString("sent"),
                            jsonObject.getString("message_type"),
                            "",
                            true);

                    if (realm.where(E_ChatRoom.class).equalTo("id", Integer.valueOf(m.getId())).findAll().size() == 0) {
                        realm.insert(m);
                        Intent intent = new Intent("buble_grup_chat").putExtra("data", m);
                        sendBroadcast(intent);
                    }

                    if (realm.isInTransaction())
                        realm.commitTransaction();
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (realm.isInTransaction())
                        realm.cancelTransaction();
                } finally {
                    realm.close();
                }
            }
        });
    }

    /**
     * Closes the Realm opened in onCreate; callbacks that open their own instance close it
     * themselves.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        realm.close();
    }

    /**
     * Any menu item, including the toolbar's up button, acts as back.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        onBackPressed();
        return true;
    }
}
