/*
 * Callback the presenter uses to hand a loaded Province list to the screen that shows it.
 */
package com.normevan.hargapangan.app.module.fluktuasi.province;

import com.normevan.hargapangan.app.module.base.view.BaseView;
import com.normevan.hargapangan.data.module.common.Province;

import java.util.ArrayList;

public interface ProvincePickerView extends BaseView {

  void onDataSet(ArrayList<Province> dataList);

}
