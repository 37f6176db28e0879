/*
 * Screen where the user picks a default province, regency and market before reaching the landing
 * page. The three spinners and save button are bound by ButterKnife and handed to a
 * DefaultLocationPresenter, which fills them and validates the form. The presenter reports a
 * successful save through onSaved, which restarts the app at the landing page.
 */
package com.prineria.pihpsnasional.app.module.defaultlocation;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prineria.pihpsnasional.R;
import com.prineria.pihpsnasional.app.module.base.activity.BaseSettingLocationActivity;
import com.prineria.pihpsnasional.app.module.base.presenter.BaseSettingLocationPresenter.SpinnerPosition;
import com.prineria.pihpsnasional.app.module.landingpage.LandingPageActivity;
import com.prineria.pihpsnasional.data.module.common.Location;
import com.weiwangcn.betterspinner.library.material.MaterialBetterSpinner;

import java.util.ArrayList;
import java.util.List;

public class DefaultLocationActivity extends BaseSettingLocationActivity implements DefaultLocationView {

    private DefaultLocationPresenter mPresenter;
    @BindView(R.id.m_spinner_prov) MaterialBetterSpinner mSpinnerProvince;
    @BindView(R.id.m_spinner_kab) MaterialBetterSpinner mSpinnerRegency;
    @BindView(R.id.m_spinner_pasar) MaterialBetterSpinner mSpinnerMarket;
    @BindView(R.id.btn_simpan) Button btnSimpan;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_default_location);
        // The spinner fields are null until this bind runs, so it must come before anything that
        // calls getSpinners.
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
    public List<MaterialBetterSpinner> getSpinners() {
        List<MaterialBetterSpinner> list = new ArrayList<>();
        // add(index, element) needs the index to be at most the list's current size, or it throws;
        // with positions 0, 1, 2 the list ends as province, regency, market.
        list.add(SpinnerPosition.Province, mSpinnerProvince);
        list.add(SpinnerPosition.Regency, mSpinnerRegency);
        list.add(SpinnerPosition.Market, mSpinnerMarket);
        return list;
    }

    @Override
    public void onSpinnerClicked(int spinnerId, int position) {
        // Spinner selections are passed straight to the presenter.
        mPresenter.onSpinnerClicked(spinnerId, position);
    }

    @Override
    public void setLocation(Location location) {

    }

    @Override
    public void onSaved(Location data) {
        Intent intent = new Intent(getApplicationContext(), LandingPageActivity.class);
        // Clearing the task removes this screen and anything beneath it, so Back from the landing
        // page does not return here.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }
}
