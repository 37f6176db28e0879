/*
 * Reads commodity images from the inherited local database and hands them to the view in the same
 * call. Because of that, setView must be called first.
 */
package com.prineria.pihpsnasional.app.module.fluktuasi.commodity;

import com.prineria.pihpsnasional.app.module.base.presenter.BasePresenter;

/**
 * Class for CommodityPickerPresenter
 *
 * @see BasePresenter
 */
public class CommodityPickerPresenter extends BasePresenter<CommodityPickerView> {

    void setCommodities() {
        getView().onSetList(mLocalDb.getCommodityImage());
    }

    @Override
    protected void onDestroy() {

    }
}
