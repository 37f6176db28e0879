/*
 * Shows provinces as tabbed pages. onCreate sets the layout, binds the views, titles the toolbar
 * and asks a new presenter for the province list, which the presenter passes back through
 * onDataSet. onDataSet builds a pager adapter over the provinces, links the tabs to the pager and
 * names seven tabs by region.
 */
package com.prineria.pihpsnasional.app.module.fluktuasi.province;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prineria.pihpsnasional.R;
import com.prineria.pihpsnasional.app.module.base.activity.BaseActivity;
import com.prineria.pihpsnasional.app.module.fluktuasi.province.adapter.TabLocationPickerAdapter;
import com.prineria.pihpsnasional.data.module.common.Province;

import java.util.ArrayList;

public class ProvincePickerActivity extends BaseActivity implements ProvincePickerView {
    @BindView(R.id.m_tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.m_view_pager)
    ViewPager mViewPager;

    private ProvincePickerPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_province_picker);
        // Binding must come before setListData, because the callback uses mViewPager and
        // mTabLayout.
        ButterKnife.bind(this);
        initToolbar("Dashboard Harga Daerah");

        mPresenter = new ProvincePickerPresenter();
        // setListData calls getView, so the view must be set first.
        mPresenter.setView(this);
        mPresenter.setListData();
    }

    @Override
    public void onDataSet(ArrayList<Province> provinces) {
        TabLocationPickerAdapter adapter = new TabLocationPickerAdapter(getSupportFragmentManager(), provinces);
        mViewPager.setAdapter(adapter);
        mTabLayout.setupWithViewPager(mViewPager);
        // Labels are set after setupWithViewPager, which builds the tabs from the adapter.
        // getTabAt returns null for an index past the last tab, so the adapter needs at least
        // seven pages.
        mTabLayout.getTabAt(0).setText("SEMUA PROVINSI");
        mTabLayout.getTabAt(1).setText("SUMATERA");
        mTabLayout.getTabAt(2).setText("JAWA");
        mTabLayout.getTabAt(3).setText("BALI NUSRA");
        mTabLayout.getTabAt(4).setText("KALIMANTAN");
        mTabLayout.getTabAt(5).setText("SULAWESI");
        mTabLayout.getTabAt(6).setText("KIT");
    }
}
