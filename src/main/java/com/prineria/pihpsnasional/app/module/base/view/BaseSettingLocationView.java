/*
 * Contract for a location settings screen: fill spinners with names and a selected index, report
 * spinner picks, receive the loaded and saved Location, and expose its spinners.
 */
package com.prineria.pihpsnasional.app.module.base.view;

import com.prineria.pihpsnasional.data.module.common.Location;
import com.weiwangcn.betterspinner.library.material.MaterialBetterSpinner;

import java.util.List;

public interface BaseSettingLocationView extends BaseView {
    void initSpinnerData(List<String> data, int spinner, int selectedPosition);
    void onSpinnerClicked(int spinner, int position);
    void onSaved(Location location);
    void setLocation(Location location);
    List<MaterialBetterSpinner> getSpinners();
}
