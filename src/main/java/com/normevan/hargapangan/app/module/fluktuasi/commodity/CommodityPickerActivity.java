/*
 * Shows the commodities as a two-column grid and opens the price dashboard for the one tapped.
 * onCreate binds the views and creates a presenter, which reads the commodity list from local
 * storage and passes it back through onSetList. onSetList builds the adapter and gives it a click
 * handler. That handler starts FluktuasiActivity with the commodity's name, its id and the
 * dashboard type "commodity".
 */
package com.normevan.hargapangan.app.module.fluktuasi.commodity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.normevan.hargapangan.R;
import com.normevan.hargapangan.app.module.base.activity.BaseActivity;
import com.normevan.hargapangan.app.module.fluktuasi.fluktuasi.FluktuasiActivity;
import com.normevan.hargapangan.app.ui.widget.GridRecyclerView;
import com.normevan.hargapangan.data.module.commodity.CommodityImage;
import com.normevan.hargapangan.shared.Constant;

import java.util.List;

public class CommodityPickerActivity extends BaseActivity implements CommodityPickerView {
    private CommodityPickerPresenter mPresenter;
    @BindView(R.id.recycler_view)
    GridRecyclerView mRecyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commodity_picker);
        // Binding must come after setContentView so the recycler view exists, and before the
        // presenter runs, because onSetList uses mRecyclerView straight away.
        ButterKnife.bind(this);
        initToolbar("Dashboard Harga Komoditas");
        mPresenter = new CommodityPickerPresenter();
        // The view has to be set before setCommodities, which calls getView() immediately.
        mPresenter.setView(this);
        mPresenter.setCommodities();
    }

    @Override
    public void onSetList(final List<CommodityImage> commodityImages) {
        CommodityPickerAdapter adapter = new CommodityPickerAdapter(getContext(), commodityImages);
        adapter.setOnClickListener(new CommodityPickerAdapter.OnClickListener() {
            @Override
            public void onClick(View view, int position) {
                Intent intent = new Intent(getApplicationContext(), FluktuasiActivity.class);
                // FluktuasiActivity and its presenter read these same keys ("name", "id" and the
                // simple name of Constant.DashboardType), so the three must stay in step.
                intent.putExtra("name",commodityImages.get(position).getNama());
                intent.putExtra("id",commodityImages.get(position).getId());
                // "commodity" picks the toolbar title in FluktuasiActivity and the commodity
                // dashboard URL in its presenter.
                intent.putExtra(Constant.DashboardType.class.getSimpleName(), "commodity");
                startActivity(intent);
            }
        });
        mRecyclerView.setAdapter(adapter);
        // The grid has two columns.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
    }
}
