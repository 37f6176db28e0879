/*
 * Binds DetailDashboardFragment's RecyclerView field to the R.id.m_recycler_view view of a given
 * root, and clears the field again on unbind.
 */
package com.normevan.hargapangan.app.module.fluktuasi.fluktuasi.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.normevan.hargapangan.R;

public class DetailDashboardFragment_ViewBinding implements Unbinder {
  private DetailDashboardFragment target;

  @UiThread
  public DetailDashboardFragment_ViewBinding(DetailDashboardFragment target, View source) {
    this.target = target;

    // Fails with an exception naming the field if the view is missing or is not a RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.m_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailDashboardFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw instead of running again.
    this.target = null;

    target.mRecyclerView = null;
  }
}
