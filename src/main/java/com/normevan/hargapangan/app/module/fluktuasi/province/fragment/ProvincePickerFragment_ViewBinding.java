/*
 * Looks up the fragment's RecyclerView by id, assigns it to the fragment's field, and clears that
 * field again on unbind.
 */
package com.normevan.hargapangan.app.module.fluktuasi.province.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.normevan.hargapangan.R;

public class ProvincePickerFragment_ViewBinding implements Unbinder {
  private ProvincePickerFragment target;

  @UiThread
  public ProvincePickerFragment_ViewBinding(ProvincePickerFragment target, View source) {
    this.target = target;

    // Lookup fails if the layout has no m_recycler_view or if that view is not a RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.m_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProvincePickerFragment target = this.target;
    // target is set to null on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
