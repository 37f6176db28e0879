/*
 * Lets the user pick a province, regency, market and market type, then opens the regional price
 * screen with that choice. onCreate hands itself to a new presenter and asks it for the latest
 * location data. The setLocation view callback sets the title and prepares the spinners that fit
 * the location's price level. onSaved carries the chosen location on to the next screen.
 */
package com.normevan.hargapangan.app.module.infolocation;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.normevan.hargapangan.R;
import com.normevan.hargapangan.app.module.base.activity.BaseSettingLocationActivity;
import com.normevan.hargapangan.app.module.base.presenter.BaseSettingLocationPresenter.SpinnerPosition;
import com.normevan.hargapangan.app.module.hargadaerah.HargaDaerahActivity;
import com.normevan.hargapangan.data.module.common.Location;
import com.normevan.hargapangan.shared.Constant;
import com.weiwangcn.betterspinner.library.material.MaterialBetterSpinner;

import java.util.ArrayList;
import java.util.List;

public class InfoLocationActivity extends BaseSettingLocationActivity implements InfoLocationView {

    private InfoLocationPresenter mPresenter;

    @BindView(R.id.m_spinner_prov)
    MaterialBetterSpinner mSpinnerProvince;
    @BindView(R.id.m_spinner_kab)
    MaterialBetterSpinner mSpinnerRegency;
    @BindView(R.id.m_spinner_pasar)
    MaterialBetterSpinner mSpinnerMarket;

    /*
        Layout Spinner
     */
    @BindView(R.id.layout_province)
    LinearLayout layoutProvince;
    @BindView(R.id.layout_regency)
    LinearLayout layoutRegency;
    @BindView(R.id.layout_market)
    LinearLayout layoutMarket;
    @BindView(R.id.layout_market_type)
    LinearLayout layoutMarketType;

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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location);
        // Views are bound before the presenter is created and asked for data, so any view callback
        // it makes finds the fields set.
        ButterKnife.bind(this);
        mPresenter = new InfoLocationPresenter();
        mPresenter.setView(this);
        mPresenter.getLatestLocationData();
    }

    @Override
    public List<MaterialBetterSpinner> getSpinners() {
        List<MaterialBetterSpinner> spinners = new ArrayList<>();
        spinners.add(SpinnerPosition.Province, mSpinnerProvince);
        spinners.add(SpinnerPosition.Regency, mSpinnerRegency);
        spinners.add(SpinnerPosition.Market, mSpinnerMarket);
        spinners.add(SpinnerPosition.MarketType, mSpinnerMarketType);
        return spinners;
    }

    @Override
    public void onSpinnerClicked(int type, int position) {
        mPresenter.onSpinnerClicked(type, position);
    }

    /**
     * Save button: form checking is handed to the presenter with a false flag, and what follows a
     * passing check is up to the presenter.
     */
    @OnClick(R.id.btn_simpan)
    public void onViewClicked() {
        mPresenter.validateForm(false);
    }

    @Override
    public void onSaved(Location location) {
        Intent intent = new Intent(getApplicationContext(), HargaDaerahActivity.class);
        intent.putExtra(Location.class.getSimpleName(), location);
        intent.putExtra(Constant.PriceLevel.class.getSimpleName(), location.getPriceLevel());
        startActivity(intent);
    }

    @Override
    public void setLocation(Location location) {
        // 0: province, 1: regency / city, 2: market
        switch (location.getPriceLevel()) {
            case Constant.PriceLevel.Province:
                initToolbar("Harga Provinsi");
                mPresenter.setupProvinceSpinner();
                mPresenter.setupMarketType();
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
                mTitleMarket.setVisibility(View.GONE);
                layoutMarket.setVisibility(View.GONE);
                break;
            case Constant.PriceLevel.Market:
                initToolbar("Harga Pasar");
                mPresenter.setupProvinceSpinner();
                mPresenter.setupRegencySpinner();
                mPresenter.setupMarketSpinner();
                mTitleMarketType.setVisibility(View.GONE);
                layoutMarketType.setVisibility(View.GONE);
                break;
        }
    }
}
