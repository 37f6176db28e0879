/*
 * Callback that the picker screen implements; the presenter calls onSetList with the full
 * commodity list to display.
 */
package com.prineria.pihpsnasional.app.module.fluktuasi.commodity;

import com.prineria.pihpsnasional.app.module.base.view.BaseView;
import com.prineria.pihpsnasional.data.module.commodity.CommodityImage;

import java.util.List;

/**
 * Class for CommodityPickerView
 *
 * @see BaseView
 */
public interface CommodityPickerView extends BaseView {

    void onSetList(List<CommodityImage> commodityImages);
}
