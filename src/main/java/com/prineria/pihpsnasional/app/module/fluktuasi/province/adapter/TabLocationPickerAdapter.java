/*
 * Supplies a seven-page pager where each page is a ProvincePickerFragment showing part of one
 * shared Province list. getItem builds that part on demand: it parses each province id as an
 * integer and keeps those inside a fixed inclusive range for that page. Each page is therefore
 * filtered afresh from the full list whenever the pager asks for it. The first page spans ids 1 to
 * 34, which covers the ranges of every other page, so a province shown on a later page also
 * appears on the first.
 */
package com.prineria.pihpsnasional.app.module.fluktuasi.province.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.annimon.stream.Stream;
import com.prineria.pihpsnasional.app.module.fluktuasi.province.fragment.ProvincePickerFragment;
import com.prineria.pihpsnasional.data.module.common.Province;

import java.util.ArrayList;

public class TabLocationPickerAdapter extends FragmentStatePagerAdapter {

    /**
     * Every page filters this full list, and it is read on each getItem call, so changes to it
     * show up in pages created afterwards.
     */
    ArrayList<Province> model;

    public TabLocationPickerAdapter(FragmentManager fm, ArrayList<Province> model) {
        super(fm);
        this.model = model;
    }

    @Override
    public Fragment getItem(int position) {
        ArrayList<Province> data = new ArrayList<>();
        // Ranges are inclusive at both ends: an id of 16 lands on page 2 and 17 on page 3. A
        // position outside 0 to 6 matches no case and yields a page with an empty list.
        switch (position)
        {
            case 0:
                data.addAll(Stream.of(model)
                        .filter(x-> Integer.valueOf(x.getId()) >= 1 && Integer.valueOf(x.getId()) <= 34)
                        .toList());
                break;
            case 1:
                data.addAll(Stream.of(model)
                        .filter(x->Integer.valueOf(x.getId()) >= 1 && Integer.valueOf(x.getId()) <= 10)
                        .toList());
                break;
            case 2:
                data.addAll(Stream.of(model)
                        .filter(x->Integer.valueOf(x.getId()) >= 11 && Integer.valueOf(x.getId()) <= 16)
                        .toList());
                break;
            case 3:
                data.addAll(Stream.of(model)
                        .filter(x->Integer.valueOf(x.getId()) >= 17 && Integer.valueOf(x.getId()) <= 19)
                        .toList());
                break;
            case 4:
                data.addAll(Stream.of(model)
                        .filter(x->Integer.valueOf(x.getId()) >= 20 && Integer.valueOf(x.getId()) <= 24)
                        .toList());
                break;
            case 5:
                data.addAll(Stream.of(model)
                        .filter(x->Integer.valueOf(x.getId()) >= 25 && Integer.valueOf(x.getId()) <= 30)
                        .toList());
                break;
            case 6:
                data.addAll(Stream.of(model)
                        .filter(x->Integer.valueOf(x.getId()) >= 31 && Integer.valueOf(x.getId()) <= 34)
                        .toList());
                break;
        }
        // The filtered list is a new ArrayList, so each fragment gets its own copy of the matching
        // entries.
        return ProvincePickerFragment.newInstance(data);
    }

    @Override
    public int getCount() {
        // Must match the cases in getItem, where position 6 is the last one with a filter.
        return 7;
    }
}
