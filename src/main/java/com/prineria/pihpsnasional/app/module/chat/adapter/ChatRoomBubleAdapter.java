/*
 * Binds E_ChatRoom group messages into rows from chatroom_buble_layout, each with two sides of
 * which only one is shown. A message whose sender is exactly "Saya" goes to the user side, with a
 * resend row driven by the boolean issend. Every other sender goes to the self side, labelled with
 * the sender's name. Resend taps go to the owner's OnResendClickListener with the position bound
 * at that time.
 */
package com.prineria.pihpsnasional.app.module.chat.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prineria.pihpsnasional.R;
import com.prineria.pihpsnasional.app.module.chat.helper.Formater;
import com.prineria.pihpsnasional.app.module.chat.model.E_ChatRoom;
import com.inscripts.custom.EmojiTextView;

import java.util.ArrayList;

public class ChatRoomBubleAdapter extends RecyclerView.Adapter<ChatRoomBubleAdapter.MyViewHolder> {

    /**
     * Caches the view lookups once for each inflated row, including the sender-name label used
     * only on the self side.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView txtDateSelf, txtDateUser, txtSelfName;
        public LinearLayout layoutSelf, layoutUser, layoutResend;
        public EmojiTextView txtSelf, txtuser;

        public MyViewHolder(View view) {
            super(view);
            layoutSelf = (LinearLayout) view.findViewById(R.id.layout_self);
            layoutUser = (LinearLayout) view.findViewById(R.id.layout_user);
            layoutResend = (LinearLayout) view.findViewById(R.id.layout_resend);
            txtSelf = (EmojiTextView) view.findViewById(R.id.text_self);
            txtuser = (EmojiTextView) view.findViewById(R.id.text_user);
            txtDateSelf = (TextView) view.findViewById(R.id.text_self_date);
            txtDateUser = (TextView) view.findViewById(R.id.text_user_date);
            txtSelfName = (TextView) view.findViewById(R.id.text_self_name);
        }
    }


    private Context context;
    private ArrayList<E_ChatRoom> models;
    /**
     * Must be set before a resend row is tapped, because the click calls it without a check.
     */
    private OnResendClickListener onResendClickListener;

    public void setOnResendClickListener(OnResendClickListener onResendClickListener) {
        this.onResendClickListener = onResendClickListener;
    }

    public interface OnResendClickListener {
        void onClick(View view, int position);
    }

    public ChatRoomBubleAdapter(Context context, ArrayList<E_ChatRoom> models) {
        this.context = context;
        this.models = models;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.chatroom_buble_layout, parent, false);

        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final E_ChatRoom model = models.get(position);
        // The comparison is exact and case sensitive, and getFrom must not be null. For example, a
        // sender "X" shows the self side with the label "X :".
        if (!model.getFrom().equals("Saya")) {
            holder.layoutSelf.setVisibility(View.VISIBLE);
            holder.layoutUser.setVisibility(View.GONE);
            holder.txtSelfName.setText(model.getFrom()+" :");

            holder.txtDateSelf.setText(Formater.unixTimeToCompleteString(model.getSent()));

            switch (model.getMessage_type()) {
                case "12":
                    break;
            }
            holder.txtSelf.setEmojiText(model.getMessage());
            holder.txtSelf.setTextColor(context.getResources().getColor(R.color.textPrimary));
            // An empty listener is set so that a recycled holder keeps no earlier click behaviour.
            holder.txtSelf.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        } else {
            holder.layoutSelf.setVisibility(View.GONE);
            holder.layoutUser.setVisibility(View.VISIBLE);
            holder.txtuser.setEmojiText(model.getMessage());

            // The date is shown whether the message was sent or not, unlike the sending notice in
            // the one-to-one adapter.
            holder.txtDateUser.setText(Formater.unixTimeToCompleteString(model.getSent()));
            // true hides the resend row; false shows it and binds its tap.
            if (model.issend()) {
                //Success
                holder.layoutResend.setVisibility(View.GONE);
            } else {
                //Resend
                holder.layoutResend.setVisibility(View.VISIBLE);
                // The position is captured at bind time, so the owner receives the index the row
                // had when it was last bound.
                holder.layoutResend.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onResendClickListener.onClick(v, position);
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        return models.size();
    }
}
