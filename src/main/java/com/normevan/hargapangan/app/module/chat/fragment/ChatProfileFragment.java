/*
 * Shows the signed-in chat user's name, status message and presence indicator, and lets the user
 * change presence, change the status message or log out through the CometChat SDK. Name, message
 * and presence arrive only through a "broadcast_profile" broadcast received between onStart and
 * onStop. Each action opens an AlertDialog whose positive button sends the request, and the
 * success callback updates the screen: the indicator color, the status text, or a switch to
 * LandingPageActivity after logout. Failures show a connection-error toast.
 */
package com.normevan.hargapangan.app.module.chat.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.inscripts.cometchat.sdk.CometChat;
import com.inscripts.enums.StatusOption;
import com.inscripts.interfaces.Callbacks;
import com.normevan.hargapangan.R;
import com.normevan.hargapangan.app.module.landingpage.LandingPageActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONObject;

public class ChatProfileFragment extends Fragment {

    /**
     * Obtained in onCreateView and used by all three dialog actions.
     */
    private CometChat cometChat;
    private View view;
    private TextView txtNama, txtStatus;
    /**
     * Indicator whose background drawable shows presence as green, red or grey.
     */
    private View viewStatus;
    private ImageView imgAvatar;
    private LinearLayout layoutLogout, layoutMessage, layoutStatus;

    public ChatProfileFragment() {
    }

