/*
 * Connects CommodityPickerActivity's recycler view field to the layout, and clears it again on
 * unbind. The one-argument constructor searches from the window's decor view.
 * findRequiredViewAsType fails when the id is missing or the view is not a GridRecyclerView.
 */
package com.normevan.hargapangan.app.module.fluktuasi.commodity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.normevan.hargapangan.R;
import com.normevan.hargapangan.app.ui.widget.GridRecyclerView;

public class CommodityPickerActivity_ViewBinding implements Unbinder {
  private CommodityPickerActivity target;

  @UiThread
  public CommodityPickerActivity_ViewBinding(CommodityPickerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommodityPickerActivity_ViewBinding(CommodityPickerActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", GridRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommodityPickerActivity target = this.target;
    // A second unbind throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
