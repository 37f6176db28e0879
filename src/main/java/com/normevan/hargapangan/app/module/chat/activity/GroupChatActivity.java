/*
 * Group chat screen for the room passed as the parcelable "data" extra. onCreate fills models from
 * the Realm cache of E_ChatRoom rows. Unless the intent marks the user a new member, it then
 * requests the room's history. A successful load rewrites the cache and sends the
 * "buble_grup_chat" broadcast, whose receiver rebuilds models from Realm. Sends go straight to
 * CometChatroom, and only a failed send touches models, by adding a local unsent entry. The
 * options menu lets any member leave and lets the room's creator invite users or delete the room.
 */
package com.normevan.hargapangan.app.module.chat.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.inscripts.Keyboards.SmileyKeyBoard;
import com.inscripts.activities.InviteUserActivity;
import com.inscripts.cometchat.sdk.CometChatroom;
import com.inscripts.interfaces.Callbacks;
import com.inscripts.interfaces.EmojiClickInterface;
import com.normevan.hargapangan.R;
import com.normevan.hargapangan.app.module.base.activity.BaseActivity;
import com.normevan.hargapangan.app.module.chat.adapter.ChatRoomBubleAdapter;
import com.normevan.hargapangan.app.module.chat.helper.Formater;
import com.normevan.hargapangan.app.module.chat.helper.Function;
import com.normevan.hargapangan.app.module.chat.model.E_ChatRoom;
import com.normevan.hargapangan.app.module.chat.model.E_UserChatRoom;

import io.realm.Realm;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Group chat screen. Cached E_ChatRoom rows are not keyed by room; they are replaced wholesale on
 * each history load and dropped when a new member opens a room.
 */