    public static ChatProfileFragment newInstance(String param1, String param2) {
        ChatProfileFragment fragment = new ChatProfileFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_chat_profile, container, false);
        // Obtained before initView, so the click handlers wired there already have a client to
        // call.
        cometChat = CometChat.getInstance(getActivity(), "");
        initView();
        return view;
    }

    private void initView() {
        // initView only binds the views; the name, message and indicator are filled by the profile
        // broadcast, and the three rows are wired to their dialogs.
        imgAvatar = (ImageView) view.findViewById(R.id.img_profile);
        txtNama = (TextView) view.findViewById(R.id.text_name);
        txtStatus = (TextView) view.findViewById(R.id.text_status);
        viewStatus = view.findViewById(R.id.view_status);
        layoutLogout = (LinearLayout) view.findViewById(R.id.layout_logout);
        layoutMessage = (LinearLayout) view.findViewById(R.id.layout_pesan);
        layoutStatus = (LinearLayout) view.findViewById(R.id.layout_status);

        layoutStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showStatusDialog();
            }
        });

        layoutMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMessageDialog();
            }
        });

        layoutLogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                logout();
            }
        });
    }

    private void showStatusDialog(){
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View dialogLayout = inflater.inflate(R.layout.single_spinner, null);
        // Entry order matters: positions 0, 1 and 2 are mapped to StatusOption values below and to
        // indicator colors in the callback, so both switches must change together with this list.
        List<String> status = new ArrayList<>();
        status.add("Tersedia");
        status.add("Sibuk");
        status.add("Tersembunyi");

        final Spinner spinnerstatus = (Spinner) dialogLayout.findViewById(R.id.spinner_status);
        spinnerstatus.setAdapter(new ArrayAdapter<>(getActivity(), R.layout.simple_spinner_dropdown_item, status));

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(dialogLayout);
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // Declared final so the callback colors the indicator by the same position that
                // chose the option.
                final int pos = spinnerstatus.getSelectedItemPosition();
                // Initialized so that option still has a value if the position falls outside 0 to
                // 2.
                StatusOption option = StatusOption.AVAILABLE;
                switch (pos){
                    case 0:
                        option = StatusOption.AVAILABLE;
                        break;

                    case 1:
                        option = StatusOption.BUSY;
                        break;

                    case 2:
                        option = StatusOption.INVISIBLE;
                        break;
                }
                cometChat.setStatus(option, new Callbacks() {
                    @Override
                    public void successCallback(JSONObject jsonObject) {
                        // Callbacks can arrive after the fragment is detached; getActivity would
                        // then be null for ContextCompat.getDrawable.
                        if (!isAdded()) return;
                        // For example, choosing the second entry gives position 1,
                        // StatusOption.BUSY, and on success the red drawable; position 2 falls
                        // through to the grey default.
                        switch (pos){
                            case 0:
                                viewStatus.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.status_rounded_green));
                                break;

                            case 1:
                                viewStatus.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.status_rounded_red));
                                break;

                            default:
                                viewStatus.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.status_rounded_grey));
                                break;
                        }
                    }

                    @Override
                    public void failCallback(JSONObject jsonObject) {
                        // On failure the indicator keeps its previous color.
                        if (!isAdded()) return;
                        Toast.makeText(getActivity(), "Terjadi kesalahan koneksi", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
        builder.setNegativeButton("BATAL", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {

            }
        });
        builder.show();
    }

    private void showMessageDialog(){
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View dialogLayout = inflater.inflate(R.layout.single_input_text, null);
        final EditText etMessageStatus = (EditText) dialogLayout.findViewById(R.id.et_message);
        // Prefilled with the text currently shown, so confirming without edits resends the same
        // message.
        etMessageStatus.setText(txtStatus.getText().toString());
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(dialogLayout);
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // Read when OK is tapped; an empty message is sent as it is.
                final String message = etMessageStatus.getText().toString();
                cometChat.setStatusMessage(message, new Callbacks() {
                    @Override
                    public void successCallback(JSONObject jsonObject) {
                        // The label changes only after the SDK confirms, so a failed request
                        // leaves the old text in place.
                        txtStatus.setText(message);
                    }

                    @Override
                    public void failCallback(JSONObject jsonObject) {
                        // The failure toast needs a live activity, hence the guard.
                        if (!isAdded()) return;
                        Toast.makeText(getActivity(), "Terjadi kesalahan koneksi", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
        builder.setNegativeButton("BATAL", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {

            }
        });
        builder.show();
    }

    /**
     * Asks for confirmation first; only OK calls cometChat.logout.
     */
    private void logout(){
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage("Apakah Anda yakin akan keluar?");
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                cometChat.logout(new Callbacks() {
                    @Override
                    public void successCallback(JSONObject jsonObject) {
                        if (!isAdded()) return;
                        // Starts LandingPageActivity and then finishes the hosting activity,
                        // removing it from the back stack.
                        startActivity(new Intent(getActivity(), LandingPageActivity.class));
                        getActivity().finish();
                    }

                    @Override
                    public void failCallback(JSONObject jsonObject) {
                        // On failure the user stays on this screen, still logged in as far as this
                        // code knows.
                        if (!isAdded()) return;
                        Toast.makeText(getActivity(), "Kesalahan Koneksi", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
        builder.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {

            }
        });
        builder.show();
    }

    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Each broadcast overwrites both texts; a missing extra yields null, which leaves the
            // TextView empty.
            if(intent!=null){
                txtNama.setText(intent.getStringExtra("name"));
                txtStatus.setText(intent.getStringExtra("message"));
                // Objects.toString turns a missing status into "" so switching on the String
                // cannot throw NullPointerException. "available" gives green, "busy" red, and
                // anything else, including a missing value, grey.
                switch (Objects.toString(intent.getStringExtra("status"), "")){
                    case "available":
                        viewStatus.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.status_rounded_green));
                        break;

                    case "busy":
                        viewStatus.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.status_rounded_red));
                        break;

                    default:
                        viewStatus.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.status_rounded_grey));
                        break;
                }
            }
        }
    };

    @Override
    public void onStart() {
        super.onStart();
        // Registered in onStart so the view only updates while the fragment is started; onStop
        // must unregister the same receiver.
        getActivity().registerReceiver(receiver, new IntentFilter("broadcast_profile"));
    }

    @Override
    public void onStop() {
        super.onStop();
        // Unregistering without a matching registration throws IllegalArgumentException, so this
        // must stay paired with onStart.
        getActivity().unregisterReceiver(receiver);
    }
}
