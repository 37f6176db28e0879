/*
 * Reuses the shared location-setting presenter logic unchanged for the default location screen,
 * typed to DefaultLocationView.
 */
package com.normevan.hargapangan.app.module.defaultlocation;

import com.normevan.hargapangan.app.module.base.presenter.BaseSettingLocationPresenter;

public class DefaultLocationPresenter extends BaseSettingLocationPresenter<DefaultLocationView> {

    public DefaultLocationPresenter() {
        super();
    }

    @Override
    protected void onDestroy() {

    }


}
