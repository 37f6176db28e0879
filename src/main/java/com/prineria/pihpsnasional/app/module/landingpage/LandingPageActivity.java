/*
 * Main screen showing food prices at market level for the user's saved location and the latest
 * data date, with a navigation drawer leading to comparison, fluctuation, location-info, settings
 * and chat screens. onCreate binds the views, builds the drawer and toolbar, then hands control to
 * LandingPagePresenter, which fills the screen through the callback methods below (location
 * labels, date parts, list view, update prompt, login state). User events are either forwarded to
 * the presenter or open another activity; these events are the share action, drawer picks, the
 * chosen date and taps or long presses on list items from the base activity. Several target
 * screens are shared and told apart by a PriceLevel extra.
 */
package com.prineria.pihpsnasional.app.module.landingpage;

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

import com.prineria.pihpsnasional.R;
import com.prineria.pihpsnasional.app.module.base.activity.BaseHargaActivity;
import com.prineria.pihpsnasional.app.module.chat.activity.ChatDahsboardActivity;
import com.prineria.pihpsnasional.app.module.chat.activity.ChatLoginActivity;
import com.prineria.pihpsnasional.app.module.defaultlocation.DefaultLocationActivity;
import com.prineria.pihpsnasional.app.module.fluktuasi.commodity.CommodityPickerActivity;
import com.prineria.pihpsnasional.app.module.fluktuasi.province.ProvincePickerActivity;
import com.prineria.pihpsnasional.app.module.infolocation.InfoLocationActivity;
import com.prineria.pihpsnasional.app.module.othermenu.OtherMenuActivity;
import com.prineria.pihpsnasional.app.module.perbandinganlocation.PerbandinganLocationActivity;
import com.prineria.pihpsnasional.app.ui.page.AppUpdateActivity;
import com.prineria.pihpsnasional.app.ui.widget.SimpleAlert;
import com.prineria.pihpsnasional.data.module.commodity.Commodity;
import com.prineria.pihpsnasional.data.module.common.Location;
import com.prineria.pihpsnasional.shared.Constant;
import com.prineria.pihpsnasional.shared.utils.DateUtils;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

