/*
 * Binds the image and text share rows and sends taps on both to the same onViewClicked, passing
 * the tapped view so the handler can switch on its id. unbind clears both fields and both
 * listeners, and a second call throws.
 */
package com.normevan.hargapangan.app.ui.page;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.normevan.hargapangan.R;
import com.normevan.hargapangan.app.ui.widget.SingleMenuLayout;

public class PriceShareActivity_ViewBinding implements Unbinder {
    private PriceShareActivity target;

    private View mBtnImageClickView;
    private View mBtnTextClickView;

    @UiThread
    public PriceShareActivity_ViewBinding(PriceShareActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PriceShareActivity_ViewBinding(final PriceShareActivity target, View source) {
        this.target = target;

        View view;
        // Throws if either id is missing from the layout or the view is not a SingleMenuLayout.
        view = Utils.findRequiredView(source, R.id.mBtnImage, "field 'mBtnImage' and method 'onViewClicked'");
        target.mBtnImage = Utils.castView(view, R.id.mBtnImage, "field 'mBtnImage'", SingleMenuLayout.class);
        mBtnImageClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mBtnText, "field 'mBtnText' and method 'onViewClicked'");
        target.mBtnText = Utils.castView(view, R.id.mBtnText, "field 'mBtnText'", SingleMenuLayout.class);
        mBtnTextClickView = view;
        // Each row gets its own listener object, but the debouncing state is shared, so a tap on
        // one row right after a tap on the other can be dropped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PriceShareActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBtnImage = null;
        target.mBtnText = null;

        // The listeners are removed so the views no longer point back to the activity after
        // unbind.
        mBtnImageClickView.setOnClickListener(null);
        mBtnImageClickView = null;
        mBtnTextClickView.setOnClickListener(null);
        mBtnTextClickView = null;
    }
}
