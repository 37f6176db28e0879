/*
 * Screen where the user picks a commodity and a market type before opening a price comparison. It
 * binds two spinners and a save button, creates a presenter, and lets the presenter load the
 * stored location and fill the spinners. Spinner picks flow back to the presenter through
 * onSpinnerClicked, and the save button has the presenter start the comparison screen.
 */
package com.normevan.hargapangan.app.module.perbandinganlocation;

import android.os.Bundle;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.normevan.hargapangan.R;
import com.normevan.hargapangan.app.module.base.activity.BaseSettingLocationActivity;
import com.normevan.hargapangan.data.module.common.Location;
import com.normevan.hargapangan.shared.Constant;
import com.weiwangcn.betterspinner.library.material.MaterialBetterSpinner;

import java.util.ArrayList;
import java.util.List;

public class PerbandinganLocationActivity extends BaseSettingLocationActivity implements PerbandinganLocationView {

    @BindView(R.id.m_spinner_commodity)
    MaterialBetterSpinner mSpinnerCommodity;
    @BindView(R.id.m_spinner_market_type)
    MaterialBetterSpinner mSpinnerMarketType;
    @BindView(R.id.btn_simpan)
    Button btnSimpan;
    private PerbandinganLocationPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_perbandingan_location);
        ButterKnife.bind(this);

        // The view has to be attached before the calls below, because each of them calls
        // getView().
        mPresenter = new PerbandinganLocationPresenter();
        mPresenter.setView(this);

        // getLatestLocationData runs first because it sets the presenter's location, which later
        // market-type picks write to and saveParameter sends.
        mPresenter.getLatestLocationData();
        mPresenter.setupMarketType();
        mPresenter.setupCommodity();
    }

    @Override
    public List<MaterialBetterSpinner> getSpinners() {
        List<MaterialBetterSpinner> spinners = new ArrayList<>();
        spinners.add(mSpinnerCommodity);
        spinners.add(mSpinnerMarketType);
        return spinners;
    }

    @OnClick(R.id.btn_simpan)
    public void onViewClicked() {
        mPresenter.saveParameter();
    }

    @Override
    public void onSpinnerClicked(int item, int position) {
        mPresenter.onSpinnerClicked(item,position);
    }

    @Override
    public void setLocation(Location location) {
        // Only the province and regency levels set a title here; any other level sets no toolbar
        // title in this method.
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
    public void onSaved(Location location) {

    }
}
