/*
 * Supplies a pager with seven pages, each a PerbandinganFragment that shows one inclusive id range
 * of the same commodity list at the same price level. Page 0 covers the whole range 1–34, and
 * pages 1–6 split that range into contiguous blocks.
 */
package com.normevan.hargapangan.app.module.perbandingan.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.normevan.hargapangan.app.module.perbandingan.fragment.PerbandinganFragment;
import com.normevan.hargapangan.data.module.commodity.Commodity;

import java.util.ArrayList;

public class TabPerbandinganHargaAdapter extends FragmentStatePagerAdapter {

    /**
     * indexStart and indexEnd are scratch values that each getItem call overwrites before building
     * a fragment.
     */
    int indexStart, indexEnd, priceLevel;
    ArrayList<Commodity> model;

    public TabPerbandinganHargaAdapter(FragmentManager fm, int priceLevel, ArrayList<Commodity> model) {
        super(fm);
        this.model = model;
        this.priceLevel = priceLevel;
    }

    @Override
    public Fragment getItem(int position) {
        // Example: position 3 sets the range 17..19, so that page keeps only the items whose
        // filtered id is 17, 18 or 19.
        switch (position) {
            case 0:
                indexStart = 1;
                indexEnd = 34;
                break;
            case 1:
                indexStart = 1;
                indexEnd = 10;
                break;
            case 2:
                indexStart = 11;
                indexEnd = 16;
                break;
            case 3:
                indexStart = 17;
                indexEnd = 19;
                break;
            case 4:
                indexStart = 20;
                indexEnd = 24;
                break;
            case 5:
                indexStart = 25;
                indexEnd = 30;
                break;
            case 6:
                indexStart = 31;
                indexEnd = 34;
                break;
            default:
                // Positions past 6 return null. getCount limits the pager to positions 0–6, so it
                // never asks for them.
                return null;
        }

        return PerbandinganFragment.newInstance(priceLevel, indexStart, indexEnd, model);
    }

    @Override
    public int getCount() {
        // This count must match the number of cases in getItem's switch.
        return 7;
    }
}
