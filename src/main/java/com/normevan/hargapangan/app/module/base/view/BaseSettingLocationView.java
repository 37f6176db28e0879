/*
 * Contract for a location settings screen with several spinners, each identified by an int.
 * Callers fill a spinner with options and a preselected position, react to a pick and receive the
 * saved Location.
 */
package com.normevan.hargapangan.app.module.base.view;

import com.normevan.hargapangan.data.module.common.Location;
import com.weiwangcn.betterspinner.library.material.MaterialBetterSpinner;

import java.util.List;

public interface BaseSettingLocationView extends BaseView {
    void initSpinnerData(List<String> data, int spinner, int selectedPosition);

    void setLocation(Location location);

    void onSpinnerClicked(int spinner, int position);

    List<MaterialBetterSpinner> getSpinners();

    void onSaved(Location location);
}
