/*
 * Supplies a two-page pager: page 0 is an OverviewDashboardFragment and page 1 a
 * DetailDashboardFragment, both built from the same Fluktuasi list.
 */
package com.normevan.hargapangan.app.module.fluktuasi.fluktuasi.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.normevan.hargapangan.app.module.fluktuasi.fluktuasi.fragment.DetailDashboardFragment;
import com.normevan.hargapangan.app.module.fluktuasi.fluktuasi.fragment.OverviewDashboardFragment;
import com.normevan.hargapangan.data.module.dashboard.Fluktuasi;

import java.util.ArrayList;

public class TabHeaderDashboardAdapter extends FragmentStatePagerAdapter {

  /**
   * Passed unchanged to each page every time getItem builds one.
   */
  private ArrayList<Fluktuasi> fluktuasiArrayList;

  public TabHeaderDashboardAdapter(FragmentManager fm, ArrayList<Fluktuasi> fluktuasiArrayList) {
    super(fm);
    this.fluktuasiArrayList = fluktuasiArrayList;
  }

  @Override
  public Fragment getItem(int position) {
    switch (position) {
      case 0:
        return OverviewDashboardFragment.newInstance(fluktuasiArrayList);
      case 1:
        return DetailDashboardFragment.newInstance(fluktuasiArrayList);
    }
    // Reached only for positions other than 0 and 1, which the pager does not request while
    // getCount returns 2.
    return null;
  }

  @Override
  public int getCount() {
    return 2;
  }
}
