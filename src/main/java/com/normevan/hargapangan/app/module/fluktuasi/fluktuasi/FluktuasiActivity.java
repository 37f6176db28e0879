/*
 * Shows the price dashboard for one commodity or province, chosen by the intent extras "name",
 * "id" and the dashboard type. The presenter does the work and calls back through FluktuasiView.
 * It loads the latest date, fills the market-type spinner, fetches the data and shows the date.
 * Picking a market type or a date in the dialog updates the presenter's state and reloads the
 * data. The results go into a two-tab pager headed "Overview" and "Detail".
 */
package com.normevan.hargapangan.app.module.fluktuasi.fluktuasi;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.normevan.hargapangan.R;
import com.normevan.hargapangan.app.module.base.activity.BaseActivity;
import com.normevan.hargapangan.app.module.fluktuasi.fluktuasi.adapter.TabHeaderDashboardAdapter;
import com.normevan.hargapangan.data.module.dashboard.Fluktuasi;
import com.normevan.hargapangan.shared.Constant;
import com.normevan.hargapangan.shared.utils.DateUtils;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.weiwangcn.betterspinner.library.material.MaterialBetterSpinner;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class FluktuasiActivity extends BaseActivity
        implements FluktuasiView, DatePickerDialog.OnDateSetListener {

    private FluktuasiPresenter mPresenter;
    @BindView(R.id.m_txt_commodity)
    TextView mTxtCommodity;
    @BindView(R.id.m_spinner_market_type)
    MaterialBetterSpinner mSpinnerMarketType;
    @BindView(R.id.m_layout_date)
    LinearLayout mLayoutDate;
    @BindView(R.id.m_tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.m_view_pager)
    ViewPager mViewPager;
    @BindView(R.id.m_txt_date)
    TextView mTxtDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fluktuasi);
        ButterKnife.bind(this);
        initView();
        // The presenter's constructor reads the intent extras through this activity.
        // initLatestDate must run before getDashboardData and setLatestDateToView, because both
        // read the date it sets.
        mPresenter = new FluktuasiPresenter(this);
        mPresenter.initLatestDate();
        mPresenter.setMarketTypeSpinner();
        mPresenter.getDashboardData();
        mPresenter.setLatestDateToView();
    }



    private void initView() {
        mTxtCommodity.setText(getIntent().getStringExtra("name"));
        // Only "commodity" and "province" set a toolbar title. Any other value leaves the toolbar
        // untouched.
        switch (getIntent().getStringExtra(Constant.DashboardType.class.getSimpleName())){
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
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getApplicationContext(),
                R.layout.layout_simple_one_line_dropdown, marketTypes);
        mSpinnerMarketType.setAdapter(adapter);
        // The first entry is shown at the start, which matches the presenter's marketType, an int
        // field that starts at 0.
        mSpinnerMarketType.setText(marketTypes.get(0));
        // The index is stored as the market type, and the data reloads at once.
        mSpinnerMarketType.setOnItemClickListener((parent, view, position, id) -> {
            mPresenter.setMarketType(position);
            mPresenter.getDashboardData();
            mSpinnerMarketType.clearFocus();
        });
    }

    @Override
    public void onDatePickerShow(Calendar calendar) {
        // The dialog opens on the presenter's current date. Calendar.MONTH is zero-based and is
        // passed unchanged.
        DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(
                this, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        // Dates after now cannot be picked.
        datePickerDialog.setMaxDate(Calendar.getInstance());
        datePickerDialog.setFirstDayOfWeek(Calendar.MONDAY);
        datePickerDialog.setAccentColor(ContextCompat.getColor(getApplicationContext(), R.color.colorPrimary));
        datePickerDialog.show(getFragmentManager(), "Datepickerdialog");
    }

    @Override
    public void onListDataSet(ArrayList<Fluktuasi> fluktuasiArrayList) {

        TabHeaderDashboardAdapter adapter = new TabHeaderDashboardAdapter(getSupportFragmentManager(), fluktuasiArrayList);
        mViewPager.setAdapter(adapter);
        mTabLayout.setupWithViewPager(mViewPager);
        // Both tabs are addressed by index, so the adapter must supply at least two pages.
        // Otherwise getTabAt returns null.
        mTabLayout.getTabAt(0).setText("Overview");
        mTabLayout.getTabAt(1).setText("Detail");

    }

    @Override
    public void onSetLatestDate(String date, String month, String year) {
        // Joins the three parts with single spaces.
        mTxtDate.setText(date + " " + month + " " + year);
    }

    @OnClick(R.id.m_layout_date)
    public void onViewClicked() {
        mPresenter.showDatePicker();
    }

    @Override
    public void onDateSet(DatePickerDialog datePickerDialog, int year, int monthOfYear, int dayOfMonth) {
        // The order matters: the new date is stored first, then the label is refreshed, and only
        // then is the data reloaded with that date.
        mPresenter.updateLatestDate(DateUtils.calenderApartToSql(dayOfMonth, monthOfYear, year));
        mPresenter.setLatestDateToView();
        mPresenter.getDashboardData();
    }
}
