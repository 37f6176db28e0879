/*
 * Connects OverviewDashboardFragment to its grid list. The constructor stores the fragment and
 * sets its mRecyclerView from the root view as a GridRecyclerView, and unbind clears both links.
 */
package com.prineria.pihpsnasional.app.module.fluktuasi.fluktuasi.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prineria.pihpsnasional.R;
import com.prineria.pihpsnasional.app.ui.widget.GridRecyclerView;

public class OverviewDashboardFragment_ViewBinding implements Unbinder {
  private OverviewDashboardFragment target;

  @UiThread
  public OverviewDashboardFragment_ViewBinding(OverviewDashboardFragment target, View source) {
    this.target = target;

    // Throws if the id is missing from the root view or its view is not a GridRecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.m_recycler_view, "field 'mRecyclerView'", GridRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OverviewDashboardFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
