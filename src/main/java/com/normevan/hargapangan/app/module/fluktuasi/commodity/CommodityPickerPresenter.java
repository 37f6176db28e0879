/*
 * Reads the commodity image list from the local database held by BasePresenter and passes it
 * directly to the view. setView must be called first.
 */
package com.normevan.hargapangan.app.module.fluktuasi.commodity;

import com.normevan.hargapangan.app.module.base.presenter.BasePresenter;

public class CommodityPickerPresenter extends BasePresenter<CommodityPickerView> {
    @Override
    protected void onDestroy() {

    }

    void setCommodities() {
        getView().onSetList(mLocalDb.getCommodityImage());
    }
}
