/*
 * Connects DetailDashboardFragment to its list view. The constructor stores the fragment and sets
 * its mRecyclerView from the given root view, and unbind clears both links.
 */
package com.prineria.pihpsnasional.app.module.fluktuasi.fluktuasi.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prineria.pihpsnasional.R;

public class DetailDashboardFragment_ViewBinding implements Unbinder {
    private DetailDashboardFragment target;

    @UiThread
    public DetailDashboardFragment_ViewBinding(DetailDashboardFragment target, View source) {
        this.target = target;

        // Throws if the view with this id is missing or is not a RecyclerView, naming the field in
        // the message.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.m_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DetailDashboardFragment target = this.target;
        // A second unbind throws, because the first one cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
    }
}
