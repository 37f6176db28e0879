/*
 * Shows a list of Province entries as tappable rows, each inflated from the row_province layout
 * with the province name and a background that alternates between two colors. Taps go to one
 * OnClickListener set from outside, which gets the tapped view and its adapter position. The
 * caller maps that position back into the same list it passed to the constructor.
 */
package com.prineria.pihpsnasional.app.module.fluktuasi.province.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prineria.pihpsnasional.R;
import com.prineria.pihpsnasional.data.module.common.Province;

import java.util.List;

public class ProvincePickerAdapter extends RecyclerView.Adapter<ProvincePickerAdapter.MyViewHolder> {

    /**
     * The list is used as given, and positions passed to the click listener index straight into
     * it.
     */
    private List<Province> models;
    private Context context;
    private OnClickListener onClickListener;

    public ProvincePickerAdapter(Context context, List<Province> models){
        this.context = context;
        this.models = models;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder{

        private LinearLayout mLayoutRoot;
        public TextView txtName;

        public MyViewHolder(View itemView) {
            super(itemView);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // setOnClickListener must have been called before any row is tapped, since the
                    // listener is called without a null check; getAdapterPosition gives the row's
                    // current index in models.
                    onClickListener.onClick(view, getAdapterPosition());
                }
            });

            txtName = itemView.findViewById(R.id.txt_name);
            mLayoutRoot = itemView.findViewById(R.id.layout_root);
        }
    }

    @Override
    public ProvincePickerAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_province, parent, false);
        return new ProvincePickerAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ProvincePickerAdapter.MyViewHolder holder, int position) {

        Province model = models.get(position);
        holder.txtName.setText(model.getName());

        // Even positions get lightPrimary and odd ones white, so rows 0, 1 and 2 come out light,
        // white and light, striping the list.
        if (position % 2 == 0) {
            holder.mLayoutRoot.setBackgroundColor(context.getResources().getColor(R.color.lightPrimary));
        } else {
            holder.mLayoutRoot.setBackgroundColor(context.getResources().getColor(R.color.colorWhite));
        }
    }

    @Override
    public int getItemCount() {
        // The row count follows the list size, so an empty list shows no rows.
        return models.size();
    }

    public void setOnClickListener(OnClickListener onClickListener){
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener{
        void onClick(View view, int position);
    }
}
