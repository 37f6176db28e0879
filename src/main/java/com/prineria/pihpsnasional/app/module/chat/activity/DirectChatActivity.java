/*
 * Shows and sends one-to-one chat messages with the user whose id arrives in the launching intent,
 * and keeps them in Realm rows keyed by that id. onCreate loads the stored rows into models,
 * builds the list and the emoji keyboard, and then asks CometChat for history. The history
 * callback replaces that user's rows in Realm and sends a "buble_chat" broadcast. The receiver,
 * which is registered only between onStart and onStop, then reloads models from Realm. A message
 * typed here is added only to models, so the next reload replaces it with whatever Realm holds.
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
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.prineria.pihpsnasional.R;
import com.prineria.pihpsnasional.app.module.base.activity.BaseActivity;
import com.prineria.pihpsnasional.app.module.chat.adapter.ChatBubleAdapter;
import com.prineria.pihpsnasional.app.module.chat.helper.Formater;
import com.prineria.pihpsnasional.app.module.chat.helper.Konstanta;
import com.prineria.pihpsnasional.app.module.chat.model.E_Chat;
import com.prineria.pihpsnasional.app.module.chat.model.E_UserChat;
import com.inscripts.Keyboards.SmileyKeyBoard;
import com.inscripts.cometchat.sdk.CometChat;
import com.inscripts.interfaces.Callbacks;
import com.inscripts.interfaces.EmojiClickInterface;

import io.realm.Realm;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DirectChatActivity extends BaseActivity  implements EmojiClickInterface{

    private RecyclerView recyclerView;
    private EditText etMessage;
    private ImageView imgSend, imgEmoticon;
    /**
     * Backing list shared with the adapter, which keeps this same reference, so it is changed in
     * place and never reassigned. Index 0 is the newest message.
     */
    private ArrayList<E_Chat> models = new ArrayList<>();
    private Realm realm;
    private CometChat cometChat;
    /**
     * id is the chat partner's id. It is also the uniqkey of this chat's Realm rows, and it must
     * parse as a long for the history request.
     */
    private String id, name, lastSeen;
    private final String TAG = "TAG";
    private SmileyKeyBoard smiliKeyBoard;

    /**
     * Each "buble_chat" broadcast rebuilds models from Realm, which drops local-only entries such
     * as unsent messages. A broadcast that arrives while the activity is stopped is not received,
     * and onStart does not reload the list.
     */
    BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            models.clear();
            models.addAll(getChatQueryFromRealm());
            Log.i(TAG, "notifyDataSetChanged onClick recievr ");
            recyclerView.getAdapter().notifyDataSetChanged();
            recyclerView.getLayoutManager().scrollToPosition(0);

        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_direct_chat);

        id = getIntent().getStringExtra("id");
        lastSeen = getIntent().getStringExtra("lastseen");

        cometChat = CometChat.getInstance(getApplicationContext(), "");
        realm = Realm.getDefaultInstance();

        // This must come after id is read and realm is opened, because getChatQueryFromRealm uses
        // both.
        models.addAll(getChatQueryFromRealm());


        // An empty name extra leads to a lookup of the stored E_UserChat with the same id. If
        // there is no such row, a fixed label is used instead. The unmanaged copy can be read
        // without a transaction.
        if (getIntent().getStringExtra("name").equals("")){
            E_UserChat found = realm.where(E_UserChat.class)
                    .equalTo("id", id).findFirst();
            E_UserChat e_userChat = found != null ? realm.copyFromRealm(found) : null;
            if (e_userChat != null)name = e_userChat.getName();
            else name = "NORMEVAN User";

        }else {
            name = getIntent().getStringExtra("name");

        }

        initToolbar(name);

        initView();
        iniEmojiKeyboard();

        // Called last, because its callback writes to Realm and triggers a reload of models into
        // the adapter built by initView.
        getChatHistory();
    }

    private void initView() {
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        etMessage = (EditText) findViewById(R.id.et_message);
        imgSend = (ImageView) findViewById(R.id.img_send);
        imgEmoticon = (ImageView) findViewById(R.id.img_emoticon);

        recyclerView.setAdapter(new ChatBubleAdapter(getApplicationContext(), models));
        // With reverseLayout set to true, position 0 sits at the bottom, so scrollToPosition(0)
        // shows the newest message.
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, true));

        ((ChatBubleAdapter) recyclerView.getAdapter()).setOnResendClickListener(new ChatBubleAdapter.OnResendClickListener() {
            @Override
            public void onClick(View view, int position) {
                //resend message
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
                if (!message.equals("")){
                    etMessage.setText("");

                    // The arguments follow the history constructor's order: id 0, self "1", sent
                    // set to the current timestamp, the sending state, and uniqkey equal to the
                    // partner id. The entry is never written to Realm.
                    models.add(0, new E_Chat(0, "", message, "1", "", Formater.getTimeStamp(),
                            "", "", Konstanta.PESAN_DIKIRIM, id));

					Log.i(TAG, "notifyDataSetChanged onClick send ");
					recyclerView.getAdapter().notifyDataSetChanged();
					recyclerView.getLayoutManager().scrollToPosition(0);

                    // models.get(0) is the entry just added, so the fail callback changes the row
                    // that is on screen.
                    sendMessage(id, models.get(0));
                }
            }
        });

    }

    private void getChatHistory() {
        // Long.valueOf throws if id is not numeric.
        cometChat.getChatHistory(Long.valueOf(id), -1L, new Callbacks() {
            @Override
            public void successCallback(final JSONObject jsHistory) {
                Log.i("JSONObjetct", "onChatRecievHistory " +jsHistory.toString());

                (new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // A separate Realm instance is used here, and the finally block closes it
                        // on every path.
                        Realm realm = Realm.getDefaultInstance();
                        try{
                            JSONArray array = jsHistory.getJSONArray("history");
                            if (!realm.isInTransaction())realm.beginTransaction();

                            // The delete and the inserts share one transaction. If a JSONException
                            // occurs partway through, cancelTransaction restores the previously
                            // stored rows.
                            realm.where(E_Chat.class).equalTo("uniqkey", id).findAll().deleteAllFromRealm();

                            // The array is read from last to first. Display order does not depend
                            // on this, because reads sort by id in descending order.
                            for (int i = array.length()-1; i > -1 ; i--) {
                                JSONObject object = array.getJSONObject(i);

                                E_Chat e_chat = new E_Chat(object.getInt("id"), object.getString("from"),
                                        object.getString("message"), object.getString("self"), object.getString("old"), object.getString("sent"),
                                        object.getString("direction"), object.getString("message_type"), Konstanta.PESAN_TERKIRIM, id);

                                realm.insert(e_chat);
                            }

                            if (realm.isInTransaction()) realm.commitTransaction();

                            // Sent only after a successful commit. The receiver then reloads
                            // models from the new rows.
                            sendBroadcast(new Intent("buble_chat"));

                        }catch (JSONException e){
                            e.printStackTrace();
                            if (realm.isInTransaction()) realm.cancelTransaction();
                        } finally {
                            realm.close();
                        }

                    }
                })).run();
            }

            @Override
            public void failCallback(JSONObject jsonObject) {

            }
        });
    }

    /**
     * chat should be the instance held in models. If the receiver replaces the list before a
     * failure arrives, the state change reaches only the old object, and the rows on screen stay
     * unchanged.
     */
    private void sendMessage(final String id, final E_Chat chat) {
        cometChat.sendMessage(id, chat.getMessage(), new Callbacks() {
            @Override
            public void successCallback(JSONObject jsonObject) {
            }

            @Override
            public void failCallback(JSONObject jsonObject) {
                (new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // Marks this send's own entry as failed (state 1), which lets the adapter
                        // offer a resend.
                        chat.setIssend(Konstanta.PESAN_GAGAL);
                        recyclerView.getAdapter().notifyDataSetChanged();
                        recyclerView.getLayoutManager().scrollToPosition(0);
                    }
                })).run();
            }
        });
    }

    private void iniEmojiKeyboard() {
        //initialize keyboard
        smiliKeyBoard = new SmileyKeyBoard();
        // Binds the emoji panel to the footer container and to etMessage. This is why it must run
        // after initView has found the views.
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

    /**
     * Every menu item, including the toolbar's home button, acts as back. Back first closes the
     * emoji panel if it is showing.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {


        onBackPressed();

        return true;
    }



    @Override
    protected void onStart() {
        super.onStart();
        // This registration must stay paired with the unregister in onStop, because unregistering
        // a receiver that is not registered throws.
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
        // Closes the realm used by the receiver and by getChatQueryFromRealm, so nothing may read
        // through it afterwards.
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

    /**
     * Copies the rows out of Realm so list entries can be changed without a transaction. Putting
     * the highest id first matches the reversed layout.
     */
    private List<E_Chat> getChatQueryFromRealm(){
        return realm.copyFromRealm(realm.where(E_Chat.class)
                .equalTo("uniqkey", id).findAllSorted("id", Sort.DESCENDING));
    }
}
