/*
 * Shows the home screen: the saved location, the latest price date and a list of commodity prices,
 * with a navigation drawer leading to comparison, fluctuation, info, location and chat screens.
 * The activity serves as the view for LandingPagePresenter. It forwards clicks, date picks and
 * menu actions to the presenter and receives results back through view callbacks such as
 * onSetLocation, onSetLatestDate, onAppUpdate and onUserLogedIn. In onCreate, views are bound and
 * the drawer is built before the presenter is created and driven, so every field the presenter
 * reaches through this view already exists.
 */
package com.normevan.hargapangan.app.module.landingpage;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.internal.NavigationMenuView;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.NavigationView;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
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
import com.normevan.hargapangan.app.module.chat.activity.ChatDahsboardActivity;
import com.normevan.hargapangan.app.module.chat.activity.ChatLoginActivity;
import com.normevan.hargapangan.app.module.defaultlocation.DefaultLocationActivity;
import com.normevan.hargapangan.app.module.fluktuasi.commodity.CommodityPickerActivity;
import com.normevan.hargapangan.app.module.fluktuasi.province.ProvincePickerActivity;
import com.normevan.hargapangan.app.module.infolocation.InfoLocationActivity;
import com.normevan.hargapangan.app.module.othermenu.OtherMenuActivity;
import com.normevan.hargapangan.app.module.perbandinganlocation.PerbandinganLocationActivity;
import com.normevan.hargapangan.app.ui.page.AppUpdateActivity;
import com.normevan.hargapangan.app.ui.widget.SimpleAlert;
import com.normevan.hargapangan.data.module.commodity.Commodity;
import com.normevan.hargapangan.data.module.common.Location;
import com.normevan.hargapangan.shared.Constant;
import com.normevan.hargapangan.shared.utils.DateUtils;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

/**
 * Besides the presenter's view interface, it handles drawer item selection and date-set events, so
 * this activity can be passed directly as the listener for both.
 */
