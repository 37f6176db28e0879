/*
 * Binds Fluktuasi records to gauge rows of row_fluktuasi_overview in a RecyclerView. Each bind
 * shows the commodity name and a percentage text, and turns the GaugeView to an angle set by the
 * rank. A record that reports empty hides the gauge and gets a grayscale background in place of
 * the coloured one. The holder finds its four views once per inflated row.
 */
package com.prineria.pihpsnasional.app.module.fluktuasi.fluktuasi.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prineria.pihpsnasional.R;
import com.prineria.pihpsnasional.app.ui.widget.GaugeView;
import com.prineria.pihpsnasional.data.module.dashboard.Fluktuasi;

import java.util.List;

public class OverviewFluktuasiAdapter extends RecyclerView.Adapter<OverviewFluktuasiAdapter.MyViewHolder> {
    private Context context;
    private List<Fluktuasi> models;

    public OverviewFluktuasiAdapter(Context context, List<Fluktuasi> models) {
        this.context = context;
        this.models = models;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_fluktuasi_overview, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        Fluktuasi fluktuasi = models.get(position);
        // Both branches set the visibility and the background, so a recycled row that showed an
        // empty record is restored for a non-empty one, and the other way round.
        if (fluktuasi.isEmpty()) {
            holder.gaugeView.setVisibility(View.GONE);
            holder.mGaugeView.setBackground(context.getResources().getDrawable(R.drawable.gauge_chart_view_grayscale));
        } else {
            holder.gaugeView.setVisibility(View.VISIBLE);
            holder.mGaugeView.setBackground(context.getResources().getDrawable(R.drawable.gauge_chart_view));
        }

        // A display value of the literal text "null" is shown as "0%"; any other value is shown as
        // it is.
        holder.txtPersen.setText(fluktuasi.getDisplay().equals("null") ? "0%" : fluktuasi.getDisplay());
        holder.txtNamaKomoditas.setText(fluktuasi.getName());
        // The angle is 180 + 45 × (rank − 1), so rank 3 gives 270 and rank 5 gives 360. Any other
        // rank gets 270, the angle of a new gauge, so a recycled row keeps no earlier angle.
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
         * These fields are private, yet the outer adapter reads them, which Java allows for a
         * nested class.
         */
        private GaugeView gaugeView;
        private TextView txtPersen;
        private TextView txtNamaKomoditas;
        /**
         * The container whose background is swapped between the coloured and the grayscale gauge
         * drawables.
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
