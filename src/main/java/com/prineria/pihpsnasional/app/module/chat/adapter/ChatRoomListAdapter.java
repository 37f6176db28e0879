/*
 * Lists E_UserChatRoom rooms, each with a name, an online-member line and an icon chosen from the
 * room type string. Row taps go to the OnClickListener set by the owner, along with the adapter
 * position read at the moment of the tap.
 */
package com.prineria.pihpsnasional.app.module.chat.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.prineria.pihpsnasional.R;
import com.prineria.pihpsnasional.app.module.chat.model.E_UserChatRoom;

import java.util.ArrayList;

public class ChatRoomListAdapter extends RecyclerView.Adapter<ChatRoomListAdapter.MyViewHolder> {

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView txtName, txtOnline;
        public ImageView imgType;

        public MyViewHolder(View view) {
            super(view);
            // The listener is set once per holder, and onClickListener must be assigned before the
            // first tap.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickListener.onClick(v, getAdapterPosition());
                }
            });

            txtName = (TextView) view.findViewById(R.id.text_name);
            txtOnline = (TextView) view.findViewById(R.id.text_onlinemmeber);
            imgType = (ImageView) view.findViewById(R.id.img_type);
        }
    }


    private Context context;
    private ArrayList<E_UserChatRoom> models;
    private OnClickListener onClickListener;

    public interface OnClickListener {
        void onClick(View view, int position);
    }

    public ChatRoomListAdapter(Context context, ArrayList<E_UserChatRoom> models) {
        this.context = context;
        this.models = models;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_chatroom_list, parent, false);

        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final E_UserChatRoom model = models.get(position);

        holder.txtName.setText(model.getName());
        // getOnline is joined to a fixed suffix, so a value of 3 reads "3 Member Online".
        holder.txtOnline.setText(model.getOnline()+" Member Online");


        // Types "0", "1" and "2" pick the public, lock and received icons. Any other type sets no
        // icon, so a recycled row keeps the icon from its previous binding. A null type throws on
        // the String switch.
        switch (model.getType()) {
            case "0":
                holder.imgType.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.ic_public));
                break;
            case "1":
                holder.imgType.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.ic_lock_outline));
                break;
            case "2":
                holder.imgType.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.ic_call_received));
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
