/*
 * Binds a list of E_Chat items into a RecyclerView. Each row inflates one layout that holds both a
 * self side and a user side, and only one side is shown. onBindViewHolder picks the side from
 * getSelf, then fills in the text and a formatted date. For the user side it also shows sending
 * progress, a failure with a resend row, or success, according to issend. Resend taps go to the
 * owner's OnResendClickListener together with the bound position, so the owner decides how to
 * resend. The adapter keeps the caller's list reference, so list changes appear only after the
 * owner notifies the adapter.
 */
package com.prineria.pihpsnasional.app.module.chat.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prineria.pihpsnasional.R;
import com.prineria.pihpsnasional.app.module.chat.helper.Formater;
import com.prineria.pihpsnasional.app.module.chat.helper.Konstanta;
import com.prineria.pihpsnasional.app.module.chat.model.E_Chat;
import com.inscripts.custom.EmojiTextView;

import java.util.ArrayList;

public class ChatBubleAdapter extends RecyclerView.Adapter<ChatBubleAdapter.MyViewHolder> {

    /**
     * Caches the view lookups from chat_buble_layout once for each inflated row, so each later
     * bind only sets values on the cached views.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout layoutSelf, layoutUser, layoutResend;
        public EmojiTextView txtSelf, txtuser;
        public TextView txtDateSelf, txtDateUser;

        public MyViewHolder(View view) {
            super(view);
            layoutSelf = (LinearLayout) view.findViewById(R.id.layout_self);
            layoutUser = (LinearLayout) view.findViewById(R.id.layout_user);
            layoutResend = (LinearLayout) view.findViewById(R.id.layout_resend);
            txtSelf = (EmojiTextView) view.findViewById(R.id.text_self);
            txtuser = (EmojiTextView) view.findViewById(R.id.text_user);
            txtDateSelf = (TextView) view.findViewById(R.id.text_self_date);
            txtDateUser = (TextView) view.findViewById(R.id.text_user_date);
        }
    }


    private Context context;
    /**
     * Shared with the caller; getItemCount and onBindViewHolder index into it by position.
     */
    private ArrayList<E_Chat> models;
    /**
     * Used only by rows for failed user messages. It must be set before such a row's resend row is
     * tapped, because the click calls it without a check.
     */
    private OnResendClickListener onResendClickListener;

    public void setOnResendClickListener(OnResendClickListener onResendClickListener) {
        this.onResendClickListener = onResendClickListener;
    }

    public interface OnResendClickListener {
        void onClick(View view, int position);
    }

    public ChatBubleAdapter(Context context, ArrayList<E_Chat> models) {
        this.context = context;
        this.models = models;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.chat_buble_layout, parent, false);

        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final E_Chat model = models.get(position);
        // Only the exact string "0" selects the self side, and any other value goes to the user
        // side. getSelf must not be null.
        if (model.getSelf().equals("0")) {
            holder.layoutSelf.setVisibility(View.VISIBLE);
            holder.layoutUser.setVisibility(View.GONE);

            holder.txtDateSelf.setText(Formater.unixTimeToCompleteString(model.getSent()));

            //Type (10:Message;19:Whiteboard;20:Collaborative_Document)
            switch (model.getType()) {
                // Type "10" and any unrecognised type share this branch, so an unknown type
                // renders as plain message text.
                case "10":
                default:
                    holder.txtSelf.setEmojiText(model.getMessage());
                    holder.txtSelf.setTextColor(context.getResources().getColor(R.color.textPrimary));
                    // An empty listener replaces any link listener that a recycled holder kept
                    // from a "19" or "20" row, so plain text does nothing when tapped.
                    holder.txtSelf.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    });
                    break;
                case "19":
                    // The message body is not displayed here. A fixed prompt is shown instead, and
                    // the body is treated as a URI to open on tap.
                    holder.txtSelf.setText("Anda mendapat pesan Whiteboard, silakan buka disini.");
                    holder.txtSelf.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                    holder.txtSelf.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // ACTION_VIEW with the parsed message lets the system choose an app
                            // for the link. NEW_TASK is needed because context need not be an
                            // Activity, and starting an activity from a non-Activity context
                            // requires that flag.
                            Intent i = new Intent(Intent.ACTION_VIEW);
                            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            i.setData(Uri.parse(model.getMessage()));
                            context.startActivity(i);
                        }
                    });
                    break;
                // Same handling as "19"; only the prompt text differs.
                case "20":
                    holder.txtSelf.setText("Anda mendapat pesan Colaborative Document, silakan buka disini.");
                    holder.txtSelf.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                    holder.txtSelf.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent i = new Intent(Intent.ACTION_VIEW);
                            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            i.setData(Uri.parse(model.getMessage()));
                            context.startActivity(i);
                        }
                    });
                    break;
            }
        } else {
            holder.layoutSelf.setVisibility(View.GONE);
            holder.layoutUser.setVisibility(View.VISIBLE);
            holder.txtuser.setEmojiText(model.getMessage());

            // Any issend value other than the three constants leaves the resend row and the date
            // text as a recycled holder last set them.
            switch (model.issend()) {
                case Konstanta.PESAN_DIKIRIM:
                    //Progress
                    holder.layoutResend.setVisibility(View.VISIBLE);
                    // The later call decides the result, so the resend row is hidden while sending
                    // and the date slot shows a sending notice instead of a time.
                    holder.layoutResend.setVisibility(View.GONE);
                    holder.txtDateUser.setText("Mengirim pesan ...");
                    break;
                // The resend row ends visible, and the date shows the time the message was written.
                case Konstanta.PESAN_GAGAL:
                    //Resend
                    holder.layoutResend.setVisibility(View.GONE);
                    holder.layoutResend.setVisibility(View.VISIBLE);
                    holder.txtDateUser.setText(Formater.unixTimeToCompleteString(model.getSent()));
                    // The listener captures the position at bind time and hands it to the owner
                    // together with the tapped view.
                    holder.layoutResend.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onResendClickListener.onClick(v, position);
                        }
                    });
                    break;
                case Konstanta.PESAN_TERKIRIM:
                    //Success
                    holder.layoutResend.setVisibility(View.VISIBLE);
                    // The net result is that the resend row is hidden and the formatted getSent
                    // time is shown.
                    holder.layoutResend.setVisibility(View.GONE);
                    holder.txtDateUser.setText(Formater.unixTimeToCompleteString(model.getSent()));
                    break;
            }
        }
    }

    @Override
    public int getItemCount() {
        // The count follows the current size of the shared list.
        return models.size();
    }
}
