/*
 * Shows prices for one location at market, regency or province level, and lets the user pick a
 * date and share the list. onCreate binds the views, creates a HargaDaerahPresenter and drives it
 * through a fixed series of calls. The presenter calls back into the activity through
 * HargaDaerahView to fill the location header and the date fields. List clicks, long clicks, the
 * date row and the share menu item are each handed to the presenter with no further handling here.
 */
package com.prineria.pihpsnasional.app.module.hargadaerah;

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

import com.prineria.pihpsnasional.R;
import com.prineria.pihpsnasional.app.module.base.activity.BaseHargaActivity;
import com.prineria.pihpsnasional.data.manager.NormevanDataManager;
import com.prineria.pihpsnasional.data.module.commodity.Commodity;
import com.prineria.pihpsnasional.data.module.common.Location;
import com.prineria.pihpsnasional.shared.Constant;
import com.prineria.pihpsnasional.shared.utils.DateUtils;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

public class HargaDaerahActivity extends BaseHargaActivity implements HargaDaerahView {

    // ui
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
    @BindView(R.id.m_recycler_view)
    RecyclerView mRecyclerView;

    // instance
    private HargaDaerahPresenter mPresenter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_harga_daerah);
        // Binding fills the @BindView fields; until it runs they are null, and any callback that
        // writes to them would throw.
        ButterKnife.bind(this);

        mPresenter = new HargaDaerahPresenter();
        // setView must come before the other presenter calls, since presenter code reaches the
        // activity only through getView().
        mPresenter.setView(this);
        mPresenter.setupRv();
        mPresenter.initLatestDate();
        mPresenter.setLocation();
        mPresenter.setLatestDateToView();

    }

    /**
     * Sets the toolbar title and the header texts for the location's price level, then asks the
     * presenter for prices at that same level. At regency and province level the third text shows
     * the market type label from NormevanDataManager rather than a market name.
     */
    @Override
    public void onSetLocation(Location location) {
        switch (location.getPriceLevel()) {
            case Constant.PriceLevel.Market:
                initToolbar("Harga Pasar");
                mTxtProvince.setText(location.getProvinceName());
                mTxtRegency.setText(location.getRegencyName());
                mTxtMarket.setText(location.getMarketName());
                break;
            case Constant.PriceLevel.Regency:
                initToolbar("Harga Kab / Kota");
                mTxtProvince.setText(location.getProvinceName());
                mTxtRegency.setText(location.getRegencyName());
                mTxtMarket.setText(NormevanDataManager.getMarketType(location.getMarketType()));
                break;
            case Constant.PriceLevel.Province:
                initToolbar("Harga Provinsi");
                mTxtProvince.setText(location.getProvinceName());
                // Province level has no regency, so that text is hidden rather than left blank. A
                // level matching no case leaves the title and texts untouched but still requests
                // prices below.
                mTxtRegency.setVisibility(View.GONE);
                mTxtMarket.setText(NormevanDataManager.getMarketType(location.getMarketType()));
                break;

        }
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

    /**
     * The picker reports day, month and year separately; DateUtils joins them into one date
     * string, which is handed to the presenter.
     */
    @Override
    public void onDateSet(DatePickerDialog dialog, int year, int monthOfYear, int dayOfMonth) {
        String latestDate = DateUtils.calenderApartToSql(dayOfMonth, monthOfYear, year);
        mPresenter.setLatestDate(latestDate);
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
        // Returning true makes the inflated menu, including the share item, visible.
        getMenuInflater().inflate(R.menu.landing_page, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Only the share item is handled here; every selection, share included, is still passed to
        // the superclass and its result is returned.
        if (id == R.id.action_share) {
            mPresenter.shareCompletePrice();
        }
        return super.onOptionsItemSelected(item);
    }
}
