/*
 * Fills each RecyclerView row from one Fluktuasi in the list: the name, the previous and current
 * prices with their date labels, the change text, and a trend icon chosen by rank. The adapter
 * keeps the list and context exactly as they were passed. It reads the list again on every count
 * and bind.
 */
package com.normevan.hargapangan.app.module.fluktuasi.fluktuasi.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.normevan.hargapangan.R;
import com.normevan.hargapangan.data.module.dashboard.Fluktuasi;

import java.util.List;

public class DetailFluktuasiAdapter extends RecyclerView.Adapter<DetailFluktuasiAdapter.MyViewHolder> {

  /**
   * The list is held by reference, not copied. getItemCount and onBindViewHolder both read it, so
   * it must not shrink without the adapter being notified.
   */
  private List<Fluktuasi> models;
  /**
   * Used only to load the trend drawables in onBindViewHolder.
   */
  private Context context;

  public DetailFluktuasiAdapter(Context context, List<Fluktuasi> models) {
    this.context = context;
    this.models = models;
  }

  @Override
  public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

    // Passing the parent with attachToRoot false gives the row the RecyclerView's layout params
    // but leaves attaching the row to the RecyclerView.
    View view = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.row_fluktuasi_detail, parent, false);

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

    // Rank is compared as a string. "1" and "2" both show the falling icon, "3" shows the steady
    // one, "4" and "5" the rising one, and any other value the none icon. For example, rank "2"
    // shows ic_harga_turun.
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
        break;
    }

  }

  @Override
  public int getItemCount() {
    return models.size();
  }

  public class MyViewHolder extends RecyclerView.ViewHolder {

    public TextView txtName, txtHargaCur, txtHargaPre, txtFluktuasi, txtLabelCure, txtLabelPre;
    public ImageView mImgTrend;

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
