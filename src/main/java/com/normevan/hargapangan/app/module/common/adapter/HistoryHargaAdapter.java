/*
 * Shows a list of price history entries in a RecyclerView, one row per HistoryCommodity with its
 * price and date text. The adapter keeps the caller's list by reference, so the row count and row
 * contents follow that list whenever RecyclerView asks for them.
 */
package com.normevan.hargapangan.app.module.common.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.normevan.hargapangan.R;
import com.normevan.hargapangan.data.module.commodity.HistoryCommodity;

import java.util.List;

public class HistoryHargaAdapter extends RecyclerView.Adapter<HistoryHargaAdapter.ViewHolder> {

    private List<HistoryCommodity> models;
    private Context context;

    public HistoryHargaAdapter(Context context, List<HistoryCommodity> models) {
        this.models = models;
        this.context = context;
    }

    @Override
    public HistoryHargaAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView adds the row itself; the parent is passed
        // only so the row layout gets its layout params.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_history_harga, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        HistoryCommodity commodity = models.get(position);

        holder.mTxtPrice.setText(commodity.getPrice());
        holder.mTxtDate.setText(commodity.getLong_date());
    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView mTxtPrice;
        private TextView mTxtDate;

        public ViewHolder(View itemView) {
            super(itemView);

            // Views are looked up once per holder and reused on every rebind, so onBindViewHolder
            // only has to set text.
            mTxtPrice = itemView.findViewById(R.id.m_txt_price);
            mTxtDate = itemView.findViewById(R.id.m_txt_date);
        }
    }

}
