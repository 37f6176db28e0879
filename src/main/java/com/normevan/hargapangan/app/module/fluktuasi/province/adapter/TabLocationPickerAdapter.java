/*
 * Supplies seven pager pages, each a ProvincePickerFragment that shows the provinces whose numeric
 * id falls in that page's range. Every getItem call filters the full list again into a new list,
 * which is handed to the fragment it creates.
 */
package com.normevan.hargapangan.app.module.fluktuasi.province.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.annimon.stream.Stream;
import com.normevan.hargapangan.app.module.fluktuasi.province.fragment.ProvincePickerFragment;
import com.normevan.hargapangan.data.module.common.Province;

import java.util.ArrayList;

public class TabLocationPickerAdapter extends FragmentStatePagerAdapter {

    ArrayList<Province> model;

    public TabLocationPickerAdapter(FragmentManager fm, ArrayList<Province> model) {
        super(fm);
        this.model = model;
    }

    @Override
    public Fragment getItem(int i) {

        // For an index outside 0–6 this list stays empty, though getCount keeps the pager from
        // asking for one.
        ArrayList<Province> list = new ArrayList<>();
        // Each id goes through Integer.valueOf before an inclusive bounds check. Page 0's range of
        // 1–34 covers the union of pages 1 to 6, so id 12 appears on both page 0 and page 2. A
        // province whose id lies outside 1–34 appears on no page.
        switch (i) {
            case 0:
                list.addAll(Stream.of(model).filter(value -> Integer.valueOf(value.getId()) >= 1 && Integer.valueOf(value.getId()) <= 34).toList());
                break;
            case 1:
                list.addAll(Stream.of(model).filter(value -> Integer.valueOf(value.getId()) >= 1 && Integer.valueOf(value.getId()) <= 10).toList());
                break;
            case 2:
                list.addAll(Stream.of(model).filter(value -> Integer.valueOf(value.getId()) >= 11 && Integer.valueOf(value.getId()) <= 16).toList());
                break;
            case 3:
                list.addAll(Stream.of(model).filter(value -> Integer.valueOf(value.getId()) >= 17 && Integer.valueOf(value.getId()) <= 19).toList());
                break;
            case 4:
                list.addAll(Stream.of(model).filter(value -> Integer.valueOf(value.getId()) >= 20 && Integer.valueOf(value.getId()) <= 24).toList());
                break;
            case 5:
                list.addAll(Stream.of(model).filter(value -> Integer.valueOf(value.getId()) >= 25 && Integer.valueOf(value.getId()) <= 30).toList());
                break;
            case 6:
                list.addAll(Stream.of(model).filter(value -> Integer.valueOf(value.getId()) >= 31 && Integer.valueOf(value.getId()) <= 34).toList());
                break;
        }

        return ProvincePickerFragment.newInstance(list);
    }

    @Override
    public int getCount() {
        // This count must match the cases in getItem, because any index without a case produces an
        // empty page.
        return 7;
    }
}
