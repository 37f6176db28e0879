/*
 * Shows commodities as rows in a RecyclerView, each with a name, a price, a trend icon and a
 * background that alternates by row. The adapter holds the list it was given, and each bind reads
 * the item at the row's position. A click on any row is passed to an optional listener along with
 * the row's adapter position.
 */
package com.normevan.hargapangan.app.module.perbandingan.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.normevan.hargapangan.R;
import com.normevan.hargapangan.data.module.commodity.Commodity;

import java.util.List;

public class PerbandinganHargaAdapter extends RecyclerView.Adapter<PerbandinganHargaAdapter.MyViewHolder>{

    private Context context;
    private List<Commodity> models;
    private OnClickListener onClickListener;

    public PerbandinganHargaAdapter(Context context, List<Commodity> models) {
        this.context = context;
        this.models = models;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_perbandingan_harga, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        Commodity commodity = models.get(position);
        holder.txtName.setText(commodity.getName());
        holder.txtPrice.setText(commodity.getPrice());

        // getTrend must not be null, because a switch on a String throws NullPointerException for
        // null; any value other than the three listed gets the neutral icon.
        switch (commodity.getTrend()) {
            case "still": {
                holder.imgTrend.setImageResource(R.drawable.ic_harga_tetap);
                break;
            }
            case "up": {
                holder.imgTrend.setImageResource(R.drawable.ic_harga_naik);
                break;
            }
            case "down": {
                holder.imgTrend.setImageResource(R.drawable.ic_harga_turun);
                break;
            }
            default:
                holder.imgTrend.setImageResource(R.drawable.ic_trending_none);
                break;
        }

        // Even positions (0, 2, 4, …) get lightPrimary and odd ones get white. Both branches set a
        // colour, so a recycled holder never keeps the colour from its previous row.
        if(position % 2 == 0)
            holder.mLayoutRoot.setBackgroundColor(context.getResources().getColor(R.color.lightPrimary));
        else
            holder.mLayoutRoot.setBackgroundColor(context.getResources().getColor(R.color.colorWhite));
    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    public interface OnClickListener {
        void onClick(View view, int position);
    }
    /**
     * The holder reads this field when a click happens, not when the row is bound, so a listener
     * set after binding still receives clicks.
     */
    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView txtName, txtPrice;
        public ImageView imgTrend;
        public LinearLayout mLayoutRoot;

        public MyViewHolder(View view) {
            super(view);
            // The click handler is attached once per holder rather than on every bind.
            // getAdapterPosition gives the row's current position, or RecyclerView.NO_POSITION
            // (-1) if the item is no longer bound.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onClickListener != null)
                        onClickListener.onClick(view, getAdapterPosition());
                }
            });

            // These ids must exist in row_perbandingan_harga, or the fields stay null and
            // onBindViewHolder fails.
            txtName = view.findViewById(R.id.txt_name);
            txtPrice = view.findViewById(R.id.txt_price);
            imgTrend = view.findViewById(R.id.img_trending);
            mLayoutRoot = view.findViewById(R.id.layout_root);
        }
    }
}
