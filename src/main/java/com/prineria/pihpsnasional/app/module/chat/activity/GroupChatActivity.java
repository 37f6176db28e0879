/*
 * Shows one chat room's messages, received as an E_UserChatRoom parcel, and sends new ones through
 * CometChatroom. Realm holds rows for only one room at a time. onCreate may wipe them, and
 * getChatHistory replaces them all and then sends a "buble_grup_chat" broadcast. The receiver,
 * active only between onStart and onStop, reloads models from Realm. A sent message shows up only
 * through a reload, while a failed send adds an unstored row with a resend action. The room's
 * creator also gets invite and delete menu items.
 */
package com.prineria.pihpsnasional.app.module.chat.activity;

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

import com.prineria.pihpsnasional.R;
import com.prineria.pihpsnasional.app.module.base.activity.BaseActivity;
import com.prineria.pihpsnasional.app.module.chat.adapter.ChatRoomBubleAdapter;
import com.prineria.pihpsnasional.app.module.chat.helper.Formater;
import com.prineria.pihpsnasional.app.module.chat.helper.Function;
import com.prineria.pihpsnasional.app.module.chat.model.E_ChatRoom;
import com.prineria.pihpsnasional.app.module.chat.model.E_UserChatRoom;
import com.inscripts.Keyboards.SmileyKeyBoard;
import com.inscripts.activities.InviteUserActivity;
import com.inscripts.cometchat.sdk.CometChatroom;
import com.inscripts.interfaces.Callbacks;
import com.inscripts.interfaces.EmojiClickInterface;

