/*
 * Adapts a list of commodity images to grid rows, each showing an icon loaded by Picasso and a
 * name. Each row passes taps to a single listener set through setOnClickListener, along with the
 * row's current position. That position indexes the same list the caller holds.
 */
package com.normevan.hargapangan.app.module.fluktuasi.commodity;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.normevan.hargapangan.R;
import com.normevan.hargapangan.data.module.commodity.CommodityImage;
import com.squareup.picasso.Picasso;

import java.util.List;

public class CommodityPickerAdapter extends RecyclerView.Adapter<CommodityPickerAdapter.MyViewHolder> {
    private Context context;
    private List<CommodityImage> models;

    public CommodityPickerAdapter(Context context, List<CommodityImage> models) {
        this.context = context;
        this.models = models;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView imgCom;
        public TextView txtLabelCom;

        public MyViewHolder(View v) {
            super(v);
            imgCom = (ImageView) v.findViewById(R.id.img_comoditas);
            txtLabelCom = (TextView) v.findViewById(R.id.txt_label_kom);
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener is read at tap time, so setOnClickListener has to be called
                    // before any row can be tapped. getAdapterPosition gives the row's current
                    // index, not the index it was bound with.
                    onClickListener.onClick(view,getAdapterPosition());
                }
            });
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_fluktuasi_komoditas, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        CommodityImage model = models.get(position);
        // Drops the icon path's first character so it joins the base URL cleanly, for example
        // "/img/rice.png" becomes "img/rice.png". An empty icon stays empty.
        String image = model.getIcon().isEmpty() ? model.getIcon() : model.getIcon().substring(1, model.getIcon().length());
        // Picasso loads the image asynchronously into the row's image view.
        Picasso.with(context).load("http://pricewatch.example/" + image).into(holder.imgCom);
        holder.txtLabelCom.setText(model.getNama());
    }

    @Override
    public int getItemCount() {
        return models.size();
    }


    /**
     * This is the single tap listener shared by all rows.
     */
    private OnClickListener onClickListener;
    public interface OnClickListener {
        public void onClick(View v, int position);
    }

    public void setOnClickListener(OnClickListener onClickListener){
        this.onClickListener = onClickListener;
    }
}
