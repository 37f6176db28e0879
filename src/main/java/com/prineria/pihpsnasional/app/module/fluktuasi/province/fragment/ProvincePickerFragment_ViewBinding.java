/*
 * Binds and releases ProvincePickerFragment's recycler view for ButterKnife: the constructor looks
 * the view up by id in the inflated layout, and unbind clears the reference.
 */
package com.prineria.pihpsnasional.app.module.fluktuasi.province.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prineria.pihpsnasional.R;

public class ProvincePickerFragment_ViewBinding implements Unbinder {
  private ProvincePickerFragment target;

  @UiThread
  public ProvincePickerFragment_ViewBinding(ProvincePickerFragment target, View source) {
    this.target = target;

    // Binding fails here if the layout has no m_recycler_view or if that view is not a
    // RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.m_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProvincePickerFragment target = this.target;
    // A null target means unbind already ran, so a second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
