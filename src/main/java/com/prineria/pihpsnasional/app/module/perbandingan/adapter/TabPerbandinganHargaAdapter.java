/*
 * Supplies the seven pages of a tabbed view. Each page is a PerbandinganFragment that gets the
 * same price level and commodity list but a different inclusive id range. getItem builds a new
 * page for the position the pager asks for. getCount fixes the number of pages at seven, matching
 * positions 0 to 6. indexStart and indexEnd are overwritten on every getItem call and are passed
 * on at once, so between calls they only hold the range of the last page requested.
 */
package com.prineria.pihpsnasional.app.module.perbandingan.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.prineria.pihpsnasional.app.module.perbandingan.fragment.PerbandinganFragment;
import com.prineria.pihpsnasional.data.module.commodity.Commodity;

import java.util.ArrayList;

public class TabPerbandinganHargaAdapter extends FragmentStatePagerAdapter {


    ArrayList<Commodity> model;
    int priceLevel;
    int indexStart, indexEnd;


    /**
     * The list and level are kept as given and handed unchanged to every page.
     */
    public TabPerbandinganHargaAdapter(FragmentManager fm, int priceLevel, ArrayList<Commodity> commodities) {
        super(fm);
        model = commodities;
        this.priceLevel = priceLevel;
    }

    @Override
    public Fragment getItem(int position) {
        // Position 0 covers 1 to 34, the union of the other six ranges. Positions 1 to 6 split
        // that span with no gaps or overlap: 1–10, 11–16, 17–19, 20–24, 25–30, 31–34. For example,
        // position 3 yields 17 to 19, which is three ids once the fragment filters with both ends
        // included.
        switch (position) {
            case 0:
                indexStart = 1;
                indexEnd = 34;
                return PerbandinganFragment.newInstance(priceLevel, indexStart, indexEnd, model);
            case 1:
                indexStart = 1;
                indexEnd = 10;
                return PerbandinganFragment.newInstance(priceLevel, indexStart, indexEnd, model);
            case 2:
                indexStart = 11;
                indexEnd = 16;
                return PerbandinganFragment.newInstance(priceLevel, indexStart, indexEnd, model);
            case 3:
                indexStart = 17;
                indexEnd = 19;
                return PerbandinganFragment.newInstance(priceLevel, indexStart, indexEnd, model);
            case 4:
                indexStart = 20;
                indexEnd = 24;
                return PerbandinganFragment.newInstance(priceLevel, indexStart, indexEnd, model);
            case 5:
                indexStart = 25;
                indexEnd = 30;
                return PerbandinganFragment.newInstance(priceLevel, indexStart, indexEnd, model);

            case 6:
                indexStart = 31;
                indexEnd = 34;
                return PerbandinganFragment.newInstance(priceLevel, indexStart, indexEnd, model);

            default:
                return null;

        }

    }

    @Override
    public int getCount() {
        // Must stay in step with the switch above, because any position without a case gets null.
        return 7;
    }


}
