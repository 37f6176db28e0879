/*
 * Shows E_UserChat contacts, one row each, with a name, a message line and a coloured status dot
 * chosen from the status string. A tap on any row goes to the OnClickListener given through
 * setOnClickListener, along with the row's current adapter position. The owner uses that position
 * to find the contact in its own list.
 */
package com.prineria.pihpsnasional.app.module.chat.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prineria.pihpsnasional.R;
import com.prineria.pihpsnasional.app.module.chat.model.E_UserChat;

import java.util.ArrayList;

public class ChatListAdapter extends RecyclerView.Adapter<ChatListAdapter.MyViewHolder> {

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView txtName, txtStatus;
        public View viewStatus;

        public MyViewHolder(View view) {
            super(view);
            // The listener is registered once per holder, not on each bind, so getAdapterPosition
            // is read at tap time and stays correct after items move. It can return NO_POSITION
            // (-1) while the layout is updating.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickListener.onClick(v, getAdapterPosition());
                }
            });

            txtName = (TextView) view.findViewById(R.id.text_name);
            txtStatus = (TextView) view.findViewById(R.id.text_status);
            viewStatus = view.findViewById(R.id.view_status);
        }
    }


    private Context context;
    private ArrayList<E_UserChat> models;
    /**
     * Must be set before the first row tap, because the holder calls it without a check.
     */
    private OnClickListener onClickListener;

    public interface OnClickListener {
        void onClick(View view, int position);
    }

    public ChatListAdapter(Context context, ArrayList<E_UserChat> models) {
        this.context = context;
        this.models = models;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_chat_list, parent, false);

        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final E_UserChat model = models.get(position);

        holder.txtName.setText(model.getName());
        holder.txtStatus.setText(model.getMessage());

        // "available" maps to green, "busy" to red, and any other value, such as "away" or an
        // empty string, maps to grey. A null status throws, because switching on a null String
        // raises NullPointerException.
        switch (model.getStatus()) {
            case "available":
                holder.viewStatus.setBackgroundDrawable(ContextCompat.getDrawable(
                        context,
                        R.drawable.status_rounded_green
                ));
                break;
            case "busy":
                holder.viewStatus.setBackgroundDrawable(ContextCompat.getDrawable(
                        context,
                        R.drawable.status_rounded_red
                ));
                break;
            default:
                holder.viewStatus.setBackgroundDrawable(ContextCompat.getDrawable(
                        context,
                        R.drawable.status_rounded_grey
                ));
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
