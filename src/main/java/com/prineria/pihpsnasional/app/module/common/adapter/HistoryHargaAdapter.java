/*
 * Shows a commodity's price history as a flat RecyclerView list, one row per HistoryCommodity
 * entry. Each row is inflated from row_history_harga and filled with the entry's price and long
 * date.
 */
package com.prineria.pihpsnasional.app.module.common.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prineria.pihpsnasional.R;
import com.prineria.pihpsnasional.data.module.commodity.HistoryCommodity;

import java.util.List;

public class HistoryHargaAdapter extends RecyclerView.Adapter<HistoryHargaAdapter.ViewHolder> {

    /**
     * Kept by reference, not copied, so changes to the caller's list show up on the next bind or
     * item count.
     */
    private List<HistoryCommodity> models;
    private Context context;

    public HistoryHargaAdapter(Context context, List<HistoryCommodity> models) {
        this.models = models;
        this.context = context;


    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_history_harga, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The position always comes from RecyclerView and lies within 0 to getItemCount() - 1, so
        // get() stays in range.
        final HistoryCommodity model = models.get(position);
        holder.mTxtPrice.setText(model.getPrice());
        holder.mTxtDate.setText(model.getLong_date());
    }

    @Override
    public int getItemCount() {
        // An empty list yields no rows; a null list throws here.
        return this.models.size();
    }

    /**
     * Looks up the two text views once per inflated row so binding does not search the layout
     * again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView mTxtPrice, mTxtDate;

        public ViewHolder(View itemView) {
            super(itemView);
            mTxtPrice = (TextView) itemView.findViewById(R.id.m_txt_price);
            mTxtDate = (TextView) itemView.findViewById(R.id.m_txt_date);
        }
    }


}
