/*
 * Binds the update button to its field on the update screen and sends its taps to onViewClicked.
 * unbind clears the field and the listener, and a second call to unbind throws.
 */
package com.normevan.hargapangan.app.ui.page;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.normevan.hargapangan.R;

public class AppUpdateActivity_ViewBinding implements Unbinder {
    private AppUpdateActivity target;

    private View mBtnUpdateClickView;

    @UiThread
    public AppUpdateActivity_ViewBinding(AppUpdateActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AppUpdateActivity_ViewBinding(final AppUpdateActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the layout lacks this id, and castView then throws if the view is not a
        // Button.
        view = Utils.findRequiredView(source, R.id.m_btn_update, "field 'mBtnUpdate' and method 'onViewClicked'");
        target.mBtnUpdate = Utils.castView(view, R.id.m_btn_update, "field 'mBtnUpdate'", Button.class);
        mBtnUpdateClickView = view;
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
        AppUpdateActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBtnUpdate = null;

        // Removing the listener also drops the anonymous listener's reference to the activity, so
        // the view no longer holds it.
        mBtnUpdateClickView.setOnClickListener(null);
        mBtnUpdateClickView = null;
    }
}
