/*
 * Marker view for the comparison setup screen that adds nothing to the base location-setting view.
 */
package com.normevan.hargapangan.app.module.perbandinganlocation;

import com.normevan.hargapangan.app.module.base.view.BaseSettingLocationView;

public interface PerbandinganLocationView extends BaseSettingLocationView{
}
