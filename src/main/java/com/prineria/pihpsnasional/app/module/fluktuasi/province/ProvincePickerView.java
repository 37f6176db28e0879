/*
 * The callback through which the province presenter delivers the loaded province list to its
 * screen.
 */
package com.prineria.pihpsnasional.app.module.fluktuasi.province;

import com.prineria.pihpsnasional.app.module.base.view.BaseView;
import com.prineria.pihpsnasional.data.module.common.Province;

import java.util.ArrayList;

public interface ProvincePickerView extends BaseView {
  void onDataSet(ArrayList<Province> provinces);
}
