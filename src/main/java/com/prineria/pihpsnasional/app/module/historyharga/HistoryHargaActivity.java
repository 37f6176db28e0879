/*
 * Shows the price history of one commodity at one location, with a period selector and a button
 * that opens a chart. onCreate has HistoryHargaPresenter read the location and commodity from the
 * launching intent, attach the presenter's list to the RecyclerView and fetch the first period.
 * The presenter then refills that list and calls onDataListChanged. Choosing another period in the
 * spinner fetches again for that position.
 */
package com.prineria.pihpsnasional.app.module.historyharga;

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

import com.prineria.pihpsnasional.R;
import com.prineria.pihpsnasional.app.module.base.activity.BaseHargaActivity;
import com.prineria.pihpsnasional.app.module.common.adapter.HistoryHargaAdapter;
import com.prineria.pihpsnasional.data.manager.NormevanDataManager;
import com.prineria.pihpsnasional.data.module.commodity.Commodity;
import com.prineria.pihpsnasional.data.module.commodity.HistoryCommodity;
import com.prineria.pihpsnasional.data.module.common.Location;
import com.prineria.pihpsnasional.shared.Constant;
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
        // setLocation and setCommodity must run before getPriceHistory, which dereferences
        // location and commodity while building its URL. setupRv must also precede it, because
        // onDataListChanged calls getAdapter() without a null check.
        mPresenter.setLocation();
        mPresenter.setCommodity();
        mPresenter.setupRv();
        // Position 0 is the first period from NormevanDataManager.getPeriods.
        mPresenter.getPriceHistory(0);

    }

    @Override
    public void onSpinnerDataSet(List<String> data) {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getApplicationContext(), R.layout.layout_simple_one_line_dropdown, data);
        mSpinnerPeriod.setAdapter(adapter);
        // The clicked position indexes the same period order that setSpinnerPeriod used for these
        // labels, so picking the third label requests NormevanDataManager.getPeriods(2). Clearing
        // focus afterwards takes focus off the spinner once a period is chosen.
        mSpinnerPeriod.setOnItemClickListener((parent, view, position, id) -> {
            mPresenter.getPriceHistory(position);
            mSpinnerPeriod.clearFocus();
        });
    }

    /**
     * Called once, from setupRv, with the presenter's own list. Later fetches refill that list and
     * signal onDataListChanged instead of supplying a new adapter.
     */
    @Override
    public void onListDatset(List<HistoryCommodity> data) {
        mRecyclerView.setAdapter(new HistoryHargaAdapter(getApplicationContext(), data));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));

    }

    @Override
    public void onSetLatestDate(String date, String month, String year) {
        //dummy method
    }

    @Override
    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    @Override
    public void onDateSet(DatePickerDialog dialog, int year, int monthOfYear, int dayOfMonth) {
        // dummy method
    }

    /**
     * Redraws every row, since the presenter clears and refills the whole list on each fetch.
     */
    @Override
    public void onDataListChanged() {
        mRecyclerView.getAdapter().notifyDataSetChanged();
    }

    /**
     * The presenter opens the chart only when the last fetch left at least one entry in its list.
     */
    @OnClick(R.id.m_btn_show_chart)
    public void onViewClicked() {
        mPresenter.showChart();
    }

    @Override
    protected void onListClicked(View v, Commodity commodity) {
        // dummy method
    }

    @Override
    protected void onListLongClicked(View v, Commodity commodity) {
        // dummy method
    }

    /**
     * Fills the location header the same way as the regional price screen, but leaves the toolbar
     * alone, because setCommodity titles it with the commodity name, and requests nothing.
     * Province level hides the regency text. A level with no matching case leaves the header as
     * laid out.
     */
    @Override
    public void onSetLocation(Location location) {
        switch (location.getPriceLevel()) {
            case Constant.PriceLevel.Market:

                mTxtProvince.setText(location.getProvinceName());
                mTxtRegency.setText(location.getRegencyName());
                mTxtMarket.setText(location.getMarketName());
                break;
            case Constant.PriceLevel.Regency:

                mTxtProvince.setText(location.getProvinceName());
                mTxtRegency.setText(location.getRegencyName());
                mTxtMarket.setText(NormevanDataManager.getMarketType(location.getMarketType()));
                break;
            case Constant.PriceLevel.Province:

                mTxtProvince.setText(location.getProvinceName());
                mTxtRegency.setVisibility(View.GONE);
                mTxtMarket.setText(NormevanDataManager.getMarketType(location.getMarketType()));
                break;

        }
    }
}
