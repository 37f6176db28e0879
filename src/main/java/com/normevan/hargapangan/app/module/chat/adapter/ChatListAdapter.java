/*
 * Lists chat contacts, one row per E_UserChat, showing the name, the message text and a status dot
 * coloured from the contact's status string. Row taps are wired once per holder in its
 * constructor. They are forwarded, with the holder's current adapter position, to the listener set
 * through setOnClickListener, which must be registered before any row is tapped.
 */
package com.normevan.hargapangan.app.module.chat.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.normevan.hargapangan.R;
import com.normevan.hargapangan.app.module.chat.model.E_UserChat;

import java.util.ArrayList;

public class ChatListAdapter extends RecyclerView.Adapter<ChatListAdapter.MyViewHolder> {


    private ArrayList<E_UserChat> models;
    private Context context;
    /**
     * Read at tap time by every holder, so it can be set after the adapter is attached but must be
     * non-null by the first tap.
     */
    private OnClickListener onClickListener;

    public interface OnClickListener {
        void onClick(View view, int position);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView txtName, txtStatus;
        public View viewStatus;


        public MyViewHolder(View view) {
            super(view);
            // Wired at creation rather than at bind, so getAdapterPosition gives the row's
            // position at tap time; it is RecyclerView.NO_POSITION while the row is being removed
            // or a layout is pending.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onClickListener.onClick(view, getAdapterPosition());
                }
            });
            txtName = (TextView) view.findViewById(R.id.text_name);
            txtStatus = (TextView) view.findViewById(R.id.text_status);
            viewStatus = view.findViewById(R.id.view_status);
        }
    }


    public ChatListAdapter(Context context, ArrayList<E_UserChat> models) {
        this.context = context;
        this.models = models;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_chat_list, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        E_UserChat data = models.get(position);

        holder.txtName.setText(data.getName());
        holder.txtStatus.setText(data.getMessage());

        // Matching is exact and case-sensitive: "available" gives green, "busy" gives red, and any
        // other value, such as "Available" or "away", gives grey. A null status throws.
        switch (data.getStatus()) {
            case "available":
                holder.viewStatus.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.status_rounded_green));
                break;

            case "busy":
                holder.viewStatus.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.status_rounded_red));
                break;

            default:
                holder.viewStatus.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.status_rounded_grey));
                break;

        }

    }

    @Override
    public int getItemCount() {
        return models.size();
    }


    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
}
