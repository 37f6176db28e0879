/*
 * Supplies a two-page ViewPager with an overview page and a detail page, both built from the same
 * Fluktuasi list. getItem makes a new fragment for position 0 or 1 each time the pager asks, and
 * getCount fixes the page count at two.
 */
package com.prineria.pihpsnasional.app.module.fluktuasi.fluktuasi.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.prineria.pihpsnasional.app.module.fluktuasi.fluktuasi.fragment.DetailDashboardFragment;
import com.prineria.pihpsnasional.app.module.fluktuasi.fluktuasi.fragment.OverviewDashboardFragment;
import com.prineria.pihpsnasional.data.module.dashboard.Fluktuasi;

import java.util.ArrayList;

public class TabHeaderDashboardAdapter extends FragmentStatePagerAdapter {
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
        // Positions other than 0 and 1 get null; getCount keeps the pager from asking for them.
        return null;
    }

    @Override
    public int getCount() {
        return 2;
    }

}
