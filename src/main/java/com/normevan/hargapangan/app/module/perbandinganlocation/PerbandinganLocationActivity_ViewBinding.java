/*
 * Connects the activity's annotated fields to views in its layout and sends save-button taps to
 * onViewClicked. The constructor looks up each view by id and sets the click listener. unbind
 * clears the same fields and the listener, and it may run only once.
 */
package com.normevan.hargapangan.app.module.perbandinganlocation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.normevan.hargapangan.R;
import com.weiwangcn.betterspinner.library.material.MaterialBetterSpinner;

public class PerbandinganLocationActivity_ViewBinding implements Unbinder {
    private PerbandinganLocationActivity target;

    private View btnSimpanClickView;

    @UiThread
    public PerbandinganLocationActivity_ViewBinding(PerbandinganLocationActivity target) {
        // Uses the window's decor view as the lookup root, so the content view must already be
        // set, as the activity does before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PerbandinganLocationActivity_ViewBinding(final PerbandinganLocationActivity target, View source) {
        this.target = target;

        View view;
        target.mSpinnerCommodity = Utils.findRequiredViewAsType(source, R.id.m_spinner_commodity, "field 'mSpinnerCommodity'", MaterialBetterSpinner.class);
        target.mSpinnerMarketType = Utils.findRequiredViewAsType(source, R.id.m_spinner_market_type, "field 'mSpinnerMarketType'", MaterialBetterSpinner.class);
        // findRequiredView throws if the id is not in the layout, and castView throws if the view
        // is not a Button.
        view = Utils.findRequiredView(source, R.id.btn_simpan, "field 'btnSimpan' and method 'onViewClicked'");
        target.btnSimpan = Utils.castView(view, R.id.btn_simpan, "field 'btnSimpan'", Button.class);
        btnSimpanClickView = view;
        // The debouncing listener ignores taps that arrive before the main thread re-enables
        // clicks, so a fast double tap usually triggers a single save.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PerbandinganLocationActivity target = this.target;
        // A second call to unbind throws here instead of touching fields that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSpinnerCommodity = null;
        target.mSpinnerMarketType = null;
        target.btnSimpan = null;

        btnSimpanClickView.setOnClickListener(null);
        btnSimpanClickView = null;
    }
}
