/*
 * Screen where the user picks a commodity and a market type before opening a price comparison. It
 * binds the views, attaches PerbandinganLocationPresenter, loads the stored location (which calls
 * back into setLocation to title the toolbar) and then fills both spinners. Spinner picks go to
 * the presenter by index, and the save button makes the presenter start PerbandinganActivity with
 * the location and the chosen commodity.
 */
package com.prineria.pihpsnasional.app.module.perbandinganlocation;

import android.os.Bundle;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prineria.pihpsnasional.R;
import com.prineria.pihpsnasional.app.module.base.activity.BaseSettingLocationActivity;
import com.prineria.pihpsnasional.data.module.common.Location;
import com.prineria.pihpsnasional.shared.Constant;
import com.weiwangcn.betterspinner.library.material.MaterialBetterSpinner;

import java.util.ArrayList;
import java.util.List;

public class PerbandinganLocationActivity extends BaseSettingLocationActivity implements PerbandinganLocationView {

    private PerbandinganLocationPresenter mPresenter;

    @BindView(R.id.m_spinner_commodity)
    MaterialBetterSpinner mSpinnerCommodity;

    @BindView(R.id.m_spinner_market_type)
    MaterialBetterSpinner mSpinnerMarketType;

    @BindView(R.id.btn_simpan)
    Button btnSimpan;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_perbandingan_location);

        ButterKnife.bind(this);
        mPresenter = new PerbandinganLocationPresenter();
        mPresenter.setView(this);

        // The location must be loaded before any selection, because the presenter's market-type
        // handler writes into this location object.
        mPresenter.getLatestLocationData();

        mPresenter.setupMarketType();
        mPresenter.setupCommodity();
    }

    @Override
    public List<MaterialBetterSpinner> getSpinners() {
        // Order matters: the presenter treats spinner index 0 as commodity and index 1 as market
        // type.
        List<MaterialBetterSpinner> spinners = new ArrayList<>();

        spinners.add(mSpinnerCommodity);
        spinners.add(mSpinnerMarketType);

        return spinners;
    }

    @Override
    public void onSpinnerClicked(int spinnerIndex, int position) {
        mPresenter.onSpinnerClicked(spinnerIndex, position);
    }

    @Override
    public void setLocation(Location location) {
        // Only the Province and Regency levels set a toolbar title, and any other price level
        // leaves it unset here.
        switch (location.getPriceLevel()) {
            case Constant.PriceLevel.Province:
                initToolbar("Perbandingan Harga Provinsi");
                break;
            case Constant.PriceLevel.Regency:
                initToolbar("Perbandingan Harga Kab / Kota");
                break;
        }
    }

    @OnClick(R.id.btn_simpan)
    public void onViewClicked() {
        // The presenter packs the location and the commodity at the saved spinner position into an
        // intent for PerbandinganActivity.
        mPresenter.saveParameter();
    }

    @Override
    public void onSaved(Location location) {

    }
}
