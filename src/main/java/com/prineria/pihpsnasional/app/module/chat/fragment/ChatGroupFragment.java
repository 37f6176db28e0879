/*
 * Shows a list of chat rooms and lets the user open or join one. The room list lives in model,
 * which the adapter reads and the receiver refills whenever a "broadcast_group" intent arrives
 * while the fragment is started. Tapping a row opens GroupChatActivity directly when CometChatroom
 * reports the user is already subscribed. Otherwise it goes through joinChatRoom first, with a
 * password dialog in front of it for rooms of type "1". A successful join clears the stored
 * E_UserChat rows in Realm and then opens the room with isnewmember set to true.
 */
package com.prineria.pihpsnasional.app.module.chat.fragment;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import com.prineria.pihpsnasional.R;
import com.prineria.pihpsnasional.app.module.chat.activity.GroupChatActivity;
import com.prineria.pihpsnasional.app.module.chat.adapter.ChatRoomListAdapter;
import com.prineria.pihpsnasional.app.module.chat.helper.SHA1Encoder;
import com.prineria.pihpsnasional.app.module.chat.model.E_UserChat;
import com.prineria.pihpsnasional.app.module.chat.model.E_UserChatRoom;
import com.inscripts.cometchat.sdk.CometChatroom;
import com.inscripts.interfaces.Callbacks;

