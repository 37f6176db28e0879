package com.prineria.pihpsnasional.app.module.base.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.prineria.pihpsnasional.R;
import com.prineria.pihpsnasional.app.module.base.view.BaseSettingLocationView;
import com.weiwangcn.betterspinner.library.material.MaterialBetterSpinner;

import java.util.List;

/**
 * Base for location settings: fills the spinner at a given position in getSpinners with a list of
 * strings.
 */
public abstract class BaseSettingLocationActivity extends BaseActivity implements BaseSettingLocationView {
    @Override
    public void initSpinnerData(final List<String> data, final int index, int select) {
        ArrayAdapter adapter = new ArrayAdapter(getApplicationContext(), R.layout.layout_simple_one_line_dropdown, data);
        MaterialBetterSpinner materialBetterSpinner = (MaterialBetterSpinner) getSpinners().get(index);
        materialBetterSpinner.setAdapter(adapter);

        // An empty list only shows a placeholder text and gets no click listener.
        if (select >= 0 && data.size() > select) {
            ((MaterialBetterSpinner) getSpinners().get(index)).setText(data.get(select));
            ((MaterialBetterSpinner) getSpinners().get(index)).setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView parent, View view, int position, long id) {
                    onSpinnerClicked(index, position);
                    ((MaterialBetterSpinner) getSpinners().get(index)).clearFocus();
                }
            });
        } else if (data.size() == 0) {
            ((MaterialBetterSpinner) getSpinners().get(index)).setText("Tidak ada data.");
        } else {
            ((MaterialBetterSpinner) getSpinners().get(index)).setText(data.get(0));
            ((MaterialBetterSpinner) getSpinners().get(index)).setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView parent, View view, int position, long id) {
                    onSpinnerClicked(index, position);
                    ((MaterialBetterSpinner) getSpinners().get(index)).clearFocus();
                }
            });
        }
    }
}
