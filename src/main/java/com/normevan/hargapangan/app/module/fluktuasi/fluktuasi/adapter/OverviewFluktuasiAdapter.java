/*
 * Fills each grid cell of a RecyclerView from one Fluktuasi: a percentage label, the commodity
 * name, and a gauge whose needle angle follows the rank. Empty items hide the needle and put a
 * grayscale gauge behind it, while other items show the needle on the colored gauge. Every bind
 * sets the visibility, background, texts and rotation, so a recycled cell never keeps the previous
 * item's look.
 */
package com.normevan.hargapangan.app.module.fluktuasi.fluktuasi.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.normevan.hargapangan.R;
import com.normevan.hargapangan.app.ui.widget.GaugeView;
import com.normevan.hargapangan.data.module.dashboard.Fluktuasi;

import java.util.List;

public class OverviewFluktuasiAdapter extends RecyclerView.Adapter<OverviewFluktuasiAdapter.MyViewHolder> {

  private List<Fluktuasi> models;
  private Context context;

  public OverviewFluktuasiAdapter(Context context, List<Fluktuasi> models) {
    this.context = context;
    this.models = models;
  }

  @Override
  public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

    View view = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.row_fluktuasi_overview, parent, false);

    return new MyViewHolder(view);
  }

  @Override
  public void onBindViewHolder(MyViewHolder holder, int position) {

    Fluktuasi fluktuasi = models.get(position);

    // Both branches set visibility and background, because a recycled holder may still carry the
    // other state.
    if (fluktuasi.isEmpty()) {
      holder.gaugeView.setVisibility(View.GONE);
      holder.mGaugeView.setBackground(context.getResources().getDrawable(R.drawable.gauge_chart_view_grayscale));
    } else {
      holder.gaugeView.setVisibility(View.VISIBLE);
      holder.mGaugeView.setBackground(context.getResources().getDrawable(R.drawable.gauge_chart_view));
    }

    // The display text is checked for the literal string "null", which shows as "0%". Any other
    // value is shown as it is, so "5%" stays "5%".
    holder.txtPersen.setText(fluktuasi.getDisplay().equals("null") ? "0%" : fluktuasi.getDisplay());
    holder.txtNamaKomoditas.setText(fluktuasi.getName());

    // Rank turns the needle in 45-degree steps, from 180 for "1" to 360 for "5". For example, rank
    // "3" gives 270, which any other rank gets too.
    switch (fluktuasi.getRank()) {
      case "1":
        holder.gaugeView.setRotateDegree(180f);
        break;
      case "2":
        holder.gaugeView.setRotateDegree(225f);
        break;
      case "3":
        holder.gaugeView.setRotateDegree(270f);
        break;
      case "4":
        holder.gaugeView.setRotateDegree(315f);
        break;
      case "5":
        holder.gaugeView.setRotateDegree(360f);
        break;
      default:
        holder.gaugeView.setRotateDegree(270f);
        break;
    }

  }

  @Override
  public int getItemCount() {
    return models.size();
  }

  public class MyViewHolder extends RecyclerView.ViewHolder {

    /**
     * These private fields are still reachable from onBindViewHolder because MyViewHolder is an
     * inner class of the adapter.
     */
    private TextView txtPersen, txtNamaKomoditas;
    private GaugeView gaugeView;
    /**
     * The container behind the gauge, whose background switches between the colored and the
     * grayscale drawable.
     */
    private LinearLayout mGaugeView;

    public MyViewHolder(View view) {
      super(view);

      gaugeView = view.findViewById(R.id.gauge_chart);
      txtPersen = view.findViewById(R.id.text_persen);
      txtNamaKomoditas = view.findViewById(R.id.text_nama);
      mGaugeView = view.findViewById(R.id.m_gauge_view);
    }
  }

}
