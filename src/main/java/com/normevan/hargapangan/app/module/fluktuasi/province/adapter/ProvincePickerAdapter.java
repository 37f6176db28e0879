/*
 * Shows a list of provinces as RecyclerView rows, inflating row_province for each one and filling
 * its name text, with alternating background colours. The adapter keeps the list it was given and
 * reads it on each bind and count. Each holder registers a row click handler that forwards the
 * clicked view and its adapter position to the OnClickListener set through setOnClickListener, so
 * the caller maps the position back into the list it passed in.
 */
package com.normevan.hargapangan.app.module.fluktuasi.province.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.normevan.hargapangan.R;
import com.normevan.hargapangan.data.module.common.Province;

import java.util.List;

public class ProvincePickerAdapter extends RecyclerView.Adapter<ProvincePickerAdapter.MyViewHolder> {

    private android.content.Context context;
    private List<Province> models;

    private OnClickListener onClickListener;

    public ProvincePickerAdapter(Context context, List<Province> models) {
        this.context = context;
        this.models = models;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_province, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        Province province = models.get(position);
        holder.txtName.setText(province.getName());
        // Even positions get lightPrimary and odd ones white: positions 0 and 2 are tinted, 1 and
        // 3 are white. Every bind sets one of the two colours, so a recycled row never keeps the
        // colour of the position it showed before.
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

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView txtName;
        private LinearLayout mLayoutRoot;

        public MyViewHolder(View itemView) {
            super(itemView);

            // The listener field is read when the click happens, not when the holder is built, so
            // setOnClickListener may be called after rows exist but must be called before any row
            // is clicked.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getAdapterPosition gives the row's current place in the adapter rather than
                    // the position it was first bound at.
                    onClickListener.onClick(view, getAdapterPosition());
                }
            });

            txtName = (TextView) itemView.findViewById(R.id.txt_name);

            mLayoutRoot = (LinearLayout) itemView.findViewById(R.id.layout_root);
        }
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener {
        void onClick(View view, int position);
    }
}
