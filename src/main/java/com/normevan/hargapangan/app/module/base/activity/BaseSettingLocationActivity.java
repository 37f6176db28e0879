/*
 * Base for location settings screens that fill each view from getSpinners() with a string list and
 * preselect an entry. A pick is reported to onSpinnerClicked with the spinner's index and the
 * chosen position.
 */
package com.normevan.hargapangan.app.module.base.activity;

import android.widget.ArrayAdapter;

import com.normevan.hargapangan.R;
import com.normevan.hargapangan.app.module.base.view.BaseSettingLocationView;

import java.util.List;

public abstract class BaseSettingLocationActivity extends BaseActivity implements BaseSettingLocationView {

    @Override
    public void initSpinnerData(List<String> list, int index, int selectIndex) {
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(getApplicationContext(),
                R.layout.layout_simple_one_line_dropdown, list);
        getSpinners().get(index).setAdapter(arrayAdapter);
        // For example, selectIndex 2 with three items shows list.get(2), while -1 or 3 falls
        // through to the branches below.
        if (selectIndex >= 0 && list.size() > selectIndex) {
            getSpinners().get(index).setText(list.get(selectIndex));
            getSpinners().get(index).setOnItemClickListener((parent, view, position, id) -> {
                onSpinnerClicked(index, position);
                getSpinners().get(index).clearFocus();

            });
        } else if (list.size() == 0) {
            // An empty list gets placeholder text and no click listener.
            getSpinners().get(index).setText("Tidak ada data.");
        } else {
            // When selectIndex is out of range but items exist, the first entry is shown instead.
            getSpinners().get(index).setText(list.get(0));
            getSpinners().get(index).setOnItemClickListener((parent, view, position, id) -> {
                onSpinnerClicked(index, position);
                getSpinners().get(index).clearFocus();

            });
        }
    }
}
