/*
 * Ties the shared location-setting presenter logic to InfoLocationView; its onDestroy does
 * nothing.
 */
package com.prineria.pihpsnasional.app.module.infolocation;

import com.prineria.pihpsnasional.app.module.base.presenter.BaseSettingLocationPresenter;

public class InfoLocationPresenter extends BaseSettingLocationPresenter<InfoLocationView>{
    @Override
    protected void onDestroy() {

    }
}
