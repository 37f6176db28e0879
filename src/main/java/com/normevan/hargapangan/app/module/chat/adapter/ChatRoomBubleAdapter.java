/*
 * Shows chat-room messages in a RecyclerView using a two-half bubble layout, with the half chosen
 * by the sender name. A sender other than the literal "Saya" fills the self half with name, time
 * and emoji text. Messages from "Saya" fill the user half with the send time. When such a message
 * was not sent, a resend area appears whose taps go to the listener from setOnResendClickListener.
 */
package com.normevan.hargapangan.app.module.chat.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.inscripts.custom.EmojiTextView;
import com.normevan.hargapangan.R;
import com.normevan.hargapangan.app.module.chat.helper.Formater;
import com.normevan.hargapangan.app.module.chat.model.E_ChatRoom;

import java.util.ArrayList;

public class ChatRoomBubleAdapter extends RecyclerView.Adapter<ChatRoomBubleAdapter.MyViewHolder> {


    private ArrayList<E_ChatRoom> models;
    private Context context;
    private OnResendClickListener onResendClickListener;

    public interface OnResendClickListener {
        void onClick(View view, int position);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout layoutSelf, layoutUser;
        public EmojiTextView txtSelf, txtuser;
        public TextView txtDateSelf, txtDateUser, txtSelfName;
        public LinearLayout layoutResend;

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


    public ChatRoomBubleAdapter(Context context, ArrayList<E_ChatRoom> models) {
        this.context = context;
        this.models = models;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.chatroom_buble_layout, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        final E_ChatRoom data = models.get(position);

        // The comparison is exact and case-sensitive, so a sender named "saya" goes to the self
        // half; getFrom() must not be null.
        if (!data.getFrom().equals("Saya")) {
            holder.layoutSelf.setVisibility(View.VISIBLE);
            holder.layoutUser.setVisibility(View.GONE);
            // For example, a sender "Admin" is labelled "Admin :".
            holder.txtSelfName.setText(data.getFrom()+" :");
            holder.txtDateSelf.setText(Formater.unixTimeToCompleteString(data.getSent()));
            // Only the default branch does any work, so every message type, "12" or any other, is
            // drawn as plain emoji text; getMessage_type() must still be non-null for the String
            // switch.
            switch (data.getMessage_type()){
                case  "12":
                default:
                    holder.txtSelf.setEmojiText(data.getMessage());
                    holder.txtSelf.setTextColor(context.getResources().getColor(R.color.textPrimary));
                    // The no-op listener clears any click handler a recycled holder might still
                    // carry.
                    holder.txtSelf.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    }); break;
            }
        } else {
            holder.layoutSelf.setVisibility(View.GONE);
            holder.layoutUser.setVisibility(View.VISIBLE);


            holder.txtuser.setEmojiText(data.getMessage());

            holder.txtDateUser.setText(Formater.unixTimeToCompleteString(data.getSent()));

            // The sent flag only controls the resend area; the date line shows the send time in
            // both cases.
            if(data.issend()){
                holder.layoutResend.setVisibility(View.GONE);
            }else{
                holder.layoutResend.setVisibility(View.VISIBLE);
                // Set only on unsent rows. A sent row may keep an earlier listener, but its resend
                // area is hidden, so it cannot be tapped.
                holder.layoutResend.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Uses the position captured at bind time and needs a listener to have
                        // been registered first.
                        onResendClickListener.onClick(view, position);
                    }
                });
            }

        }

    }

    @Override
    public int getItemCount() {
        return models.size();
    }


    public void setOnResendClickListener(OnResendClickListener onResendClickListener){
        this.onResendClickListener = onResendClickListener;
    }
}
