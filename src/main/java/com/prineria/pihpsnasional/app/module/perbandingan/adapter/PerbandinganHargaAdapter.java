/*
 * Shows a list of Commodity entries as rows with a name, a price and a trend icon, and gives the
 * rows alternating background colours. onCreateViewHolder inflates the row layout. Each
 * MyViewHolder forwards clicks on its row to the OnClickListener passed to setOnClickListener.
 * onBindViewHolder fills a holder's views from the entry at its position. The listener field is
 * read at click time, so a listener set after holders exist still receives clicks.
 */
package com.prineria.pihpsnasional.app.module.perbandingan.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prineria.pihpsnasional.R;
import com.prineria.pihpsnasional.data.module.commodity.Commodity;

import java.util.List;

public class PerbandinganHargaAdapter extends RecyclerView.Adapter<PerbandinganHargaAdapter.MyViewHolder> {

    private Context context;
    /**
     * The adapter reads this list by reference for both the row count and binding.
     */
    private List<Commodity> models;
    private OnClickListener onClickListener;

    public PerbandinganHargaAdapter(Context context, List<Commodity> models) {
        this.context = context;
        this.models = models;

    }

    public interface OnClickListener {
        public void onClick(View view, int position);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView txtName, txtPrice;
        public ImageView imgTrend;
        public LinearLayout mLayoutRoot;

        public MyViewHolder(View view) {
            super(view);

            // Registered once per holder. getAdapterPosition is read at click time, so the click
            // reports the row the holder is bound to now, not the one it had when created. Clicks
            // do nothing until a listener is set.
            view.setOnClickListener(v -> {
                if (onClickListener != null) {
                    onClickListener.onClick(v, getAdapterPosition());
                }
            });

            txtName = view.findViewById(R.id.txt_name);
            txtPrice = view.findViewById(R.id.txt_price);
            imgTrend = view.findViewById(R.id.img_trending);
            mLayoutRoot = view.findViewById(R.id.layout_root);

        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed so the row layout's parameters apply, and attachToRoot is false
        // because RecyclerView attaches the row itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_perbandingan_harga, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        Commodity model = models.get(position);


        holder.txtName.setText(model.getName());
        holder.txtPrice.setText(model.getPrice());
        // Maps "still", "up" and "down" to their icons. Any other trend value gets the neutral
        // icon.
        switch (model.getTrend()) {
            case "still":
                holder.imgTrend.setImageResource(R.drawable.ic_harga_tetap);
                break;
            case "up":
                holder.imgTrend.setImageResource(R.drawable.ic_harga_naik);

                break;
            case "down":
                holder.imgTrend.setImageResource(R.drawable.ic_harga_turun);
                break;
            default:
                holder.imgTrend.setImageResource(R.drawable.ic_trending_none);
                break;
        }

        // Position 0 gets lightPrimary, 1 white, 2 lightPrimary again. The colour is set on every
        // bind, so a recycled row never keeps the colour of its previous position.
        if (position % 2 == 0) {
            holder.mLayoutRoot.setBackgroundColor(context.getResources().getColor(R.color.lightPrimary));
        } else {
            holder.mLayoutRoot.setBackgroundColor(context.getResources().getColor(R.color.colorWhite));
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
