/*
 * One-to-one chat screen for the peer named by the "id" extra. onCreate fills models from the
 * Realm cache of E_Chat rows whose uniqkey is that id, builds the list and emoji keyboard, then
 * asks CometChat for the history. A successful history load rewrites those cached rows and sends
 * the "buble_chat" broadcast. The receiver, registered only between onStart and onStop, then
 * reloads models from Realm. Typed messages go to the top of models and are sent by sendMessage,
 * which marks that same object failed if the send fails.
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
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.inscripts.Keyboards.SmileyKeyBoard;
import com.inscripts.cometchat.sdk.CometChat;
import com.inscripts.interfaces.Callbacks;
import com.inscripts.interfaces.EmojiClickInterface;
import com.normevan.hargapangan.R;
import com.normevan.hargapangan.app.module.base.activity.BaseActivity;
import com.normevan.hargapangan.app.module.chat.adapter.ChatBubleAdapter;
import com.normevan.hargapangan.app.module.chat.helper.Formater;
import com.normevan.hargapangan.app.module.chat.helper.Konstanta;
import com.normevan.hargapangan.app.module.chat.model.E_Chat;
import com.normevan.hargapangan.app.module.chat.model.E_UserChat;

import io.realm.Realm;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DirectChatActivity extends BaseActivity implements EmojiClickInterface {
    private RecyclerView recyclerView;
    private EditText etMessage;
    private ImageView imgSend;
    /**
     * Newest first, with index 0 the most recent. With the reversed layout set in initView, index
     * 0 is drawn at the bottom. The list is handed to the adapter once, so it is only cleared and
     * refilled in place, never replaced.
     */
    private ArrayList<E_Chat> models = new ArrayList<>();
    private SmileyKeyBoard smiliKeyBoard;
    private ImageView imgEmoticon;
    private CometChat cometChat;
    /**
     * The peer's chat id from the "id" extra. It is the Realm uniqkey that scopes cached rows to
     * this conversation. Parsed as a long, it is also the id for the history request, so it must
     * be numeric or getChatHistory throws NumberFormatException.
     */
    private String id;
    private String name;
    private String lastSeen;
    private final String TAG = "TAG";
    /**
     * UI-thread Realm instance used by getChatQueryFromRealm and the name lookup; the history
     * callback opens its own instance instead.
     */
    private Realm realm;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_direct_chat);
        id = getIntent().getStringExtra("id");
        lastSeen = getIntent().getStringExtra("lastseen");
        cometChat = CometChat.getInstance(this.getApplicationContext(), "");
        realm = Realm.getDefaultInstance();
        // Shows cached rows at once, before the network history arrives; it needs realm and id set
        // above.
        models.addAll(getChatQueryFromRealm());
        // The "name" extra must be present, or equals throws NullPointerException. An empty name
        // falls back to the cached user's name, then to "NORMEVAN User".
        if(getIntent().getStringExtra("name").equals("")){
            // Only the first matching user row is used, and it is copied out of Realm before its
            // name is read.
            E_UserChat userchat = realm.where(E_UserChat.class).equalTo("id", id).findFirst();
            if (userchat != null) {
                name = realm.copyFromRealm(userchat).getName();
            }else{
                name = "NORMEVAN User";
            }
        }else{
            name = getIntent().getStringExtra("name");
        }
        initToolbar(name);
        initView();
        iniEmojiKeyboard();
        getChatHistory();

    }

    private void initView(){
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        etMessage = (EditText) findViewById(R.id.et_message);
        imgSend = (ImageView) findViewById(R.id.img_send);
        imgEmoticon = (ImageView) findViewById(R.id.img_emoticon);
        recyclerView.setAdapter(new ChatBubleAdapter(getApplicationContext(), models));
        // reverseLayout is true, so position 0 sits at the bottom and scrollToPosition(0) shows
        // the newest message.
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, true));
        ((ChatBubleAdapter) recyclerView.getAdapter()).setOnResendClickListener(new ChatBubleAdapter.OnResendClickListener() {
            @Override
            public void onClick(View view, int position) {
                // The tapped entry goes back to the sending status, and the same object is passed
                // to sendMessage, so a second failure marks this entry again.
                models.get(position).setIssend(Konstanta.PESAN_DIKIRIM);
                sendMessage(id, models.get(position));
                Log.i(TAG, "notifyDataSetChanged onClick resend ");
                recyclerView.getAdapter().notifyDataSetChanged();
                recyclerView.getLayoutManager().scrollToPosition(0);
            }
        });
        imgSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String message = etMessage.getText().toString();
                // Empty input is ignored; whitespace-only text is still sent.
                if(!message.equals("")){
                    etMessage.setText("");
                    // A local entry with id 0, self "1", the current timestamp, the sending status
                    // and this conversation's id as uniqkey. It is not written to Realm, so the
                    // next reload from Realm replaces it.
                    models.add(0, new E_Chat(0, "", message, "1", "", Formater.getTimeStamp() , "", "", Konstanta.PESAN_DIKIRIM, id));
                    Log.i(TAG, "notifyDataSetChanged onClick send " );
                    recyclerView.getAdapter().notifyDataSetChanged();
                    recyclerView.getLayoutManager().scrollToPosition(0);
                    // models.get(0) is the entry just added, so a failure updates the bubble the
                    // user sees.
                    sendMessage(id, models.get(0));
                }

            }
        });

    }

    private void getChatHistory(){
        cometChat.getChatHistory(Long.valueOf(id), -1L, new Callbacks() {
            @Override
            public void successCallback(final JSONObject jsonObject) {
                Log.i("JSONObjetct", "onChatRecievHistory " +jsonObject.toString() );
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Realm realmDB = Realm.getDefaultInstance();
                        try {
                            JSONArray historyArray = jsonObject.getJSONArray("history");
                            if (!realmDB.isInTransaction()) {
                                realmDB.beginTransaction();
                            }
                            // The delete and the inserts share one transaction. If parsing any
                            // message throws JSONException, the cancel below restores the old
                            // rows, so a bad entry never leaves the cache half empty.
                            realmDB.where(E_Chat.class).equalTo("uniqkey", id).findAll().deleteAllFromRealm();
                            // Walks the array from last to first; with three entries the inserts
                            // go 2, 1, 0. Display order does not depend on this, since
                            // getChatQueryFromRealm sorts by id descending.
                            for (int i=historyArray.length()-1; i > -1; i--){
                                JSONObject msgObject = historyArray.getJSONObject(i);

                                E_Chat chatBuble = new E_Chat(
                                        msgObject.getInt("id"),
                                        msgObject.getString("from"),
                                        msgObject.getString("message"),
                                        msgObject.getString("self"),
                                        msgObject.getString("old"),
                                        msgObject.getString("sent"),
                                        msgObject.getString("direction"),
                                        msgObject.getString("message_type"),
                                        Konstanta.PESAN_TERKIRIM,id);
                                // Server rows are stored with the delivered status and tagged with
                                // id, so the uniqkey query finds them.
                                realmDB.insert(chatBuble);
                            }
                            if (realmDB.isInTransaction()) {
                                realmDB.commitTransaction();
                            }

                            // Sent only after a successful commit. The receiver then rebuilds
                            // models from Realm, which drops local unsent entries.
                            sendBroadcast(new Intent("buble_chat"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                            if (realmDB.isInTransaction()) {
                                realmDB.cancelTransaction();
                            }
                        } finally {
                            realmDB.close();
                        }
                    }
                }).run();

            }

            // A failed history request leaves the cached rows shown by onCreate untouched.
            @Override
            public void failCallback(JSONObject jsonObject) {

            }
        });
    }

    /**
     * Sends only the text of chat to the peer id. chat is the object held in models, so changing
     * its status here changes what the adapter draws.
     */
    private void sendMessage(final String id, final E_Chat chat){
        cometChat.sendMessage(id, chat.getMessage(), new Callbacks() {
            // Nothing changes on success, so the entry keeps the sending status until a reload
            // replaces it.
            @Override
            public void successCallback(JSONObject jsonObject) {

            }

            @Override
            public void failCallback(JSONObject jsonObject) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // This send's own entry gets status 1.
                        chat.setIssend(Konstanta.PESAN_GAGAL);
                        // Redraws the whole list so the changed status shows.
                        recyclerView.getAdapter().notifyDataSetChanged();
                        recyclerView.getLayoutManager().scrollToPosition(0);
                    }
                }).run();

            }
        });
    }

    private void iniEmojiKeyboard(){
        smiliKeyBoard = new SmileyKeyBoard();
        // enable ties the emoji footer to etMessage, so initView must already have run.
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

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item, including the toolbar's up button, acts as back.
        onBackPressed();
        return true;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registered here and removed in onStop. A broadcast sent while the screen is stopped is
        // missed, and the list stays as it was until the next one.
        registerReceiver(receiver, new IntentFilter("buble_chat"));
    }

    @Override
    protected void onStop() {
        super.onStop();
        unregisterReceiver(receiver);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes only the UI-thread instance; getChatQueryFromRealm must not run after this.
        realm.close();
    }

    BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Clears, then refills from the Realm cache, so any entry held only in models, such as
            // an unsent message, disappears.
            models.clear();
            models.addAll(getChatQueryFromRealm());
            Log.i(TAG, "notifyDataSetChanged onClick recievr " );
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

    private List<E_Chat> getChatQueryFromRealm(){
        // Rows for this conversation only, highest id first, to match the newest-at-zero order of
        // models. copyFromRealm detaches them, so setIssend can change them without a transaction
        // and without touching the cache.
        return realm.copyFromRealm(realm.where(E_Chat.class).equalTo("uniqkey", id).findAllSorted("id", Sort.DESCENDING));
    }
}
