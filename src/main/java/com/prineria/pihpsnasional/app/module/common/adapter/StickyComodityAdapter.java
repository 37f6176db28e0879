/*
 * Shows commodities grouped into sections with sticky headers, built on the stickyheaders
 * SectioningAdapter. Each StickyCommodity becomes one section whose header shows its name and
 * whose items are its commodity models, with no footers. Item rows show name, price with unit and
 * a trend icon, and forward clicks and long clicks to a single OnClickListener. setOnClickListener
 * must be called before the user taps any row, because the row handlers read that field when the
 * click happens.
 */
package com.prineria.pihpsnasional.app.module.common.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prineria.pihpsnasional.R;
import com.prineria.pihpsnasional.data.module.commodity.Commodity;
import com.prineria.pihpsnasional.data.module.commodity.StickyCommodity;

import java.util.List;

import org.zakariya.stickyheaders.SectioningAdapter;

public class StickyComodityAdapter extends SectioningAdapter {

    /**
     * Outer index is the section, inner index (via getCommodityModels) is the item within that
     * section.
     */
    List<StickyCommodity> model;
    Context context;
    OnClickListener onClickListener;

    public StickyComodityAdapter(Context context, List<StickyCommodity> models) {
        this.model = models;
        this.context = context;
    }


    @Override
    public int getNumberOfSections() {
        return model.size();
    }

    @Override
    public boolean doesSectionHaveHeader(int sectionIndex) {
        // Every section has a header, so each StickyCommodity's name is always shown above its
        // items.
        return true;
    }

    @Override
    public boolean doesSectionHaveFooter(int sectionIndex) {
        return false;
    }

    @Override
    public int getNumberOfItemsInSection(int sectionIndex) {
        // A section whose commodity list is empty still appears, as a header with no items.
        return model.get(sectionIndex).getCommodityModels().size();
    }

    @Override
    public ItemViewHolder onCreateItemViewHolder(ViewGroup parent, int itemType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_sticky_commodity_item, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent, int headerType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_sticky_commodity_header, parent, false);
        return new HeaderViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindItemViewHolder(SectioningAdapter.ItemViewHolder viewHolder, int sectionIndex, int itemIndex, int itemType) {
        // The sectionIndex and itemIndex come from the counts reported above, so both lookups stay
        // in range.
        final Commodity commodity = model.get(sectionIndex).getCommodityModels().get(itemIndex);
        // The library passes back holders made by onCreateItemViewHolder, so this cast holds.
        ItemViewHolder vh = (ItemViewHolder) viewHolder;
        vh.mTxtCommodityName.setText(commodity.getName());
        // Joins price and unit, e.g. price 12000 with denom kg displays as "12000 /kg".
        vh.mTxtPrice.setText(commodity.getPrice() + " /" + commodity.getDenom());
        // Trend must not be null, since a switch on a null String throws; any other unmatched
        // value falls to the neutral icon.
        switch (commodity.getTrend()) {
            case "still":
                vh.mImgTrend.setImageResource(R.drawable.ic_harga_tetap);
                break;
            case "up":
                vh.mImgTrend.setImageResource(R.drawable.ic_harga_naik);
                break;
            case "down":
                vh.mImgTrend.setImageResource(R.drawable.ic_harga_turun);
                break;
            default:
                vh.mImgTrend.setImageResource(R.drawable.ic_trending_none);
                break;
        }
        // The lambda reads onClickListener when the tap happens, not at bind time, so a listener
        // set after binding still receives clicks.
        vh.mLayoutRoot.setOnClickListener(view -> onClickListener.onClick(view, commodity));
        vh.mLayoutRoot.setOnLongClickListener(view -> {
            onClickListener.onLongClick(view, commodity);
            // Returning true consumes the long press, so no ordinary click fires after it.
            return true;
        });
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindHeaderViewHolder(SectioningAdapter.HeaderViewHolder viewHolder, int sectionIndex, int headerType) {
        final StickyCommodity commodity = model.get(sectionIndex);
        HeaderViewHolder vh = (HeaderViewHolder) viewHolder;
        vh.titleTextView.setText(commodity.getName());
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * Both callbacks receive the tapped row's view and the Commodity bound to it.
     */
    public interface OnClickListener {
        void onClick(View view, Commodity commodity);
        void onLongClick(View view, Commodity commodity);
    }

    public class HeaderViewHolder extends SectioningAdapter.HeaderViewHolder {

        TextView titleTextView;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            titleTextView = (TextView) itemView.findViewById(R.id.txt_level_zero);
        }
    }

    public class ItemViewHolder extends SectioningAdapter.ItemViewHolder {

        TextView mTxtCommodityName, mTxtPrice;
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


}
