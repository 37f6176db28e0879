/*
 * Lets the user pick a default province, regency and market from three spinners and save them,
 * handing loading, spinner setup, selection handling and validation to DefaultLocationPresenter.
 * The activity gives the presenter its spinners through getSpinners and, when onSaved is called,
 * restarts at the landing page.
 */
package com.normevan.hargapangan.app.module.defaultlocation;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.normevan.hargapangan.R;
import com.normevan.hargapangan.app.module.base.activity.BaseSettingLocationActivity;
import com.normevan.hargapangan.app.module.landingpage.LandingPageActivity;
import com.normevan.hargapangan.data.module.common.Location;
import com.weiwangcn.betterspinner.library.material.MaterialBetterSpinner;

import java.util.ArrayList;
import java.util.List;

public class DefaultLocationActivity extends BaseSettingLocationActivity implements DefaultLocationView {

    @BindView(R.id.m_spinner_prov)
    MaterialBetterSpinner mSpinnerProvince;
    @BindView(R.id.m_spinner_kab)
    MaterialBetterSpinner mSpinnerRegency;
    @BindView(R.id.m_spinner_pasar)
    MaterialBetterSpinner mSpinnerMarket;
    @BindView(R.id.btn_simpan)
    Button btnSimpan;


    private DefaultLocationPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_default_location);
        // Binding has to happen before the presenter is created and used, so the spinner fields
        // are already set when getSpinners hands them out.
        ButterKnife.bind(this);

        mPresenter = new DefaultLocationPresenter();
        mPresenter.setView(this);
        mPresenter.getLatestLocationData();

        mPresenter.setupProvinceSpinner();
        mPresenter.setupRegencySpinner();
        mPresenter.setupMarketSpinner();
    }

    @OnClick(R.id.btn_simpan)
    public void onViewClicked() {
        mPresenter.validateForm(true);
    }

    @Override
    public void setLocation(Location location) {

    }

    @Override
    public List<MaterialBetterSpinner> getSpinners() {
        // A new list is built on each call, with province, regency and market at indices 0, 1 and
        // 2, since i is post-incremented from 0.
        List<MaterialBetterSpinner> materialSpins = new ArrayList<>();
        int i = 0;
        materialSpins.add(i++, mSpinnerProvince);
        materialSpins.add(i++, mSpinnerRegency);
        materialSpins.add(i++, mSpinnerMarket);
        return materialSpins;
    }

    @Override
    public void onSpinnerClicked(int spinnerId, int position) {
        mPresenter.onSpinnerClicked(spinnerId, position);
    }


    @Override
    public void onSaved(Location location) {
        Intent intent = new Intent(getApplicationContext(), LandingPageActivity.class);
        // NEW_TASK together with CLEAR_TASK empties the back stack, so the landing page becomes
        // the only activity and Back cannot return to this screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }
}
