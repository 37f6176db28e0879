/*
 * Binds a list of Fluktuasi records to rows of row_fluktuasi_detail in a RecyclerView, one row per
 * record. onCreateViewHolder inflates a row, and MyViewHolder looks up its seven views once.
 * onBindViewHolder then fills them from the record at that position: the name, the previous and
 * current price with their date labels, the display text, and a trend icon picked from the rank.
 * getItemCount gives the list size.
 */
package com.prineria.pihpsnasional.app.module.fluktuasi.fluktuasi.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.prineria.pihpsnasional.R;
import com.prineria.pihpsnasional.data.module.dashboard.Fluktuasi;

import java.util.List;

public class DetailFluktuasiAdapter extends RecyclerView.Adapter<DetailFluktuasiAdapter.MyViewHolder>{
    private Context context;
    /**
     * Kept by reference, not copied, so the row count follows this list; getItemCount needs it to
     * be non-null.
     */
    private List<Fluktuasi> models;

    public DetailFluktuasiAdapter(Context context, List<Fluktuasi> models) {
        this.context = context;
        this.models = models;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attach set to false applies the parent's layout params, while
        // RecyclerView still adds the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_fluktuasi_detail, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        Fluktuasi fluktuasi = models.get(position);
        holder.txtName.setText(fluktuasi.getName());
        holder.txtHargaPre.setText(fluktuasi.getPrice_prev());
        holder.txtHargaCur.setText(fluktuasi.getPrice_cure());
        holder.txtFluktuasi.setText(fluktuasi.getDisplay());
        holder.txtLabelCure.setText(fluktuasi.getDate_cur());
        holder.txtLabelPre.setText(fluktuasi.getDate_prev());
        // The rank is a string: "1" and "2" show the falling icon, "3" the steady one, "4" and "5"
        // the rising one, and any other value, such as "0", the none icon. Every branch sets an
        // image, so a recycled row never keeps the icon of an earlier record.
        switch (fluktuasi.getRank()) {
            case "1":
                holder.mImgTrend.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_harga_turun));
                break;
            case "2":
                holder.mImgTrend.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_harga_turun));
                break;
            case "3":
                holder.mImgTrend.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_harga_tetap));
                break;
            case "4":
                holder.mImgTrend.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_harga_naik));
                break;
            case "5":
                holder.mImgTrend.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_harga_naik));
                break;
            default:
                holder.mImgTrend.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_trending_none));
        }

    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView txtName;
        public TextView txtHargaPre;
        public TextView txtHargaCur;
        public TextView txtFluktuasi;
        public TextView txtLabelCure;
        public TextView txtLabelPre;
        public ImageView mImgTrend;

        /**
         * Runs once per inflated row, so the view lookups are not repeated on each bind.
         */
        public MyViewHolder(View view) {
            super(view);
            txtName = view.findViewById(R.id.txt_name);
            txtHargaCur = view.findViewById(R.id.txt_harga_cur);
            txtHargaPre = view.findViewById(R.id.txt_harga_pre);
            txtFluktuasi = view.findViewById(R.id.txt_fluktuasi);
            txtLabelCure = view.findViewById(R.id.txt_label_datecure);
            txtLabelPre = view.findViewById(R.id.txt_labet_datepre);
            mImgTrend = view.findViewById(R.id.m_img_trend);

        }
    }

}
