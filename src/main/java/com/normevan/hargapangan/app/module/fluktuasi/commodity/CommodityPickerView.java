/*
 * Defines the callback the commodity picker presenter uses to hand its commodity list to the
 * activity for display.
 */
package com.normevan.hargapangan.app.module.fluktuasi.commodity;

import com.normevan.hargapangan.app.module.base.view.BaseView;
import com.normevan.hargapangan.data.module.commodity.CommodityImage;

import java.util.List;

public interface CommodityPickerView extends BaseView {
    void onSetList(List<CommodityImage> commodityImages);
}
