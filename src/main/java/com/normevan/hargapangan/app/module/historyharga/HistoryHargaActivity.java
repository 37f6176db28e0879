/*
 * Shows one commodity's price history at one location over a period chosen from a spinner, with a
 * button that opens a chart of the same data. onCreate calls the presenter in this order: latest
 * date, period spinner, location and commodity from the intent, list setup, then a first history
 * load for period position 0. The presenter fills the spinner through onSpinnerDataSet and hands
 * over its list once through onListDatset. After each load it calls onDataListChanged, so the
 * existing adapter redraws instead of being replaced.
 */
package com.normevan.hargapangan.app.module.historyharga;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.normevan.hargapangan.R;
import com.normevan.hargapangan.app.module.base.activity.BaseHargaActivity;
import com.normevan.hargapangan.app.module.common.adapter.HistoryHargaAdapter;
import com.normevan.hargapangan.data.manager.NormevanDataManager;
import com.normevan.hargapangan.data.module.commodity.Commodity;
import com.normevan.hargapangan.data.module.commodity.HistoryCommodity;
import com.normevan.hargapangan.data.module.common.Location;
import com.normevan.hargapangan.shared.Constant;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.weiwangcn.betterspinner.library.material.MaterialBetterSpinner;

import java.util.List;

public class HistoryHargaActivity extends BaseHargaActivity implements HistoryHargaView {

    @BindView(R.id.m_txt_province)
    TextView mTxtProvince;
    @BindView(R.id.m_txt_regency)
    TextView mTxtRegency;
    @BindView(R.id.m_txt_market)
    TextView mTxtMarket;
    @BindView(R.id.m_btn_show_chart)
    LinearLayout mBtnShowChart;
    @BindView(R.id.m_spinner_period)
    MaterialBetterSpinner mSpinnerPeriod;
    @BindView(R.id.m_recycler_view)
    RecyclerView mRecyclerView;

    private HistoryHargaPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_harga);
        ButterKnife.bind(this);
        mPresenter = new HistoryHargaPresenter();
        mPresenter.setView(this);
        mPresenter.initLatestDate();
        mPresenter.setSpinnerPeriod();
        mPresenter.setLocation();
        mPresenter.setCommodity();
        mPresenter.setupRv();
        // This must come last. getPriceHistory reads location and commodity to build the request,
        // and its response only notifies the adapter that setupRv set.
        mPresenter.getPriceHistory(0);
    }

    @Override
    public void onSpinnerDataSet(List<String> data) {
        // The labels arrive in the same order as the periods, so a spinner position can be passed
        // straight back as the query index.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getApplicationContext(), R.layout.layout_simple_one_line_dropdown, data);
        mSpinnerPeriod.setAdapter(adapter);
        // The position matches the order of NormevanDataManager.getPeriods(), which the presenter
        // uses to pick the query period.
        mSpinnerPeriod.setOnItemClickListener((parent, view, position, id) -> {
            mPresenter.getPriceHistory(position);
            // After a new period is chosen, the history reloads for that position.
            mSpinnerPeriod.clearFocus();
        });
    }
    @Override
    public void onListDatset(List<HistoryCommodity> data) {
        // Called once from the presenter's setupRv with its list; later loads only notify this
        // adapter.
        mRecyclerView.setAdapter(new HistoryHargaAdapter(getApplicationContext(), data));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
    }

    @Override
    public void onDataListChanged() {
        // Requires that onListDatset has already set an adapter, because getAdapter returns null
        // before that.
        mRecyclerView.getAdapter().notifyDataSetChanged();
    }

    @OnClick(R.id.m_btn_show_chart)
    public void onViewClicked() {
        mPresenter.showChart();
    }

    @Override
    public void onSetLocation(Location location) {
        switch (location.getPriceLevel()) {
            case Constant.PriceLevel.Province:
                mTxtProvince.setText(location.getProvinceName());
                mTxtRegency.setVisibility(View.GONE);
                mTxtMarket.setText(NormevanDataManager.getMarketType(location.getMarketType()));
                break;
            case Constant.PriceLevel.Regency:
                mTxtProvince.setText(location.getProvinceName());
                mTxtRegency.setText(location.getRegencyName());
                mTxtMarket.setText(NormevanDataManager.getMarketType(location.getMarketType()));
                break;
            case Constant.PriceLevel.Market:
                mTxtProvince.setText(location.getProvinceName());
                mTxtRegency.setText(location.getRegencyName());
                mTxtMarket.setText(location.getMarketName());
                break;
        }
    }

    @Override
    public void onSetLatestDate(String date, String month, String year) {

    }

    @Override
    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    @Override
    public void onDateSet(DatePickerDialog dialog, int year, int monthOfYear, int dayOfMonth) {

    }

    @Override
    protected void onListClicked(View v, Commodity commodity) {

    }

    @Override
    protected void onListLongClicked(View v, Commodity commodity) {

    }

}
