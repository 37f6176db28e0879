/*
 * Base for location settings screens. It fills one of the subclass's dropdowns, chosen by index
 * from getSpinners(), with a list of strings and shows a starting entry. Later picks are reported
 * through onSpinnerClicked with that dropdown index and the chosen position.
 */
package com.prineria.pihpsnasional.app.module.base.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.prineria.pihpsnasional.R;
import com.prineria.pihpsnasional.app.module.base.view.BaseSettingLocationView;

import java.util.List;

public abstract class BaseSettingLocationActivity extends BaseActivity implements BaseSettingLocationView {
    @Override
    public void initSpinnerData(final List<String> data, final int index, int select) {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getApplicationContext(), R.layout.layout_simple_one_line_dropdown, data);
        getSpinners().get(index).setAdapter(adapter);

        // The select value is honoured only when it is in range. For example, select 2 with three
        // items shows the third item, while select -1 or 5 falls through to the first item, or to
        // the placeholder when the list is empty.
        if (select >= 0 && data.size() > select) {
            getSpinners().get(index).setText(data.get(select));
            getSpinners().get(index).setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView parent, View view, int position, long id) {
                    onSpinnerClicked(index, position);
                    // Focus is dropped after a pick so the field no longer holds it.
                    getSpinners().get(index).clearFocus();
                }
            });
        } else if (data.size() == 0) {
            // With an empty list, no click listener is set here, so no pick can reach
            // onSpinnerClicked.
            getSpinners().get(index).setText("Tidak ada data.");
        } else {
            getSpinners().get(index).setText(data.get(0));
            getSpinners().get(index).setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView parent, View view, int position, long id) {
                    onSpinnerClicked(index, position);
                    getSpinners().get(index).clearFocus();
                }
            });
        }
    }
}
