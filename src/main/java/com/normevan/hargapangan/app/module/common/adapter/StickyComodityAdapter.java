/*
 * Feeds a sticky-header list in which each StickyCommodity is one section, with a header showing
 * its name and one row per Commodity it holds. Section and item counts are read straight from the
 * held list, and binding indexes into that same list by section and item index, so the two always
 * agree. Each row shows the name, the price with its unit and a trend icon, and passes taps and
 * long presses to the listener set through setOnClickListener.
 */
package com.normevan.hargapangan.app.module.common.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.normevan.hargapangan.R;
import com.normevan.hargapangan.app.ui.widget.stickyheaders.SectioningAdapter;
import com.normevan.hargapangan.data.module.commodity.Commodity;
import com.normevan.hargapangan.data.module.commodity.StickyCommodity;

import java.util.List;

public class StickyComodityAdapter extends SectioningAdapter {

    Context context;
    List<StickyCommodity> model;
    OnClickListener onClickListener;

    public StickyComodityAdapter(Context context, List<StickyCommodity> model) {
        this.model = model;
        this.context = context;
    }

    @Override
    public int getNumberOfSections() {
        return model.size();
    }

    @Override
    public int getNumberOfItemsInSection(int section) {
        return model.get(section).getCommodityModels().size();
    }

    @Override
    public boolean doesSectionHaveHeader(int i) {
        // Every section gets a header and none gets a footer, so onBindHeaderViewHolder is the
        // only header binding needed.
        return true;
    }

    @Override
    public boolean doesSectionHaveFooter(int i) {
        return false;
    }

    @Override
    public ItemViewHolder onCreateItemViewHolder(ViewGroup parent, int itemType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_sticky_commodity_item, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent, int headerType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_sticky_commodity_header, parent, false);
        return new HeaderViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindItemViewHolder(SectioningAdapter.ItemViewHolder viewHolder, int sectionIndex, int itemIndex, int itemType) {

        // Declared final so the click lambdas can capture it; rebinding a recycled holder replaces
        // both listeners, so taps always report the item currently shown.
        final Commodity model = this.model.get(sectionIndex).getCommodityModels().get(itemIndex);

        ItemViewHolder holder = (ItemViewHolder) viewHolder;

        holder.mTxtCommodityName.setText(model.getName());
        // Price and unit are joined with a space and a slash; for example, price 12000 and denom
        // kg give 12000 /kg.
        holder.mTxtPrice.setText(model.getPrice() + " /" + model.getDenom());


        // A switch on a String needs a non-null trend; any value other than still, up or down,
        // including one in a different letter case, falls through to the none icon.
        switch (model.getTrend()) {
            case "still":
                holder.mImgTrend.setImageResource(R.drawable.ic_harga_tetap);
                break;
            case "up":
                holder.mImgTrend.setImageResource(R.drawable.ic_harga_naik);
                break;
            case "down":
                holder.mImgTrend.setImageResource(R.drawable.ic_harga_turun);
                break;
            default:
                holder.mImgTrend.setImageResource(R.drawable.ic_trending_none);
        }

        // The listener is read at click time, so setOnClickListener must have been called before
        // the first tap or long press.
        holder.mLayoutRoot.setOnClickListener(v -> onClickListener.onClick(v, model));

        holder.mLayoutRoot.setOnLongClickListener(v -> {
            onClickListener.onLongClick(v, model);
            // Returning true marks the long press as consumed, so no ordinary click follows it.
            return true;
        });

    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindHeaderViewHolder(SectioningAdapter.HeaderViewHolder viewHolder, int index, int type) {
        HeaderViewHolder holder = (HeaderViewHolder) viewHolder;
        // For headers the index is the section index, in the same range as getNumberOfSections.
        StickyCommodity model = StickyComodityAdapter.this.model.get(index);
        holder.titleTextView.setText(model.getName());
    }

    public class HeaderViewHolder extends SectioningAdapter.HeaderViewHolder {
        TextView titleTextView;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            titleTextView = (TextView) itemView.findViewById(R.id.txt_level_zero);
        }
    }

    public class ItemViewHolder extends SectioningAdapter.ItemViewHolder {

        TextView mTxtCommodityName;
        TextView mTxtPrice;
        ImageView mImgTrend;
        LinearLayout mLayoutRoot;

        public ItemViewHolder(View itemView) {
            super(itemView);
            mTxtCommodityName = (TextView) itemView.findViewById(R.id.commodity_name);
            mTxtPrice = (TextView) itemView.findViewById(R.id.commodity_price);
            mImgTrend = (ImageView) itemView.findViewById(R.id.img_trending);
            mLayoutRoot = (LinearLayout) itemView.findViewById(R.id.layout_level_one);
        }
    }

    public interface OnClickListener {
        void onClick(View view, Commodity commodity);

        void onLongClick(View view, Commodity commodity);
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

}
