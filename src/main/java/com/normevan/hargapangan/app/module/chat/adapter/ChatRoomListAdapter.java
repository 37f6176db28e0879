/*
 * Lists chat rooms, one row per E_UserChatRoom, showing the room name, its online member count and
 * an icon chosen from the room's type code. Row taps are wired once per holder. Each tap is
 * reported, with the holder's current adapter position, to the listener registered through
 * setOnClickListener.
 */
package com.normevan.hargapangan.app.module.chat.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.normevan.hargapangan.R;
import com.normevan.hargapangan.app.module.chat.model.E_UserChatRoom;

import java.util.ArrayList;

public class ChatRoomListAdapter extends RecyclerView.Adapter<ChatRoomListAdapter.MyViewHolder> {


    private ArrayList<E_UserChatRoom> models;
    private Context context;
    /**
     * Read when a row is tapped, so it must be non-null by then, though it may be set after the
     * adapter is attached.
     */
    private OnClickListener onClickListener;

    public interface OnClickListener {
        void onClick(View view, int position);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView txtName, txtOnline;
        public ImageView imgType;


        public MyViewHolder(View view) {
            super(view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getAdapterPosition is read at tap time, so the listener gets the row's
                    // current position, or NO_POSITION while a change is pending.
                    onClickListener.onClick(view,getAdapterPosition());
                }
            });
            txtName =  view.findViewById(R.id.text_name);
            txtOnline =  view.findViewById(R.id.text_onlinemmeber);
            imgType = view.findViewById(R.id.img_type);
        }
    }


    public ChatRoomListAdapter(Context context, ArrayList<E_UserChatRoom> models) {
        this.context = context;
        this.models = models;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_chatroom_list, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        E_UserChatRoom data = models.get(position);

        holder.txtName.setText(data.getName());
        // Appends a fixed suffix to whatever getOnline() returns, so a count of 3 shows as "3
        // Member Online".
        holder.txtOnline.setText(data.getOnline()+" Member Online");

        // Types "0", "1" and "2" pick the public, lock and call-received icons. Any other code
        // sets no icon, so a recycled holder keeps the icon of the row it last showed; a null type
        // throws.
        switch (data.getType()){
            case  "0":
                holder.imgType.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_public)); break;
            case  "1":
                holder.imgType.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_lock_outline)); break;
            case  "2":
                holder.imgType.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_call_received)); break;
        }
    }

    @Override
    public int getItemCount() {
        return models.size();
    }


    public void setOnClickListener(OnClickListener onClickListener){
        this.onClickListener = onClickListener;
    }
}
