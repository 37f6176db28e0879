/*
 * Shows one commodity's prices compared across provinces or across regencies, for one market type
 * and date, split into region tabs. The presenter reads the location and commodity from the
 * launching intent, resolves the date and fetches prices. It then calls back here to fill the
 * header, the date labels and the tab pager. Picking a date in the dialog sends the new date to
 * the presenter, which fetches again and refreshes the labels.
 */
package com.normevan.hargapangan.app.module.perbandingan;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.normevan.hargapangan.R;
import com.normevan.hargapangan.app.module.base.activity.BaseActivity;
import com.normevan.hargapangan.app.module.perbandingan.adapter.TabPerbandinganHargaAdapter;
import com.normevan.hargapangan.data.manager.NormevanDataManager;
import com.normevan.hargapangan.data.module.commodity.Commodity;
import com.normevan.hargapangan.data.module.common.Location;
import com.normevan.hargapangan.shared.Constant;
import com.normevan.hargapangan.shared.utils.DateUtils;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.ArrayList;
import java.util.Calendar;

public class PerbandinganActivity extends BaseActivity implements PerbandinganView, DatePickerDialog.OnDateSetListener {
    private PerbandinganPresenter mPresenter;

    @BindView(R.id.m_txt_commodity)
    TextView mTxtCommodity;
    @BindView(R.id.m_txt_market_type)
    TextView mTxtMarketType;
    @BindView(R.id.m_txt_date)
    TextView mTxtDate;
    @BindView(R.id.m_txt_month)
    TextView mTxtMonth;
    @BindView(R.id.m_txt_year)
    TextView mTxtYear;
    @BindView(R.id.m_layout_date)
    LinearLayout mLayoutDate;
    @BindView(R.id.m_view_pager)
    ViewPager mViewPager;
    @BindView(R.id.m_tab_layout)
    TabLayout mTabLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_perbandingan_regency);
        ButterKnife.bind(this);

        mPresenter = new PerbandinganPresenter();
        mPresenter.setView(this);

        // Order matters: getPrices reads the date set by setLatestDate and the location and
        // commodity set by setMarketAndCommodity.
        mPresenter.setLatestDate();
        mPresenter.setMarketAndCommodity();
        mPresenter.getPrices();
    }

    @OnClick(R.id.m_layout_date)
    public void onViewClicked() {
        mPresenter.showDatePicker();
    }

    @Override
    public void setMarketAndCommodity(Location location, Commodity commodity) {
        mTxtMarketType.setText(NormevanDataManager.getMarketType(location.getMarketType()));
        mTxtCommodity.setText(commodity.getName());
        // The toolbar title follows the price level; only the province and regency levels set one.
        switch (location.getPriceLevel()) {
            case Constant.PriceLevel.Province:
                initToolbar("Perbandingan Harga Provinsi");
                break;
            case Constant.PriceLevel.Regency:
                initToolbar("Perbandingan Harga Kab / Kota");
                break;
        }
    }

    @Override
    public void onDatePickerShow(Calendar calendar) {
        DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(this, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        // Dates after now cannot be picked, and weeks start on Monday.
        datePickerDialog.setMaxDate(Calendar.getInstance());
        datePickerDialog.setFirstDayOfWeek(Calendar.MONDAY);
        datePickerDialog.setAccentColor(ContextCompat.getColor(getApplicationContext(), R.color.colorPrimary));
        datePickerDialog.show(getFragmentManager(), "Datepickerdialog");
    }

    @Override
    public void onSetLatestDate(String date, String month, String year) {
        mTxtDate.setText(date);
        mTxtMonth.setText(month);
        mTxtYear.setText(year);
    }

    @Override
    public void setupViewPager(int price_level, ArrayList<Commodity> commodityList) {
        // Called after each successful price response, so each fetch installs a new adapter built
        // from the presenter's list.
        TabPerbandinganHargaAdapter adapter = new TabPerbandinganHargaAdapter(getSupportFragmentManager(), price_level, commodityList);
        mViewPager.setAdapter(adapter);
        mTabLayout.setupWithViewPager(mViewPager);

        // Titles are set by position, so the adapter must supply at least seven pages; getTabAt
        // returns null past the last tab.
        mTabLayout.getTabAt(0).setText("SEMUA PROVINSI");
        mTabLayout.getTabAt(1).setText("SUMATERA");
        mTabLayout.getTabAt(2).setText("JAWA");
        mTabLayout.getTabAt(3).setText("BALI NUSRA");
        mTabLayout.getTabAt(4).setText("KALIMANTAN");
        mTabLayout.getTabAt(5).setText("SULAWESI");
        mTabLayout.getTabAt(6).setText("KIT");
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        // monthOfYear arrives zero-based, as in Calendar, and is passed on unchanged. The price
        // fetch starts before the labels are refreshed from the new date.
        mPresenter.updatePrice(DateUtils.calenderApartToSql(dayOfMonth, monthOfYear, year));
        mPresenter.updateLatestDate();
    }

    /**
     * Both accessors return what the presenter read from the intent, or null before onCreate has
     * run setMarketAndCommodity.
     */
    public Commodity getCommodity() {
        return mPresenter.getCommodity();
    }

    public Location getLocation() {
        return mPresenter.getLocation();
    }
}