public class GroupChatActivity extends BaseActivity implements EmojiClickInterface {
    private SmileyKeyBoard smiliKeyBoard;
    private ImageView imgSend;
    private ImageView imgEmoticon;
    private EditText etMessage;
    private final String TAG = getClass().getSimpleName();
    /**
     * Newest first at index 0, matching the reversed layout. It is handed to the adapter once and
     * afterwards only cleared and refilled in place.
     */
    private ArrayList<E_ChatRoom> models = new ArrayList<>();
    private RecyclerView recyclerView;
    /**
     * The room from the "data" extra. Its id, name and creator drive the history request, the
     * toolbar and the creator-only menu items. A missing extra fails at the first getId call.
     */
    private E_UserChatRoom e_chatRoom;
    private CometChatroom cometChatroom;
    private String id;
    private Realm realm;
    /**
     * Defaults to true when the extra is absent, so a missing flag means no history request.
     */
    private boolean isNewMember;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_chat);
        e_chatRoom = getIntent().getParcelableExtra("data");
        cometChatroom = CometChatroom.getInstance(this.getApplicationContext());
        id = e_chatRoom.getId();
        realm = Realm.getDefaultInstance();
        // A new member gets no history, so at the first open the rows kept from the room loaded
        // before are dropped.
        if (savedInstanceState == null && getIntent().getBooleanExtra("isnewmember", true)) {
            // Runs only on first creation. A recreated activity, for example after rotation, keeps
            // whatever rows Realm holds.
            realm.beginTransaction();
            realm.where(E_ChatRoom.class).findAll().deleteAllFromRealm();
            realm.commitTransaction();
        }
        // Loaded after the possible clear, so a new member starts with an empty list.
        models.addAll(getModelFromRealmQuery());
        initToolbar(e_chatRoom.getName());
        initVIew();
        iniEmojiKeyboard();
        isNewMember = getIntent().getBooleanExtra("isnewmember", true);
        if(!isNewMember) {
            // Integer.valueOf needs a numeric room id, or it throws NumberFormatException. -1 is
            // passed as historyBeforeMsgid.
            getChatHistory(Integer.valueOf(e_chatRoom.getId()), -1);
        }
    }

    private void initVIew(){
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        etMessage = (EditText) findViewById(R.id.et_message);
        imgSend = (ImageView) findViewById(R.id.img_send);
        imgEmoticon = (ImageView) findViewById(R.id.img_emoticon);
        recyclerView.setAdapter(new ChatRoomBubleAdapter(getApplicationContext(), models));
        // reverseLayout is true, so position 0 is the bottom row and scrollToPosition(0) shows the
        // newest message.
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, true));
        ((ChatRoomBubleAdapter) recyclerView.getAdapter()).setOnResendClickListener(new ChatRoomBubleAdapter.OnResendClickListener() {
            @Override
            public void onClick(View view, int position) {
                // Marks the tapped local entry as sent and resends its text. The broadcast makes
                // the receiver rebuild models from Realm at once, so the tapped entry leaves the
                // list whether or not the resend succeeds.
                models.get(position).setIssend(true);
                sendMessage(id, models.get(position).getMessage());
                sendBroadcast(new Intent("buble_grup_chat"));
            }
        });

        imgSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String messageStr = etMessage.getText().toString();
                if(!messageStr.equals("")){
                    etMessage.setText("");
                    // Nothing is added to models here. The list changes when the receiver reloads
                    // it from Realm, or when the send fails.
                    sendMessage(id, messageStr);
                }

            }
        });

    }

    /**
     * Takes plain text rather than a model, so a failure can only add a fresh entry, never update
     * an existing one. A resend that fails again adds a new entry at the top.
     */
    private void sendMessage(final String id, final String message){
        cometChatroom.sendMessage(id, message, new Callbacks() {
            @Override
            public void successCallback(JSONObject jsonObject) {
                // Success only logs; the list is not changed from here.
                Log.i("TAG", "successCallback Send Message " + jsonObject.toString());
            }

            @Override
            public void failCallback(JSONObject jsonObject) {
                // Shown unsent with a resend; it is not stored, so the next reload drops it.
                models.add(0, new E_ChatRoom(0, "Saya", "", message, Formater.getTimeStamp(), "", "", false));
                // Redraws and scrolls to position 0 so the new unsent entry shows at the bottom.
                recyclerView.getAdapter().notifyDataSetChanged();
                recyclerView.getLayoutManager().scrollToPosition(0);
            }
        });
    }

    private void iniEmojiKeyboard(){
        smiliKeyBoard = new SmileyKeyBoard();
        // enable binds the emoji footer to etMessage, which initVIew sets, so this must run after
        // initVIew.
        smiliKeyBoard.enable(this, this, R.id.footer_for_emoticons, etMessage);
        final RelativeLayout chatFooter = (RelativeLayout) findViewById(R.id.root_layout_chat);
        smiliKeyBoard.checkKeyboardHeight(chatFooter);
        smiliKeyBoard.enableFooterView(etMessage);
        imgEmoticon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                smiliKeyBoard.showKeyboard(chatFooter);
            }
        });
    }

    private void getChatHistory(long chatroomId, long historyBeforeMsgid){
        cometChatroom.getChatroomChatHistory(chatroomId, historyBeforeMsgid, new Callbacks() {
            @Override
            public void successCallback(JSONObject jsonObject) {
                Log.i(TAG, "successCallback : " + jsonObject.toString());
                // Opens a separate Realm instance for the callback and closes it in finally; the
                // activity's realm field is not used here.
                Realm realmDB = Realm.getDefaultInstance();
                try {
                    JSONArray historyArray = jsonObject.getJSONArray("history");
                    if (!realmDB.isInTransaction()) {
                        realmDB.beginTransaction();
                    }
                    // Deletes every E_ChatRoom row, not just this room's. The delete and the
                    // inserts share one transaction, so a JSONException from any message rolls
                    // back to the previous rows.
                    realmDB.where(E_ChatRoom.class).findAll().deleteAllFromRealm();
                    // Inserts in array order; display order comes from the id sort in
                    // getModelFromRealmQuery.
                    for (int i=0; i<historyArray.length(); i++){
                        JSONObject msgObject = historyArray.getJSONObject(i);
                        // Server rows are stored with issend true and an empty seventh field.
                        E_ChatRoom chatGrupBuble = new E_ChatRoom(
                                msgObject.getInt("id"),
                                msgObject.getString("from"),
                                msgObject.getString("fromid"),
                                msgObject.getString("message"),
                                msgObject.getString("sent"),
                                msgObject.getString("message_type"),
                                "", true);
                        realmDB.insert(chatGrupBuble);
                    }
                    if (realmDB.isInTransaction()) {
                        realmDB.commitTransaction();
                    }
                    // Sent only after the commit. The receiver then reloads models, which replaces
                    // any local unsent entries.
                    sendBroadcast(new Intent("buble_grup_chat"));
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (realmDB.isInTransaction()) {
                        realmDB.cancelTransaction();
                    }
                } finally {
                    realmDB.close();
                }
            }

            @Override
            public void failCallback(JSONObject jsonObject) {
                // A failed history request only logs; the list keeps what onCreate loaded.
                Log.i(TAG, "successCallback : " + jsonObject.toString());
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Live only between onStart and onStop. Broadcasts sent while the screen is stopped are
        // missed, and the list waits for the next one.
        registerReceiver(receiver, new IntentFilter("buble_grup_chat"));
    }

    @Override
    protected void onStop() {
        super.onStop();
        unregisterReceiver(receiver);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the UI-thread instance, after which getModelFromRealmQuery must not run.
        realm.close();
    }

    BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            models.clear();
            models.addAll(getModelFromRealmQuery());
            recyclerView.getAdapter().notifyDataSetChanged();
            recyclerView.getLayoutManager().scrollToPosition(0);
        }
    };

    @Override
    public void getClickedEmoji(int i) {
        smiliKeyBoard.getClickedEmoji(i);
    }


    @Override
    public void onBackPressed() {
        // Back first closes an open emoji keyboard; only a second press leaves the screen.
        if(smiliKeyBoard.isKeyboardVisibile())
            smiliKeyBoard.dismissKeyboard();
        else
            super.onBackPressed();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The creator-only items are added when the room's creator equals the id_chat_user
        // preference, so getCreatedby must not be null. Their ids, 102 and 103, are matched in
        // onOptionsItemSelected, and the menu resource is inflated after them.
        if(e_chatRoom.getCreatedby().equals(Function.getDataStringFromSP(getApplicationContext(), "id_chat_user"))){
            menu.add(Menu.NONE, 102, 0, "Undang Pengguna");
            menu.add(Menu.NONE, 103, 1, "Hapus Grup");
        }
        getMenuInflater().inflate(R.menu.menu_chat_group, menu);
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // This local id shadows the room id field within this method only.
        int id = item.getItemId();
        switch (id){
            case R.id.action_leavegroup:
                // Unsubscribes, then leaves the screen without waiting for any result.
                cometChatroom.unsubscribe();
                onBackPressed();
                break;
            case 102:
                // Opens the invite screen with no extras.
                startActivity(new Intent(getApplicationContext(), InviteUserActivity.class));
                break;
            case 103:
                deleteGrup();
                break;
            default:
                // Any other item, including the toolbar's up button, acts as back.
                onBackPressed();
                break;
        }

        return true;
    }

    private void deleteGrup(){
        // Deletes the room by its id. Success leaves the screen; failure shows a toast and the
        // screen stays.
        cometChatroom.deleteChatroom(this.id, new Callbacks() {
            @Override
            public void successCallback(JSONObject jsonObject) {
                onBackPressed();
            }

            @Override
            public void failCallback(JSONObject jsonObject) {
                Toast.makeText(GroupChatActivity.this, "Terjadi kesalahan, tidak dapat menghapus Grup;", Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Sorted by id descending, so the newest message lands at index 0.
     */
    private List<E_ChatRoom> getModelFromRealmQuery(){
        // The query has no room filter; it relies on getChatHistory, or onCreate for a new member,
        // clearing other rooms' rows.
        // The copies are detached from Realm.
        return realm.copyFromRealm(realm.where(E_ChatRoom.class).findAllSorted("id", Sort.DESCENDING));
    }

}
