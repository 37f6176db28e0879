/*
 * Loads every stored Province and passes the list to the attached view.
 */
package com.normevan.hargapangan.app.module.fluktuasi.province;

import com.normevan.hargapangan.app.module.base.presenter.BasePresenter;
import com.normevan.hargapangan.data.module.common.Province;

import java.util.ArrayList;

public class ProvincePickerPresenter extends BasePresenter<ProvincePickerView>{

  @Override
  protected void onDestroy() {

  }

  void setListData(){
    ArrayList<Province> dataList  = new ArrayList<>();
    // Copied into an ArrayList because the view interface takes one, then delivered within this
    // same call.
    dataList.addAll(mLocalDb.getRealm().where(Province.class).findAll());

    getView().onDataSet(dataList);
  }
}
