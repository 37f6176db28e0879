/*
 * Looks up mRecyclerView in PerbandinganFragment's view and clears it again on unbind.
 */
package com.normevan.hargapangan.app.module.perbandingan.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.normevan.hargapangan.R;

public class PerbandinganFragment_ViewBinding implements Unbinder {
  private PerbandinganFragment target;

  @UiThread
  public PerbandinganFragment_ViewBinding(PerbandinganFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the view is missing or has the wrong type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.m_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PerbandinganFragment target = this.target;
    // Unbinding a second time throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
