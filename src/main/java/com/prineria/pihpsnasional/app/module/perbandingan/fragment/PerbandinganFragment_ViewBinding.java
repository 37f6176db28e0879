/*
 * Connects PerbandinganFragment to its views for ButterKnife. The constructor finds
 * m_recycler_view in the inflated view and stores it in the fragment's mRecyclerView, failing if
 * that view is missing or of another type. unbind clears that field again.
 */
package com.prineria.pihpsnasional.app.module.perbandingan.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prineria.pihpsnasional.R;

public class PerbandinganFragment_ViewBinding implements Unbinder {
  private PerbandinganFragment target;

  @UiThread
  public PerbandinganFragment_ViewBinding(PerbandinganFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.m_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PerbandinganFragment target = this.target;
    // The target is cleared after the first unbind, so a second call throws instead of running
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
