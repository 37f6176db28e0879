/*
 * Renders a one-to-one conversation in a RecyclerView with one bubble layout per message. Each row
 * shows either the self half or the user half of that layout, chosen by the message's self flag.
 * onBindViewHolder reads the E_Chat at the bound position from the caller's list. It then resets
 * text, colour, visibility and click handlers, so a recycled holder carries nothing over. Messages
 * of type 19 and 20 open their text as a URI in another app. Taps on the resend area of failed
 * sends go to the listener from setOnResendClickListener.
 */
package com.normevan.hargapangan.app.module.chat.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.inscripts.custom.EmojiTextView;
import com.normevan.hargapangan.R;
import com.normevan.hargapangan.app.module.chat.helper.Formater;
import com.normevan.hargapangan.app.module.chat.helper.Konstanta;
import com.normevan.hargapangan.app.module.chat.model.E_Chat;

import java.util.ArrayList;

public class ChatBubleAdapter extends RecyclerView.Adapter<ChatBubleAdapter.MyViewHolder> {


    /**
     * Held by reference, not copied, so binding and getItemCount read the caller's list as it
     * currently stands.
     */
    private ArrayList<E_Chat> models;
    private Context context;
    /**
     * Null until setOnResendClickListener is called, yet the failed-send click handler calls it
     * directly, so it must be set before such a row is tapped.
     */
    private OnResendClickListener onResendClickListener;

    public interface OnResendClickListener {
        void onClick(View view, int position);
    }

    /**
     * Caches the views of both bubble halves so binding does not repeat findViewById; every row
     * holds both halves and hides one.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout layoutSelf, layoutUser;
        public EmojiTextView txtSelf, txtuser;
        public TextView txtDateSelf, txtDateUser;
        public LinearLayout layoutResend;
        public MyViewHolder(View view) {
            super(view);
            layoutSelf =  view.findViewById(R.id.layout_self);
            layoutUser =  view.findViewById(R.id.layout_user);
            layoutResend =  view.findViewById(R.id.layout_resend);
            txtSelf =  view.findViewById(R.id.text_self);
            txtuser =  view.findViewById(R.id.text_user);
            txtDateSelf =  view.findViewById(R.id.text_self_date);
            txtDateUser =  view.findViewById(R.id.text_user_date);
        }
    }


    public ChatBubleAdapter(Context context, ArrayList<E_Chat> models) {
        this.context = context;
        this.models = models;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.chat_buble_layout, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // getSelf() and getType() must be non-null, since equals and a switch on a String both
        // throw on null.
        final E_Chat data = models.get(position);

        // Only a self value of exactly "0" selects the self half; any other string selects the
        // user half.
        if (data.getSelf().equals("0")) {
            holder.layoutSelf.setVisibility(View.VISIBLE);
            holder.layoutUser.setVisibility(View.GONE);
            holder.txtDateSelf.setText(Formater.unixTimeToCompleteString(data.getSent()));
            // Type "10" and any unlisted type both fall through to plain emoji text; "19" and "20"
            // replace the text with a fixed prompt and turn the bubble into a link.
            switch (data.getType()){
                case  "10":
                default:
                    holder.txtSelf.setEmojiText(data.getMessage());
                    // The colour is set again on each bind because a recycled holder may still
                    // carry the link colour from a type 19 or 20 row.
                    holder.txtSelf.setTextColor(context.getResources().getColor(R.color.textPrimary));
                    // The empty listener replaces any link-opening listener left on a recycled
                    // holder, so tapping plain text does nothing.
                    holder.txtSelf.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    }); break;
                case  "19":
                    holder.txtSelf.setText("Anda mendapat pesan Whiteboard, silakan buka disini.");
                    holder.txtSelf.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                    holder.txtSelf.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                            // NEW_TASK is set because the adapter's context need not be an
                            // Activity; the message text itself is parsed as the URI to view.
                            browserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            browserIntent.setData(Uri.parse(data.getMessage()));
                            context.startActivity(browserIntent);
                        }
                    }); break;
                case  "20":
                    holder.txtSelf.setText("Anda mendapat pesan Colaborative Document, silakan buka disini.");
                    holder.txtSelf.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                    holder.txtSelf.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                            browserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            browserIntent.setData(Uri.parse(data.getMessage()));
                            context.startActivity(browserIntent);
                        }
                    }); break;
            }
        } else {
            holder.layoutSelf.setVisibility(View.GONE);
            holder.layoutUser.setVisibility(View.VISIBLE);


            holder.txtuser.setEmojiText(data.getMessage());

            // issend() codes: 0 shows the pending text, 1 shows the resend layout and the sent
            // time, 2 shows the sent time. Any other value leaves the holder's previous resend and
            // date state.
            switch (data.issend()) {
                case Konstanta.PESAN_DIKIRIM:
                    // The later GONE call is the one that takes effect, so the resend area ends up
                    // hidden while the pending text shows.
                    holder.layoutResend.setVisibility(View.VISIBLE);
                    holder.layoutResend.setVisibility(View.GONE);
                    holder.txtDateUser.setText("Mengirim pesan ...");
                    break;
                case Konstanta.PESAN_GAGAL:
                    holder.layoutResend.setVisibility(View.GONE);
                    holder.layoutResend.setVisibility(View.VISIBLE);
                    holder.txtDateUser.setText(Formater.unixTimeToCompleteString(data.getSent()));
                    // The position is the one captured at bind time, and it is handed with the
                    // tapped view to whichever listener the field holds when the tap happens.
                    holder.layoutResend.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            onResendClickListener.onClick(view, position);
                        }
                    });
                    break;
                case Konstanta.PESAN_TERKIRIM:
                    holder.layoutResend.setVisibility(View.VISIBLE);
                    holder.layoutResend.setVisibility(View.GONE);
                    holder.txtDateUser.setText(Formater.unixTimeToCompleteString(data.getSent()));
                    break;
            }
        }

    }

    @Override
    public int getItemCount() {
        // Counts the shared list directly, so rows the caller adds appear only after it notifies
        // the adapter.
        return models.size();
    }


    /**
     * Replaces any earlier listener; rows that are already bound use the new one, because their
     * handlers read this field at tap time.
     */
    public void setOnResendClickListener(OnResendClickListener onResendClickListener){
        this.onResendClickListener = onResendClickListener;
    }
}
