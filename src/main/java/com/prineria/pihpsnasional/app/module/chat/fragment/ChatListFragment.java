/*
 * Lists chat users stored in Realm whose tipe is "online_chat_user" and opens a one-to-one chat
 * for the user tapped. The list is loaded when the view is created. It is reloaded from Realm, not
 * from the intent, whenever a "broadcast_chat" intent arrives between onStart and onStop. The rows
 * are unmanaged copies, so the adapter's data stays readable after realm is closed in
 * onDestroyView.
 */
package com.prineria.pihpsnasional.app.module.chat.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prineria.pihpsnasional.R;
import com.prineria.pihpsnasional.app.module.chat.activity.DirectChatActivity;
import com.prineria.pihpsnasional.app.module.chat.adapter.ChatListAdapter;
import com.prineria.pihpsnasional.app.module.chat.model.E_UserChat;
import com.inscripts.cometchat.sdk.CometChat;

import io.realm.Realm;

import java.util.ArrayList;

public class ChatListFragment extends Fragment {

    private View view;
    private RecyclerView recyclerView;
    private Realm realm;

    private CometChat cometChat;

    /**
     * The adapter holds this list by reference; each load or refresh clears it and refills it in
     * place.
     */
    private ArrayList<E_UserChat> models = new ArrayList<>();

    public ChatListFragment() {
        // Required empty public constructor
    }

    public static ChatListFragment newInstance(String param1, String param2) {
        ChatListFragment fragment = new ChatListFragment();

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        realm = Realm.getDefaultInstance();
        models.clear();
        // copyFromRealm detaches the results, so later Realm writes do not change these rows until
        // the receiver reloads them.
        models.addAll(realm.copyFromRealm(realm.where(E_UserChat.class).equalTo("tipe", "online_chat_user").findAll()));
        view = inflater.inflate(R.layout.fragment_chat_list, container, false);
        cometChat = CometChat.getInstance(getActivity(), "");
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

        ChatListAdapter adapter = new ChatListAdapter(getActivity(), models);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL ,false));
        adapter.setOnClickListener(new ChatListAdapter.OnClickListener() {
            @Override
            public void onClick(View view, int position) {
                // Ignores a tap on a row with no adapter position, which would make models.get
                // throw.
                if (position == RecyclerView.NO_POSITION) return;
                Intent i = new Intent(getActivity(), DirectChatActivity.class);
                // DirectChatActivity receives the tapped user's id, name and last-seen value under
                // these three keys.
                i.putExtra("id", models.get(position).getId());
                i.putExtra("name", models.get(position).getName());
                i.putExtra("lastseen", models.get(position).getLastseen());
                startActivity(i);
            }
        });
    }

    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Runs only while started, which is after onCreateView has opened realm and before
            // onDestroyView closes it, so the query always has an open instance.
            models.clear();
            models.addAll(realm.copyFromRealm(realm.where(E_UserChat.class).equalTo("tipe", "online_chat_user").findAll()));
            recyclerView.getAdapter().notifyDataSetChanged();
        }
    };

    @Override
    public void onStop() {
        super.onStop();
        getActivity().unregisterReceiver(receiver);
    }

    @Override
    public void onStart() {
        super.onStart();
        getActivity().registerReceiver(receiver, new IntentFilter("broadcast_chat"));
    }
}
