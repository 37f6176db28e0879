/*
 * Reuses the base location-setting presenter for this screen; its onDestroy has no extra cleanup.
 */
package com.prineria.pihpsnasional.app.module.defaultlocation;

import com.prineria.pihpsnasional.app.module.base.presenter.BaseSettingLocationPresenter;

public class DefaultLocationPresenter extends BaseSettingLocationPresenter<DefaultLocationView> {

    @Override
    protected void onDestroy() {}

}