import io.realm.Realm;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GroupChatActivity extends BaseActivity implements EmojiClickInterface{

    private RecyclerView recyclerView;
    private EditText etMessage;
    private ImageView imgSend, imgEmoticon;
    /**
     * If the extra is missing, the default is true. That both skips the history request and, on a
     * fresh start, wipes the stored rows.
     */
    private boolean isNewMember;
    private CometChatroom cometChatroom;
    private E_UserChatRoom e_chatRoom;
    private String id;
    private Realm realm;
    private SmileyKeyBoard smiliKeyBoard;

    private final String TAG = getClass().getSimpleName();
    private ArrayList<E_ChatRoom> models = new ArrayList<>();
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_chat);

        // The parcel must be present. Its id is the room id and must parse as an int for the
        // history request.
        e_chatRoom = getIntent().getParcelableExtra("data");

        cometChatroom = CometChatroom.getInstance(getApplicationContext());
        id = e_chatRoom.getId();


        realm = Realm.getDefaultInstance();
        // A new member gets no history, so at the first open the rows kept from the room loaded
        // before are dropped.
        if (savedInstanceState == null && getIntent().getBooleanExtra("isnewmember", true)) {
            realm.beginTransaction();
            realm.where(E_ChatRoom.class).findAll().deleteAllFromRealm();
            realm.commitTransaction();
        }
        // Read after any wipe, so a new member starts with an empty list.
        models.addAll(getModelFromRealmQuery());

        initToolbar(e_chatRoom.getName());
        initVIew();
        iniEmojiKeyboard();

        isNewMember = getIntent().getBooleanExtra("isnewmember", true);
        // Only existing members request history. For them, the stored rows shown first are later
        // replaced by the callback.
        if (!isNewMember)
            getChatHistory(Integer.valueOf(e_chatRoom.getId()), -1);
    }

    private void initVIew() {
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        etMessage = (EditText) findViewById(R.id.et_message);
        imgSend = (ImageView) findViewById(R.id.img_send);
        imgEmoticon = (ImageView) findViewById(R.id.img_emoticon);


        recyclerView.setAdapter(new ChatRoomBubleAdapter(getApplicationContext(), models));
        // With reverseLayout set to true, position 0 is the bottom row, where the newest message
        // appears.
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, true));

        ((ChatRoomBubleAdapter) recyclerView.getAdapter()).setOnResendClickListener(new ChatRoomBubleAdapter.OnResendClickListener() {
            @Override
            public void onClick(View view, int position) {
                //resend message
                models.get(position).setIssend(true);
                sendMessage(id, models.get(position).getMessage());
                sendBroadcast(new Intent("buble_grup_chat"));
            }
        });

        imgSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String message = etMessage.getText().toString();
                // Unlike the direct chat, nothing is added to the list here. The text only appears
                // once the list is reloaded from Realm, or as unsent if the send fails.
                if (!message.equals("")){
                    etMessage.setText("");
                    // The text field is cleared before the result is known, so a failed text
                    // survives only in the row added by failCallback.
                    sendMessage(id, message);
                }
            }
        });

    }

    private void sendMessage(String id, String message) {
        cometChatroom.sendMessage(id, message, new Callbacks() {
            @Override
            public void successCallback(JSONObject jsonObject) {
                Log.i("TAG", "successCallback Send Message "+jsonObject.toString());
            }

            @Override
            public void failCallback(JSONObject jsonObject) {
                // Shown unsent with a resend; it is not stored, so the next reload drops it.
                models.add(0, new E_ChatRoom(0, "Saya", "", message, Formater.getTimeStamp(), "", "", false));
                recyclerView.getAdapter().notifyDataSetChanged();
                recyclerView.getLayoutManager().scrollToPosition(0);
            }
        });
    }

    private void iniEmojiKeyboard() {
        //initialize keyboard
        smiliKeyBoard = new SmileyKeyBoard();
        smiliKeyBoard.enable(GroupChatActivity.this, GroupChatActivity.this, R.id.footer_for_emoticons, etMessage);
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

    private void getChatHistory(long chatroomId, long historyBeforeMsgid) {
        // Here the Realm work runs directly inside the callback, with its own Realm instance that
        // the finally block closes.
        cometChatroom.getChatroomChatHistory(chatroomId, historyBeforeMsgid, new Callbacks() {
            @Override
            public void successCallback(JSONObject jsonObject) {
                Log.i(TAG, "successCallback : "+jsonObject.toString());
                Realm realm = Realm.getDefaultInstance();
                try {
                    JSONArray array = jsonObject.getJSONArray("history");
                    if (!realm.isInTransaction())realm.beginTransaction();

                    // Deletes every E_ChatRoom row, not only this room's. The inserts happen in
                    // the same transaction, so a JSONException cancels both and keeps the old
                    // rows.
                    realm.where(E_ChatRoom.class).findAll().deleteAllFromRealm();
                    // Read in forward order. Display order comes from the id sort, not from
                    // insertion order.
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject o = array.getJSONObject(i);

                        E_ChatRoom e_chatRoom = new E_ChatRoom(
                            o.getInt("id"), o.getString("from"), o.getString("fromid"),
                                o.getString("message"),o.getString("sent"), o.getString("message_type"),
                                "", true
                        );

                        realm.insert(e_chatRoom);
                    }

                    if (realm.isInTransaction()) realm.commitTransaction();
                    // Sent only after a successful commit, so the receiver reloads complete data.
                    sendBroadcast(new Intent("buble_grup_chat"));

                } catch (JSONException e) {
                    e.printStackTrace();
                    if (realm.isInTransaction()) realm.cancelTransaction();
                } finally {
                    realm.close();
                }
            }

            @Override
            public void failCallback(JSONObject jsonObject) {
                // On failure, nothing is written, and the list keeps its current rows.
                Log.i(TAG, "successCallback : "+jsonObject.toString());
            }
        });

    }



    @Override
    protected void onStart() {
        super.onStart();
        // Must stay paired with the unregister in onStop, or the unregister call throws.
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
        // Closes the realm that getModelFromRealmQuery and the receiver read from.
        realm.close();
    }

    @Override
    public void getClickedEmoji(int index) {
        smiliKeyBoard.getClickedEmoji(index);
    }

    @Override
    public void onBackPressed() {
        if(smiliKeyBoard.isKeyboardVisibile())
            smiliKeyBoard.dismissKeyboard();
        else
            super.onBackPressed();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {


        // The creator is compared with the id stored in shared preferences under "id_chat_user".
        // On a match, items 102 and 103 are added before the menu resource is inflated.
        // onOptionsItemSelected switches on these raw ids, so they must not clash with ids in that
        // resource.
        if (e_chatRoom.getCreatedby().equals(Function.getDataStringFromSP(getApplicationContext(), "id_chat_user"))){
            menu.add(Menu.NONE, 102, 0, "Undang Pengguna");
            menu.add(Menu.NONE, 103, 1, "Hapus Grup");
        }

        getMenuInflater().inflate(R.menu.menu_chat_group, menu);


        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // This local id shadows the room id field inside this method.
        int id = item.getItemId();

        switch (id){
            case R.id.action_leavegroup:
                // Unsubscribes and leaves straight away, without waiting for any result.
                cometChatroom.unsubscribe();
                onBackPressed();
                break;
            case 102:
                // Opens the invite screen with no room data attached to the intent.
                Intent i = new Intent(getApplicationContext(), InviteUserActivity.class);
                startActivity(i);
                break;
            case 103:
                deleteGrup();
                break;
            default:
                // Any other item, such as the toolbar's home button, acts as back.
                onBackPressed();
                break;
        }


        return true;
    }

    private void deleteGrup() {
        // On success, onBackPressed closes the screen. If the emoji panel is open, that press only
        // dismisses the panel.
        cometChatroom.deleteChatroom(id, new Callbacks() {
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
     * No room filter is applied, because getChatHistory, or onCreate for a new member, keeps only
     * one room's rows stored. Returns
     * unmanaged copies, so list items can be changed without a transaction.
     */
    private List<E_ChatRoom> getModelFromRealmQuery(){
        // Putting the highest id first suits the reversed layout, where position 0 is the bottom
        // row.
        return realm.copyFromRealm(realm.where(E_ChatRoom.class)
                .findAllSorted("id", Sort.DESCENDING));
    }
}
