/*
 * Binds OverviewDashboardFragment's recycler field to a GridRecyclerView, found by
 * R.id.m_recycler_view in the given root, and clears the field on unbind.
 */
package com.normevan.hargapangan.app.module.fluktuasi.fluktuasi.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.normevan.hargapangan.R;
import com.normevan.hargapangan.app.ui.widget.GridRecyclerView;

public class OverviewDashboardFragment_ViewBinding implements Unbinder {
  private OverviewDashboardFragment target;

  @UiThread
  public OverviewDashboardFragment_ViewBinding(OverviewDashboardFragment target, View source) {
    this.target = target;

    // Throws if the view is absent or is not a GridRecyclerView, naming the field in the message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.m_recycler_view, "field 'mRecyclerView'", GridRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OverviewDashboardFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null before clearing the field makes any repeat unbind throw.
    this.target = null;

    target.mRecyclerView = null;
  }
}
