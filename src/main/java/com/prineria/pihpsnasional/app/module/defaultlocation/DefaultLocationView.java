/*
 * View contract for this screen; adds nothing to BaseSettingLocationView.
 */
package com.prineria.pihpsnasional.app.module.defaultlocation;

import com.prineria.pihpsnasional.app.module.base.view.BaseSettingLocationView;

public interface DefaultLocationView extends BaseSettingLocationView {

}
