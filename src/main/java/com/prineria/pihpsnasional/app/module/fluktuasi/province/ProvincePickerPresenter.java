/*
 * Loads every stored Province record from Realm into an ArrayList and hands it to the view through
 * onDataSet.
 */
package com.prineria.pihpsnasional.app.module.fluktuasi.province;

import com.prineria.pihpsnasional.app.module.base.presenter.BasePresenter;
import com.prineria.pihpsnasional.data.module.common.Province;

import java.util.ArrayList;

public class ProvincePickerPresenter extends BasePresenter<ProvincePickerView> {

    void setListData() {
        ArrayList<Province> provinceArrayList = new ArrayList<>();
        // Copying into an ArrayList gives the view a plain list instead of the Realm result.
        provinceArrayList.addAll(mLocalDb.getRealm().where(Province.class).findAll());
        getView().onDataSet(provinceArrayList);

    }

    @Override
    protected void onDestroy() {
    }
}
