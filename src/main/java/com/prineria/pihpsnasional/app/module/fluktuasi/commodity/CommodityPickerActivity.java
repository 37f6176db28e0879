/*
 * Shows the locally stored commodities as a two-column grid and opens the price dashboard for the
 * one the user taps. onCreate binds the views and builds a CommodityPickerPresenter. Its
 * setCommodities call hands the list back through onSetList, which attaches the adapter. Each tap
 * starts FluktuasiActivity with the item's name, its id and a "commodity" dashboard type.
 */
package com.prineria.pihpsnasional.app.module.fluktuasi.commodity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prineria.pihpsnasional.R;
import com.prineria.pihpsnasional.app.module.base.activity.BaseActivity;
import com.prineria.pihpsnasional.app.module.fluktuasi.fluktuasi.FluktuasiActivity;
import com.prineria.pihpsnasional.app.ui.widget.GridRecyclerView;
import com.prineria.pihpsnasional.data.module.commodity.CommodityImage;
import com.prineria.pihpsnasional.shared.Constant;

import java.util.List;

/**
 * Class for CommodityPickerActivity
 *
 * @see BaseActivity
 */
public class CommodityPickerActivity extends BaseActivity implements CommodityPickerView {

    @BindView(R.id.recycler_view)
    GridRecyclerView mRecyclerView;

    private CommodityPickerPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commodity_picker);
        // Binding must happen before the presenter runs, because setCommodities calls onSetList
        // right away and onSetList uses mRecyclerView.
        ButterKnife.bind(this);
        initToolbar("Dashboard Harga Komoditas");

        mPresenter = new CommodityPickerPresenter();
        mPresenter.setView(this);
        mPresenter.setCommodities();
    }

    @Override
    public void onSetList(List<CommodityImage> commodityImages) {
        CommodityPickerAdapter adapter = new CommodityPickerAdapter(getContext(), commodityImages);
        adapter.setOnClickListener(new CommodityPickerAdapter.OnClickListener() {
            @Override
            public void onClick(View view, int position) {
                Intent intent = new Intent(getApplicationContext(), FluktuasiActivity.class);
                // FluktuasiActivity and FluktuasiPresenter read back the extra keys "name" and
                // "id" and the type value "commodity". The position is the tapped row, so it
                // indexes the same list the adapter shows.
                intent.putExtra("name", commodityImages.get(position).getNama());
                intent.putExtra("id", commodityImages.get(position).getId());
                intent.putExtra(Constant.DashboardType.class.getSimpleName(), "commodity");
                startActivity(intent);
            }
        });
        mRecyclerView.setAdapter(adapter);
        // Two cells per row.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

    }
}
