/*
 * Shows provinces in a tabbed pager. onCreate binds the views, then a ProvincePickerPresenter
 * loads the stored Province list and hands it back through onDataSet. onDataSet builds the pager
 * and names its tabs.
 */
package com.normevan.hargapangan.app.module.fluktuasi.province;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.normevan.hargapangan.R;
import com.normevan.hargapangan.app.module.base.activity.BaseActivity;
import com.normevan.hargapangan.app.module.fluktuasi.province.adapter.TabLocationPickerAdapter;
import com.normevan.hargapangan.data.module.common.Province;

import java.util.ArrayList;

public class ProvincePickerActivity extends BaseActivity implements ProvincePickerView {

  private ProvincePickerPresenter mPresenter;
  @BindView(R.id.m_tab_layout)
  TabLayout mTabLayout;
  @BindView(R.id.m_view_pager)
  ViewPager mViewPager;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_province_picker);
    // Binding must follow setContentView and come before the presenter call, because onDataSet
    // runs within that call and uses mViewPager and mTabLayout.
    ButterKnife.bind(this);
    initToolbar("Dashboard Harga Daerah");

    mPresenter = new ProvincePickerPresenter();
    mPresenter.setView(this);
    mPresenter.setListData();

  }

  @Override
  public void onDataSet(ArrayList<Province> dataList) {

    TabLocationPickerAdapter adapter = new TabLocationPickerAdapter(getSupportFragmentManager(), dataList);
    mViewPager.setAdapter(adapter);
    mTabLayout.setupWithViewPager(mViewPager);

    // setupWithViewPager rebuilds the tabs from the adapter, so the labels are set after it. The
    // labels assume at least seven tabs, in this order.
    mTabLayout.getTabAt(0).setText("SEMUA PROVINSI");
    mTabLayout.getTabAt(1).setText("SUMATERA");
    mTabLayout.getTabAt(2).setText("JAWA");
    mTabLayout.getTabAt(3).setText("BALI NUSRA");
    mTabLayout.getTabAt(4).setText("KALIMANTAN");
    mTabLayout.getTabAt(5).setText("SULAWESI");
    mTabLayout.getTabAt(6).setText("KIT");

  }
}