public class LandingPageActivity extends BaseHargaActivity
        implements NavigationView.OnNavigationItemSelectedListener, LandingPageView, DatePickerDialog.OnDateSetListener {

    /**
     * These fields are filled by ButterKnife.bind in onCreate. They are null before that call and
     * after unbinding.
     */
    @BindView(R.id.m_txt_province)
    TextView mTxtProvince;
    @BindView(R.id.m_txt_regency)
    TextView mTxtRegency;
    @BindView(R.id.m_txt_market)
    TextView mTxtMarket;
    @BindView(R.id.m_layout_location)
    LinearLayout mLayoutLocation;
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

    private LandingPagePresenter mPresenter;
    /**
     * Kept so onUserLogedIn can later change the drawer header and the visibility of the logout
     * item.
     */
    private NavigationView navigationView;
    private MenuItem menu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_landing_page);
        // Must follow setContentView, because binding looks the ids up in the inflated layout.
        // Every later step in onCreate uses the bound fields.
        ButterKnife.bind(this);
        initNavigationDrawer();

        mPresenter = new LandingPagePresenter();
        // The view is attached before any other presenter call, since the following calls update
        // the screen through it.
        mPresenter.setView(this);
        // The home list works at market level; getPrices below is called with the same level.
        mPresenter.setPriceLevel(Constant.PriceLevel.Market);
        mPresenter.initLatestDate();
        mPresenter.setupRv();
        mPresenter.setLocation();
        mPresenter.setLatestDateToView();
        mPresenter.getPrices(Constant.PriceLevel.Market);
        mPresenter.checkAppUpdate();
    }

    /**
     * Sets the toolbar as the action bar, links it to the drawer with a toggle, registers this
     * activity for drawer item clicks and styles the collapsing toolbar.
     */
    private void initNavigationDrawer(){
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        // Makes the toolbar's drawer icon match whether the drawer is currently open or closed.
        toggle.syncState();

        navigationView = (NavigationView) findViewById(R.id.nav_view);
        // A null tint list shows the menu icons in their own colours instead of the default tint.
        navigationView.setItemIconTintList(null);
        navigationView.setNavigationItemSelectedListener(this);

        if(navigationView != null){
            // The NavigationView's first child is its menu list. Turning off that list's vertical
            // scrollbar hides the bar while the drawer scrolls.
            NavigationMenuView navMenuView = (NavigationMenuView) navigationView.getChildAt(0);
            if(navMenuView != null){
                navMenuView.setVerticalScrollBarEnabled(false);
            }
        }

        CollapsingToolbarLayout collapsingToolbar =
                (CollapsingToolbarLayout) findViewById(R.id.collapsing_toolbar);
        collapsingToolbar.setCollapsedTitleTextAppearance(R.style.collapsedappbar);
        collapsingToolbar.setExpandedTitleTextAppearance(R.style.expandedappbar);
        // Both scrims use the primary colour, so the collapsed toolbar and the status bar behind
        // it match.
        collapsingToolbar.setContentScrimColor(ContextCompat.getColor(getApplicationContext(), R.color.colorPrimary));
        collapsingToolbar.setStatusBarScrimColor(ContextCompat.getColor(getApplicationContext(), R.color.colorPrimary));
    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // Back first closes an open drawer; the activity is left only when the drawer is already
        // closed.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.landing_page, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the share item is handled here; every item, share included, is still passed on to
        // super.
        if (item.getItemId() == R.id.action_share) {
            mPresenter.shareCompletePrice();
        }

        return super.onOptionsItemSelected(item);
    }

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Handle navigation view item clicks here.
        switch(item.getItemId()){
            case R.id.action_compare_province:
                startActivity(new Intent(getContext(), PerbandinganLocationActivity.class)
                        .putExtra(Constant.PriceLevel.class.getSimpleName(), Constant.PriceLevel.Province));
                break;
            case R.id.action_compare_regency:
                startActivity(new Intent(getContext(), PerbandinganLocationActivity.class)
                        .putExtra(Constant.PriceLevel.class.getSimpleName(), Constant.PriceLevel.Regency));
                break;
            case R.id.action_fluc_commodity:
                startActivity(new Intent(getContext(), CommodityPickerActivity.class));
                break;
            case R.id.action_fluc_province:
                startActivity(new Intent(getContext(), ProvincePickerActivity.class));
                break;
            case R.id.action_info_market:
                startActivity(new Intent(getContext(), InfoLocationActivity.class)
                        .putExtra(Constant.PriceLevel.class.getSimpleName(), Constant.PriceLevel.Market));
                break;
            case R.id.action_info_province:
                startActivity(new Intent(getContext(), InfoLocationActivity.class)
                        .putExtra(Constant.PriceLevel.class.getSimpleName(), Constant.PriceLevel.Province));
                break;
            case R.id.action_info_regency:
                startActivity(new Intent(getContext(), InfoLocationActivity.class)
                        .putExtra(Constant.PriceLevel.class.getSimpleName(), Constant.PriceLevel.Regency));
                break;
            case R.id.action_location:
                startActivity(new Intent(getApplicationContext(), DefaultLocationActivity.class));
                break;
            case R.id.action_logout:
                // Logout needs confirmation: only onOk calls the presenter's logout, and
                // cancelling does nothing.
                new SimpleAlert(this, "Apakah Anda yakin akan keluar?", new SimpleAlert.OnChooser() {
                    @Override
                    public void onOk() {
                        mPresenter.logout();
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                break;
            case R.id.action_other:
                startActivity(new Intent(getApplicationContext(), OtherMenuActivity.class));
                break;
        }

        // The drawer closes after every selection, including logout, while its dialog is still
        // waiting for an answer. Returning true marks the item as handled.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    @Override
    public void onSetLocation(Location location) {
        // Fills the three location labels from one Location; the presenter calls this through the
        // view interface.
        mTxtProvince.setText(location.getProvinceName());
        mTxtRegency.setText(location.getRegencyName());
        mTxtMarket.setText(location.getMarketName());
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

    @OnClick({R.id.m_layout_location, R.id.m_layout_date})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // A tap on the location area is accepted but does nothing; only the date area opens
            // the picker.
            case R.id.m_layout_location:
                break;
            case R.id.m_layout_date:
                mPresenter.showDatePicker();
                break;
        }
    }

    @Override
    public void onDateSet(DatePickerDialog datePickerDialog, int year, int monthOfYear, int dayOfMonth) {
        // The picker's day, month and year go to DateUtils.calenderApartToSql unchanged. The
        // resulting string becomes the presenter's latest date.
        mPresenter.setLatestDate(DateUtils.calenderApartToSql(dayOfMonth, monthOfYear, year));
    }

    @Override
    protected void onListClicked(View view, Commodity commodity) {
        // Hook from the base activity's list: a tap passes the commodity to the presenter and a
        // long press goes to a separate presenter method below.
        mPresenter.onItemClicked(commodity);
    }

    @Override
    protected void onListLongClicked(View view, Commodity commodity) {
        mPresenter.itemLongClicked(commodity);
    }

    @Override
    public void onAppUpdate() {
        // Returns without opening the update screen when no application context is available.
        if(getApplicationContext() == null){
            return;
        }
        startActivity(new Intent(getApplicationContext(), AppUpdateActivity.class));
    }

    @Override
    public void onUserLogedIn(boolean status) {
        // All three lookups assume the drawer has a header at index 0 containing these ids.
        TextView titleTxt = (TextView) navigationView.getHeaderView(0).findViewById(R.id.m_txt_title);
        TextView descTxt = (TextView) navigationView.getHeaderView(0).findViewById(R.id.m_txt_desc);
        LinearLayout layoutChat = (LinearLayout) navigationView.getHeaderView(0).findViewById(R.id.m_layout_chat);
        // Logged-in users see the logout item and a Chat entry that opens the chat dashboard.
        // Others see a Login entry that opens the chat login screen instead. Each call replaces
        // the previous click listener.
        if(status){
            navigationView.getMenu().findItem(R.id.action_logout).setVisible(true);
            titleTxt.setText("Chat");
            descTxt.setText("Buka aplikasi chat internal");
            layoutChat.setOnClickListener(view -> {
                startActivity(new Intent(getApplicationContext(), ChatDahsboardActivity.class));
            });
        } else {
            navigationView.getMenu().findItem(R.id.action_logout).setVisible(false);
            titleTxt.setText("Login");
            descTxt.setText("Masuk aplikasi chat internal");
            layoutChat.setOnClickListener(view -> {
                startActivity(new Intent(getApplicationContext(), ChatLoginActivity.class));
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so the chat setup is repeated on the first show
        // and again each time the activity returns to the foreground.
        if(mPresenter != null){
            mPresenter.setupCometChat();
        }
    }
}