import io.realm.Realm;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class ChatGroupFragment extends Fragment {

    private static final String TAG = "ChatGroupFragment";

    /**
     * Root view inflated in onCreateView; initView looks up the RecyclerView inside it, so it must
     * be assigned before initView runs.
     */
    private View view;
    private RecyclerView recyclerView;
    /**
     * Opened in onCreateView and closed in onDestroyView; in this class it is only written to
     * inside the join success callback.
     */
    private Realm realm;
    private CometChatroom cometChatroom;

    /**
     * The adapter holds this same list by reference, so the code only clears and refills it in
     * place and never reassigns it; assigning a new list would leave the adapter showing the old
     * one.
     */
    private ArrayList<E_UserChatRoom> model = new ArrayList<>();

    public ChatGroupFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_chat_group, container, false);
        cometChatroom = CometChatroom.getInstance(getActivity());

        // Opened before initView wires the click handler, because a join started from a click
        // writes to realm in its success callback.
        realm = Realm.getDefaultInstance();
        initView();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        realm.close();
    }

    private void initView() {
        recyclerView = view.findViewById(R.id.recyclerView);

        ChatRoomListAdapter adapter = new ChatRoomListAdapter(getActivity(), model);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter.setOnClickListener(new ChatRoomListAdapter.OnClickListener() {
            @Override
            public void onClick(View view, int position) {
                // A row that is being removed or rebound can report NO_POSITION (-1), and
                // model.get(-1) would throw IndexOutOfBoundsException.
                if (position == RecyclerView.NO_POSITION) return;
                final E_UserChatRoom data = model.get(position);
                // Every listed type opens GroupChatActivity with isnewmember false once
                // subscribed. Before that, only type "1" asks for a password, types "0" and "2"
                // join with an empty password, and any other type value does nothing. For example,
                // an unsubscribed type "1" room opens the dialog, while the same room already
                // subscribed opens the chat at once.
                switch (data.getType()){
                    case "0":
                        if (!cometChatroom.isSubscribedToChatroom(data.getId())){
                            joinChatRoom(data, "");
                        } else {
                            startActivity(new Intent(getActivity(), GroupChatActivity.class).putExtra("data", data).putExtra("isnewmember", false));
                        }
                        break;
                    case "1":
                        if (!cometChatroom.isSubscribedToChatroom(data.getId())){
                            showPasswordDialog(data);
                        } else {
                            startActivity(new Intent(getActivity(), GroupChatActivity.class).putExtra("data", data).putExtra("isnewmember", false));
                        }
                        break;
                    case "2":
                        if (!cometChatroom.isSubscribedToChatroom(data.getId())){
                            joinChatRoom(data, "");
                        } else {
                            startActivity(new Intent(getActivity(), GroupChatActivity.class).putExtra("data", data).putExtra("isnewmember", false));
                        }
                        break;
                }
            }
        });
    }

    private void showPasswordDialog(final E_UserChatRoom e_chatRoom) {
        LayoutInflater layoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.single_input_passwrod, null);
        final EditText password = view.findViewById(R.id.et_password);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(view);
        builder.setPositiveButton("GABUNG", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Empty input skips the join, but the dialog still closes because AlertDialog
                // dismisses on any button press, so the user has to tap the row again.
                if (!password.getText().toString().equals("")) {
                    joinChatRoom(e_chatRoom, password.getText().toString());
                }
            }
        });
        builder.setNegativeButton("BATAL", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

            }
        });
        builder.show();
    }

    private void joinChatRoom(final E_UserChatRoom e_chatRoom, String password) {

        // Stays on screen while the join request is in flight; each callback dismisses it once it
        // has confirmed the fragment is still added.
        final ProgressDialog progressBar = new ProgressDialog(getActivity());
        progressBar.setMessage("Bergabung dengan Grup, harap tunggu");
        progressBar.show();

        // The password is passed through SHA1Encoder.SHA1 and lowercased before it is sent, so
        // open rooms send the same encoding of an empty string.
        cometChatroom.joinChatroom(e_chatRoom.getId(), e_chatRoom.getName(), SHA1Encoder.SHA1(password).toLowerCase(), new Callbacks() {
            @Override
            public void successCallback(JSONObject jsonObject) {
                Log.i(TAG, "successCallback : "+jsonObject.toString());
                // The SDK callback can arrive after the fragment has been detached, when
                // getActivity() returns null; returning early keeps the code below from using a
                // missing activity.
                if (!isAdded()) return;
                progressBar.dismiss();

                // Deletes every E_UserChat row, not only rows tied to this room, inside a single
                // transaction that finishes before the chat screen is started.
                realm.beginTransaction();
                realm.where(E_UserChat.class).findAll().deleteAllFromRealm();
                realm.commitTransaction();

                startActivity(new Intent(getActivity(), GroupChatActivity.class).putExtra("data", e_chatRoom).putExtra("isnewmember", true));
            }

            @Override
            public void failCallback(JSONObject jsonObject) {
                Log.i(TAG, "failCallback : "+jsonObject.toString());
                if (!isAdded()) return;
                progressBar.dismiss();
                try {
                    // A missing or non-integer "code" throws JSONException, which is only printed,
                    // so the user sees no toast. Codes 403 and 402 each get their own message, and
                    // every other code gets the generic one.
                    switch (jsonObject.getInt("code")) {
                        case 403:
                            Toast.makeText(getActivity(), "Tidak dapat bergabung, Anda di banned dari Grup ini", Toast.LENGTH_SHORT).show();
                            break;
                        case 402:
                            Toast.makeText(getActivity(), "Password salah, coba lagi.", Toast.LENGTH_SHORT).show();
                            break;
                        default:
                            Toast.makeText(getActivity(), "Terjadi kesalahan, tidak dapat bergabung dengan Grup", Toast.LENGTH_SHORT).show();
                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Takes the full room list from the "model" parcelable extra. A broadcast without that extra
     * leaves the current list and rows untouched.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            ArrayList<E_UserChatRoom> receivedList = intent.getParcelableArrayListExtra("model");
            if (receivedList != null) {
                model.clear();
                model.addAll(receivedList);
                recyclerView.getAdapter().notifyDataSetChanged();
            }
        }
    };

    @Override
    public void onStop() {
        super.onStop();
        // Paired with the registration in onStart, so the receiver only runs while the fragment is
        // started. onStop comes before onDestroyView, so the receiver never touches recyclerView
        // after the view is gone.
        getActivity().unregisterReceiver(receiver);
    }

    @Override
    public void onStart() {
        super.onStart();
        getActivity().registerReceiver(receiver, new IntentFilter("broadcast_group"));
    }
}
