/*
 * Shows price fluctuation data for one commodity or one province, as Overview and Detail tabs,
 * with a market-type spinner and a date selector. The intent that starts the screen decides which
 * kind it is. onCreate binds the views and sets the title, then lets FluktuasiPresenter load the
 * last date, fill the spinner, fetch the data and show the date. Results come back through the
 * FluktuasiView callbacks. Changing the market type or the date stores the choice in the presenter
 * and fetches again, so the presenter holds all selection state and the activity only renders it.
 */
package com.prineria.pihpsnasional.app.module.fluktuasi.fluktuasi;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prineria.pihpsnasional.R;
import com.prineria.pihpsnasional.app.module.base.activity.BaseActivity;
import com.prineria.pihpsnasional.app.module.fluktuasi.fluktuasi.adapter.TabHeaderDashboardAdapter;
import com.prineria.pihpsnasional.data.module.dashboard.Fluktuasi;
import com.prineria.pihpsnasional.shared.Constant;
import com.prineria.pihpsnasional.shared.utils.DateUtils;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.weiwangcn.betterspinner.library.material.MaterialBetterSpinner;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Class for FluktuasiActivity
 *
 * @see BaseActivity
 */
public class FluktuasiActivity extends BaseActivity implements FluktuasiView, DatePickerDialog.OnDateSetListener {

    @BindView(R.id.m_spinner_market_type)
    MaterialBetterSpinner mSpinnerMarketType;
    @BindView(R.id.m_tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.m_view_pager)
    ViewPager mViewPager;

    private FluktuasiPresenter mPresenter;
    @BindView(R.id.m_layout_date)
    LinearLayout mLayoutDate;
    @BindView(R.id.m_txt_commodity)
    TextView mTxtCommodity;
    @BindView(R.id.m_txt_date)
    TextView mTxtDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fluktuasi);
        ButterKnife.bind(this);
        // Runs before the presenter is built and reads the "name" extra and the dashboard type
        // sent by the picker. A type other than "commodity" or "province" leaves the toolbar title
        // unset.
        initView();

        mPresenter = new FluktuasiPresenter(this);
        // initLatestDate must come first, because getDashboardData and setLatestDateToView both
        // read the date it sets.
        mPresenter.initLatestDate();
        mPresenter.setMarketTypeSpinner();
        mPresenter.getDashboardData();
        mPresenter.setLatestDateToView();
    }

    private void initView() {
        mTxtCommodity.setText(getIntent().getStringExtra("name"));
        String dashboardType = getIntent().getStringExtra(Constant.DashboardType.class.getSimpleName());
        switch (dashboardType) {
            case "commodity":
                initToolbar("Dashboard Harga Komoditas");
                break;
            case "province":
                initToolbar("Dashboard Harga Provinsi");
                break;
        }
    }

    @Override
    public void onSpinnerMarketTypeSet(List<String> marketTypes) {
        ArrayAdapter<String> adapterMarket = new ArrayAdapter<>(getApplicationContext(), R.layout.layout_simple_one_line_dropdown, marketTypes);
        mSpinnerMarketType.setAdapter(adapterMarket);
        // Shows the first market type as selected, which matches the presenter's default
        // marketType of 0.
        mSpinnerMarketType.setText(marketTypes.get(0));
        mSpinnerMarketType.setOnItemClickListener((parent, view, position, id) -> {
            // The position is zero-based; the presenter adds one when it builds the request URL,
            // so the first entry is sent as 1.
            mPresenter.setMarketType(position);
            mPresenter.getDashboardData();

            mSpinnerMarketType.clearFocus();
        });
    }

    @Override
    public void onDatePickerShow(Calendar date) {
        DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(this,
                date.get(Calendar.YEAR),
                date.get(Calendar.MONTH),
                date.get(Calendar.DAY_OF_MONTH)
        );
        // Today is the latest date the user can pick.
        datePickerDialog.setMaxDate(Calendar.getInstance());
        datePickerDialog.setFirstDayOfWeek(Calendar.MONDAY);
        datePickerDialog.setAccentColor(ContextCompat.getColor(getApplicationContext(), R.color.colorPrimary));
        datePickerDialog.show(getFragmentManager(), "Datepickerdialog");
    }

    @Override
    public void onListDataSet(ArrayList<Fluktuasi> fluktuasis) {
        TabHeaderDashboardAdapter myAdapter = new TabHeaderDashboardAdapter(getSupportFragmentManager(), fluktuasis);
        mViewPager.setAdapter(myAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
        // Titles are set on tabs 0 and 1, so the pager adapter must supply at least two pages.
        mTabLayout.getTabAt(0).setText("Overview");
        mTabLayout.getTabAt(1).setText("Detail");
    }

    @Override
    public void onSetLatestDate(String day, String month, String year){
        mTxtDate.setText(day + " " + month + " " + year);
    }

    @OnClick(R.id.m_layout_date)
    public void onViewClicked() {
        mPresenter.showDatePicker();
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        // monthOfYear follows Calendar's zero-based months, the same convention passed to
        // newInstance. The picked date is stored first, then shown, then used for a new fetch.
        mPresenter.updateLatestDate(DateUtils.calenderApartToSql(dayOfMonth, monthOfYear, year));
        mPresenter.setLatestDateToView();
        mPresenter.getDashboardData();
    }
}
