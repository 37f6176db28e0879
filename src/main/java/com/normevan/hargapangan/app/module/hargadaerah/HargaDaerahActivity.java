/*
 * Shows current commodity prices for one location (a province, regency or market) on a chosen
 * date, and passes all loading and actions to HargaDaerahPresenter. onCreate binds the views,
 * connects the presenter to this activity and calls it in a fixed order: set up the list, set the
 * latest date, read the location, then show the date. onSetLocation fills the header and starts
 * the price request for the location's level, and onSetLatestDate shows the day, month and year.
 * Date picking, list taps, long taps and the share menu item are all forwarded to the presenter.
 */
package com.normevan.hargapangan.app.module.hargadaerah;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.normevan.hargapangan.R;
import com.normevan.hargapangan.app.module.base.activity.BaseHargaActivity;
import com.normevan.hargapangan.data.manager.NormevanDataManager;
import com.normevan.hargapangan.data.module.commodity.Commodity;
import com.normevan.hargapangan.data.module.common.Location;
import com.normevan.hargapangan.shared.Constant;
import com.normevan.hargapangan.shared.utils.DateUtils;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

public class HargaDaerahActivity extends BaseHargaActivity implements HargaDaerahView {

    @BindView(R.id.m_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.m_txt_province)
    TextView mTxtProvince;
    @BindView(R.id.m_txt_regency)
    TextView mTxtRegency;
    @BindView(R.id.m_txt_market)
    TextView mTxtMarket;
    @BindView(R.id.m_txt_date)
    TextView mTxtDate;
    @BindView(R.id.m_txt_month)
    TextView mTxtMonth;
    @BindView(R.id.m_txt_year)
    TextView mTxtYear;
    @BindView(R.id.m_layout_date)
    LinearLayout mLayoutDate;

    private HargaDaerahPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_harga_daerah);
        // Binding must follow setContentView so the annotated fields find views in the inflated
        // layout, and it comes before the presenter calls, which use those fields through
        // getRecyclerView.
        ButterKnife.bind(this);
        mPresenter = new HargaDaerahPresenter();
        mPresenter.setView(this);
        // The list and the date are prepared before setLocation, so they are ready before any
        // price request that follows from the location.
        mPresenter.setupRv();
        mPresenter.initLatestDate();
        mPresenter.setLocation();
        mPresenter.setLatestDateToView();
    }

    /**
     * Picks the toolbar title and header texts by price level. Province and regency levels show a
     * market-type label from NormevanDataManager.getMarketType, and the market level shows the
     * market's own name. A level that matches no case leaves the header as it is, but prices are
     * still requested.
     */
    @Override
    public void onSetLocation(Location location) {
        switch (location.getPriceLevel()) {
            case Constant.PriceLevel.Province:
                initToolbar("Harga Provinsi");
                mTxtProvince.setText(location.getProvinceName());
                mTxtRegency.setVisibility(View.GONE);
                mTxtMarket.setText(NormevanDataManager.getMarketType(location.getMarketType()));
                break;
            case Constant.PriceLevel.Regency:
                initToolbar("Harga Kab / Kota");
                mTxtProvince.setText(location.getProvinceName());
                mTxtRegency.setText(location.getRegencyName());
                mTxtMarket.setText(NormevanDataManager.getMarketType(location.getMarketType()));
                break;
            case Constant.PriceLevel.Market:
                initToolbar("Harga Pasar");
                mTxtProvince.setText(location.getProvinceName());
                mTxtRegency.setText(location.getRegencyName());
                mTxtMarket.setText(location.getMarketName());
                break;
        }
        // Runs after the switch for every level, so the request uses the same level that chose the
        // header.
        mPresenter.getPrices(location.getPriceLevel());
    }

    @Override
    public void onSetLatestDate(String date, String month, String year) {
        mTxtDate.setText(date);
        mTxtMonth.setText(month);
        mTxtYear.setText(year);
    }

    @Override
    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    @Override
    public void onDateSet(DatePickerDialog dialog, int year, int monthOfYear, int dayOfMonth) {
        // Turns the picked day, month and year into the form DateUtils.calenderApartToSql
        // produces, and hands it to the presenter as the new date.
        mPresenter.setLatestDate(DateUtils.calenderApartToSql(dayOfMonth, monthOfYear, year));
    }

    @Override
    protected void onListClicked(View v, Commodity commodity) {
        mPresenter.onItemClicked(commodity);
    }

    @Override
    protected void onListLongClicked(View v, Commodity commodity) {
        mPresenter.itemLongClicked(commodity);
    }

    @OnClick(R.id.m_layout_date)
    public void onViewClicked() {
        mPresenter.showDatePicker();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.landing_page, menu);
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_share) {
            mPresenter.shareCompletePrice();
        }
        return super.onOptionsItemSelected(item);
    }
}