public class LandingPageActivity extends BaseHargaActivity
        implements NavigationView.OnNavigationItemSelectedListener
        , LandingPageView
        , DatePickerDialog.OnDateSetListener {

    /**
     * Bound in onCreate by ButterKnife.bind, so none of these views may be used before that call.
     */
    @BindView(R.id.m_txt_province) TextView mTxtProvince;
    @BindView(R.id.m_txt_regency) TextView mTxtRegency;
    @BindView(R.id.m_txt_market) TextView mTxtMarket;
    @BindView(R.id.m_layout_location) LinearLayout mLayoutLocation;
    @BindView(R.id.m_txt_date) TextView mTxtDate;
    @BindView(R.id.m_txt_month) TextView mTxtMonth;
    @BindView(R.id.m_txt_year) TextView mTxtYear;
    @BindView(R.id.m_layout_date) LinearLayout mLayoutDate;
    @BindView(R.id.m_recycler_view) RecyclerView mRecyclerView;
    private MenuItem menu;
    private NavigationView navigationView;

    /**
     * Created in onCreate, so it is null until then; onResume checks for that.
     */
    private LandingPagePresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_landing_page);
        ButterKnife.bind(this);

        initNavigationDrawer();

        // setView comes first so the presenter has a view to call back into during the calls that
        // follow. The price level set here is Market, matching the level passed to getPrices.
        mPresenter = new LandingPagePresenter();
        mPresenter.setView(this);
        mPresenter.setPriceLevel(Constant.PriceLevel.Market);
        mPresenter.initLatestDate();
        mPresenter.setupRv();
        mPresenter.setLocation();
        mPresenter.setLatestDateToView();
        mPresenter.getPrices(Constant.PriceLevel.Market);
        mPresenter.checkAppUpdate();
    }

    /**
     * Needs setContentView to have run, since every view here is looked up by id. It makes the
     * toolbar the action bar, ties a hamburger toggle to the drawer, routes item picks to
     * onNavigationItemSelected, and styles the collapsing header.
     */
    private void initNavigationDrawer() {
        // initialize navigation drawer
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close
        );

        drawer.addDrawerListener(toggle);
        // Makes the toggle icon match the drawer's current open or closed state.
        toggle.syncState();

        navigationView = findViewById(R.id.nav_view);

        // setup navigation
        navigationView.setItemIconTintList(null);

        navigationView.setNavigationItemSelectedListener(this);

        // hide the drawer scrollbar
        if (navigationView != null) {
            // The NavigationView's first child is its internal menu list; the scrollbar is turned
            // off on that list.
            NavigationMenuView navigationMenuView = (NavigationMenuView) navigationView.getChildAt(0);
            if (navigationMenuView != null) {
                navigationMenuView.setVerticalScrollBarEnabled(false);
            }
        }

        // parallax toolbar
        final CollapsingToolbarLayout collapsingToolbar =  findViewById(R.id.collapsing_toolbar);
        collapsingToolbar.setCollapsedTitleTextAppearance(R.style.collapsedappbar);
        collapsingToolbar.setExpandedTitleTextAppearance(R.style.expandedappbar);
        // The collapsed header and the status bar behind it both take colorPrimary.
        collapsingToolbar.setContentScrimColor(ContextCompat.getColor(getApplicationContext(),R.color.colorPrimary));
        collapsingToolbar.setStatusBarScrimColor(ContextCompat.getColor(getApplicationContext(),R.color.colorPrimary));
    }

    @Override
    public void onBackPressed() {
        // Back closes an open drawer first; only when it is already closed does the activity's
        // usual back handling run.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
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
        // The share action is passed to the presenter; every item still goes on to the superclass
        // handler.
        if (item.getItemId() == R.id.action_share) {
            mPresenter.shareCompletePrice();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * The compare and info screens are one activity each, told apart by a PriceLevel extra keyed
     * by the enum's simple class name, so receivers must read the same key. After any pick the
     * drawer closes, and returning true marks the item as selected.
     */
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Handle navigation view item clicks here.
        switch (item.getItemId()) {
            case R.id.action_compare_province:
                startActivity(
                        new Intent(getContext(), PerbandinganLocationActivity.class)
                                .putExtra(Constant.PriceLevel.class.getSimpleName(), Constant.PriceLevel.Province)
                );
                break;
            case R.id.action_compare_regency:
                startActivity(
                        new Intent(getContext(), PerbandinganLocationActivity.class)
                                .putExtra(Constant.PriceLevel.class.getSimpleName(), Constant.PriceLevel.Regency)
                );
                break;
            case R.id.action_fluc_commodity:
                startActivity(
                        new Intent(getContext(), CommodityPickerActivity.class)
                );
                break;
            case R.id.action_fluc_province:
                startActivity(
                        new Intent(getContext(), ProvincePickerActivity.class)
                );
                break;
            case R.id.action_info_province:
                startActivity(
                        new Intent(getContext(), InfoLocationActivity.class)
                                .putExtra(Constant.PriceLevel.class.getSimpleName(), Constant.PriceLevel.Province)
                );
                break;
            case R.id.action_info_regency:
                startActivity(
                        new Intent(getContext(), InfoLocationActivity.class)
                                .putExtra(Constant.PriceLevel.class.getSimpleName(), Constant.PriceLevel.Regency)
                );
                break;
            case R.id.action_info_market:
                startActivity(
                        new Intent(getContext(), InfoLocationActivity.class)
                                .putExtra(Constant.PriceLevel.class.getSimpleName(), Constant.PriceLevel.Market)
                );
                break;
            case R.id.action_location:
                startActivity(
                        new Intent(getApplicationContext(), DefaultLocationActivity.class)
                );
                break;
            case R.id.action_other:
                startActivity(
                        new Intent(getApplicationContext(), OtherMenuActivity.class)
                );
                break;
            case R.id.action_logout:
                // The presenter logs out only if the user confirms in the alert; cancelling does
                // nothing.
                new SimpleAlert(LandingPageActivity.this, "Apakah Anda yakin akan keluar?", new SimpleAlert.OnChooser() {
                    @Override
                    public void onOk() {
                        mPresenter.logout();
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                break;
        }

        // Runs for every choice, including logout, so the drawer is already closed when the alert
        // or the new screen appears.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    @Override
    public void onSetLocation(Location location) {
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
            // Tapping the date area asks the presenter to show the date picker; the result comes
            // back through onDateSet.
            case R.id.m_layout_date:
                mPresenter.showDatePicker();
                break;
        }
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        // The picker's day, month and year parts are turned into one date string by DateUtils
        // before the presenter stores it as the latest date.
        mPresenter.setLatestDate(DateUtils.calenderApartToSql(dayOfMonth, monthOfYear, year));
    }

    @Override
    protected void onListClicked(View v, Commodity commodity) {
        // List taps and long presses arrive from the base activity and are passed on to the
        // presenter with the chosen commodity.
        mPresenter.onItemClicked(commodity);
    }

    @Override
    protected void onListLongClicked(View v, Commodity commodity) {
        mPresenter.itemLongClicked(commodity);
    }

    @Override
    public void onAppUpdate() {
        // Skips opening the update screen when no application context is available.
        if (getApplicationContext() == null) return;
        startActivity(new Intent(getApplicationContext(), AppUpdateActivity.class));
    }

    @Override
    public void onUserLogedIn(boolean logedIn) {
        // All three views come from the drawer's first header. The login state sets the logout
        // item's visibility and the chat entry's text and target. Each call replaces the earlier
        // click listener, so a tap follows the latest state: the chat dashboard when logged in,
        // the chat login screen otherwise.
        TextView mTextTitle = navigationView.getHeaderView(0).findViewById(R.id.m_txt_title);
        TextView mTextDesc = navigationView.getHeaderView(0).findViewById(R.id.m_txt_desc);
        LinearLayout chatLayout = navigationView.getHeaderView(0).findViewById(R.id.m_layout_chat);
        if (logedIn) {
            navigationView.getMenu().findItem(R.id.action_logout).setVisible(true);
            mTextTitle.setText("Chat");
            mTextDesc.setText("Buka aplikasi chat internal");
            chatLayout.setOnClickListener(v -> {
                startActivity(new Intent(getApplicationContext(), ChatDahsboardActivity.class));
            });
        } else {
            navigationView.getMenu().findItem(R.id.action_logout).setVisible(false);
            mTextTitle.setText("Login");
            mTextDesc.setText("Masuk aplikasi chat internal");
            chatLayout.setOnClickListener(v -> {
                startActivity(new Intent(getApplicationContext(), ChatLoginActivity.class));
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Chat setup runs again each time the screen returns to the foreground, not only when it
        // is created.
        if (mPresenter != null) mPresenter.setupCometChat();
    }
}
