/*
 * Turns a list of CommodityImage items into grid cells, each showing an image loaded with Picasso
 * and the item's name. Cells are inflated from row_fluktuasi_komoditas. The holder forwards every
 * click, with the cell's adapter position, to the one listener set through setOnClickListener,
 * which the activity uses to open the dashboard.
 */
package com.prineria.pihpsnasional.app.module.fluktuasi.commodity;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.prineria.pihpsnasional.R;
import com.prineria.pihpsnasional.data.module.commodity.CommodityImage;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Class for CommodityPickerAdapter
 *
 * @see RecyclerView.Adapter
 */
public class CommodityPickerAdapter extends RecyclerView.Adapter<CommodityPickerAdapter.MyViewHolder> {
    /**
     * Held by reference, not copied, so getItemCount and onBindViewHolder read the caller's list
     * directly.
     */
    private List<CommodityImage> models;
    private Context context;
    private OnClickListener onClickListener;

    public interface OnClickListener {
        void onClick(View v, int position);
    }

    public CommodityPickerAdapter(Context context, List<CommodityImage> models) {
        this.context = context;
        this.models = models;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_fluktuasi_komoditas, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        CommodityImage model = models.get(position);
        // A non-empty icon path loses its first character before it is joined to the base address,
        // so "/a.png" becomes "a.png". An empty path is used unchanged.
        String icon = model.getIcon().isEmpty() ? model.getIcon() : model.getIcon().substring(1, model.getIcon().length());
        // The base address comes from the pihps.images system property, with a fixed default when
        // that property is unset.
        Picasso.with(context).load(System.getProperty("pihps.images", "http://price-portal.example/") + icon).into(holder.imgCom);
        holder.txtLabelCom.setText(model.getNama());
    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public ImageView imgCom;
        public TextView txtLabelCom;

        public MyViewHolder(View view) {
            super(view);
            imgCom = (ImageView) itemView.findViewById(R.id.img_comoditas);
            txtLabelCom = (TextView) itemView.findViewById(R.id.txt_label_kom);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads getAdapterPosition when the click happens rather than keeping the bind
                    // position, so the index stays right after items move.
                    onClickListener.onClick(v, getAdapterPosition());
                }
            });
        }
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
}
