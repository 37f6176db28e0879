/*
 * Shows a price comparison for one commodity and market type across regions on a chosen date, at
 * province or regency level. The activity is the passive side: PerbandinganPresenter reads the
 * location and commodity from the launching intent, holds the selected date and fetches prices.
 * The presenter then calls back into this class to fill the labels, open a date picker and build
 * the tabbed ViewPager. Dates picked in the dialog come back through onDateSet, which asks the
 * presenter for a new fetch and fresh date labels.
 */
package com.prineria.pihpsnasional.app.module.perbandingan;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prineria.pihpsnasional.R;
import com.prineria.pihpsnasional.app.module.base.activity.BaseActivity;
import com.prineria.pihpsnasional.app.module.perbandingan.adapter.TabPerbandinganHargaAdapter;
import com.prineria.pihpsnasional.data.manager.NormevanDataManager;
import com.prineria.pihpsnasional.data.module.commodity.Commodity;
import com.prineria.pihpsnasional.data.module.common.Location;
import com.prineria.pihpsnasional.shared.Constant;
import com.prineria.pihpsnasional.shared.utils.DateUtils;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.ArrayList;
import java.util.Calendar;

public class PerbandinganActivity extends BaseActivity implements PerbandinganView, DatePickerDialog.OnDateSetListener {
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
    private PerbandinganPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_perbandingan_regency);
        ButterKnife.bind(this);

        // The presenter must get its view before any call below, since each of them goes through
        // getView(). Order matters here: the date and the location and commodity must be set
        // before getPrices, which builds its request URL from them.
        mPresenter = new PerbandinganPresenter();
        mPresenter.setView(this);

        // set latest date
        mPresenter.setLatestDate();

        // set market type & commodity
        mPresenter.setMarketAndCommodity();

        // get price
        mPresenter.getPrices();
    }

    @OnClick(R.id.m_layout_date)
    public void onViewClicked() {
        mPresenter.showDatePicker();
    }

    @Override
    public void setMarketAndCommodity(Location location, Commodity commodity) {
        // set text
        mTxtMarketType.setText(NormevanDataManager.getMarketType(location.getMarketType()));
        mTxtCommodity.setText(commodity.getName());

        // set init toolbar
        switch (location.getPriceLevel()) {
            // Only the province and regency levels set a toolbar title; any other level leaves the
            // toolbar without a title here.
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
        // show date picker
        DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(this,
                calendar.get(Calendar.YEAR), // Initial year selection
                calendar.get(Calendar.MONTH), // Initial month selection
                calendar.get(Calendar.DAY_OF_MONTH) // Inital day selection
        );

        // set config of date picker
        datePickerDialog.setMaxDate(Calendar.getInstance());
        datePickerDialog.setFirstDayOfWeek(Calendar.MONDAY);
        datePickerDialog.setAccentColor(ContextCompat.getColor(getApplicationContext(), R.color.colorPrimary));
        datePickerDialog.show(getFragmentManager(), "Datepickerdialog");
    }

    @Override
    public void onSetLatestDate(String txtDate, String txtMonth, String txtYear) {
        mTxtDate.setText(txtDate);
        mTxtMonth.setText(txtMonth);
        mTxtYear.setText(txtYear);
    }

    @Override
    public void setupViewPager(int level, ArrayList<Commodity> prices) {
        // Each call builds a new adapter from the fetched list, so a date change replaces all
        // pages. The tab titles below assume the adapter supplies at least seven pages, since
        // getTabAt returns null for an index past the last tab.
        TabPerbandinganHargaAdapter adapter = new TabPerbandinganHargaAdapter(getSupportFragmentManager(), level, prices);
        mViewPager.setAdapter(adapter);
        mTabLayout.setupWithViewPager(mViewPager);

        mTabLayout.getTabAt(0).setText("SEMUA PROVINSI");
        mTabLayout.getTabAt(1).setText("SUMATERA");
        mTabLayout.getTabAt(2).setText("JAWA");
        mTabLayout.getTabAt(3).setText("BALI NUSRA");
        mTabLayout.getTabAt(4).setText("KALIMANTAN");
        mTabLayout.getTabAt(5).setText("SULAWESI");
        mTabLayout.getTabAt(6).setText("KIT");
    }

    @Override
    public void onDateSet(DatePickerDialog datePickerDialog, int year, int monthOfYear, int dayOfMonth) {
        // monthOfYear arrives zero-based, the same convention as the Calendar.MONTH value passed
        // to the picker in onDatePickerShow. The fetch is started before the labels are refreshed,
        // and both read the presenter's new date.
        mPresenter.updatePrice(DateUtils.calenderApartToSql(dayOfMonth, monthOfYear, year));
        mPresenter.updateLatestDate();
    }

    /**
     * Exposes the presenter's commodity and location, which are null until setMarketAndCommodity
     * has run in onCreate.
     */
    public Commodity getCommodity() {
        return mPresenter.getCommodity();
    }

    public Location getLocation() {
        return mPresenter.getLocation();
    }
}
