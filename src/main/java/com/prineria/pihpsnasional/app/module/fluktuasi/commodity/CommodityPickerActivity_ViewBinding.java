/*
 * Connects CommodityPickerActivity to its layout. The constructor looks up the recycler_view id
 * under the given root, or under the window's decor view when no root is given, and stores the
 * view in mRecyclerView. unbind clears that field and the stored target, so a second call to
 * unbind throws IllegalStateException.
 */
package com.prineria.pihpsnasional.app.module.fluktuasi.commodity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prineria.pihpsnasional.R;
import com.prineria.pihpsnasional.app.ui.widget.GridRecyclerView;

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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
