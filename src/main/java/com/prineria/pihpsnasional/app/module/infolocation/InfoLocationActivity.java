/*
 * Lets the user pick a location at one of three price levels (province, regency or market) through
 * dropdowns and then opens the regional price screen for it. onCreate binds the views, creates the
 * presenter, attaches this activity as its view and asks it for the latest location data. The
 * remaining methods implement the view contract: setLocation shapes the form for a price level,
 * getSpinners hands over the dropdowns in position order, and onSaved starts the next screen. The
 * save button only asks the presenter to validate the form.
 */
package com.prineria.pihpsnasional.app.module.infolocation;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prineria.pihpsnasional.R;
import com.prineria.pihpsnasional.app.module.base.activity.BaseSettingLocationActivity;
import com.prineria.pihpsnasional.app.module.base.presenter.BaseSettingLocationPresenter.SpinnerPosition;
import com.prineria.pihpsnasional.app.module.hargadaerah.HargaDaerahActivity;
import com.prineria.pihpsnasional.data.module.common.Location;
import com.prineria.pihpsnasional.shared.Constant;
import com.weiwangcn.betterspinner.library.material.MaterialBetterSpinner;

import java.util.ArrayList;
import java.util.List;

public class InfoLocationActivity extends BaseSettingLocationActivity implements InfoLocationView {

    @BindView(R.id.m_spinner_prov)
    MaterialBetterSpinner mSpinnerProvince;
    @BindView(R.id.m_spinner_kab)
    MaterialBetterSpinner mSpinnerRegency;
    @BindView(R.id.m_spinner_pasar)
    MaterialBetterSpinner mSpinnerMarket;
    @BindView(R.id.btn_simpan)
    Button btnSimpan;
    @BindView(R.id.m_title_regency)
    TextView mTitleRegency;
    @BindView(R.id.m_title_market)
    TextView mTitleMarket;
    @BindView(R.id.m_title_market_type)
    TextView mTitleMarketType;
    @BindView(R.id.m_spinner_market_type)
    MaterialBetterSpinner mSpinnerMarketType;
    @BindView(R.id.layout_province)
    LinearLayout layoutProvince;
    @BindView(R.id.layout_regency)
    LinearLayout layoutRegency;
    @BindView(R.id.layout_market)
    LinearLayout layoutMarket;
    @BindView(R.id.layout_market_type)
    LinearLayout layoutMarketType;


    private InfoLocationPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location);
        ButterKnife.bind(this);

        mPresenter = new InfoLocationPresenter();
        mPresenter.setView(this);

        mPresenter.getLatestLocationData();

    }


    @Override
    public List<MaterialBetterSpinner> getSpinners() {
        List<MaterialBetterSpinner> spinners = new ArrayList<>();

        // List.add with an index inserts, so each constant may be at most the list's current size;
        // with values 0 to 3, each spinner ends up at its constant's index.
        spinners.add(SpinnerPosition.Province, mSpinnerProvince);
        spinners.add(SpinnerPosition.Regency, mSpinnerRegency);
        spinners.add(SpinnerPosition.Market, mSpinnerMarket);
        spinners.add(SpinnerPosition.MarketType, mSpinnerMarketType);

        return spinners;
    }

    @Override
    public void onSpinnerClicked(int type, int position) {
        // Forwards the spinner type and item position unchanged.
        mPresenter.onSpinnerClicked(type, position);
    }

    @Override
    public void onSaved(Location location) {
        Intent intent = new Intent(getApplicationContext(), HargaDaerahActivity.class);
        // The location and its price level go as separate extras keyed by simple class names; the
        // receiving screen must read the same keys.
        intent.putExtra(Location.class.getSimpleName(), location);
        intent.putExtra(Constant.PriceLevel.class.getSimpleName(), location.getPriceLevel());
        startActivity(intent);
    }

    @Override
    public void setLocation(Location location) {
        // set up the spinners for the saved price level
        switch (location.getPriceLevel()) {
            case Constant.PriceLevel.Province:
                initToolbar("Harga Provinsi");

                mPresenter.setupProvinceSpinner();
                mPresenter.setupMarketType();

                // Province level has no regency or market choice, so those titles and rows are
                // hidden.
                mTitleRegency.setVisibility(View.GONE);
                layoutRegency.setVisibility(View.GONE);
                mTitleMarket.setVisibility(View.GONE);
                layoutMarket.setVisibility(View.GONE);
                break;
            case Constant.PriceLevel.Regency:
                initToolbar("Harga Kab / Kota");

                mPresenter.setupProvinceSpinner();
                mPresenter.setupRegencySpinner();
                mPresenter.setupMarketType();

                // Regency level keeps province, regency and market type but hides the market row.
                mTitleMarket.setVisibility(View.GONE);
                layoutMarket.setVisibility(View.GONE);
                break;
            case Constant.PriceLevel.Market:
                initToolbar("Harga Pasar");

                mPresenter.setupProvinceSpinner();
                mPresenter.setupRegencySpinner();
                mPresenter.setupMarketSpinner();

                // Market level picks a single market, so the market type row is hidden instead.
                mTitleMarketType.setVisibility(View.GONE);
                layoutMarketType.setVisibility(View.GONE);
                break;
        }
    }

    @OnClick(R.id.btn_simpan)
    public void onViewClicked() {
        // Starting the next screen happens in onSaved, not here.
        mPresenter.validateForm(false);
    }
}
