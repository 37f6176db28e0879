/*
 * Names the default location screen's view contract; every method it has comes from
 * BaseSettingLocationView.
 */
package com.normevan.hargapangan.app.module.defaultlocation;

import com.normevan.hargapangan.app.module.base.view.BaseSettingLocationView;

public interface DefaultLocationView extends BaseSettingLocationView {
}
