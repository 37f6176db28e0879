/*
 * Adds nothing to the base location presenter; its onDestroy override does no work.
 */
package com.normevan.hargapangan.app.module.infolocation;

import com.normevan.hargapangan.app.module.base.presenter.BaseSettingLocationPresenter;

public class InfoLocationPresenter extends BaseSettingLocationPresenter<InfoLocationView> {
    @Override
    protected void onDestroy() {

    }
}
