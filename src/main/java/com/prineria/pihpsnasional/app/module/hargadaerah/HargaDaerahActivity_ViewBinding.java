/*
 * Connects HargaDaerahActivity's annotated fields and its date-row click handler to the views of
 * the inflated layout, and undoes that link on unbind. The constructor looks up each view by id
 * and assigns it to the activity. unbind clears the same fields and detaches the click listener,
 * and it may run only once.
 */
package com.prineria.pihpsnasional.app.module.hargadaerah;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prineria.pihpsnasional.R;

public class HargaDaerahActivity_ViewBinding implements Unbinder {
    private HargaDaerahActivity target;

    private View layoutDateView;

    @UiThread
    public HargaDaerahActivity_ViewBinding(HargaDaerahActivity target) {
        // Given only an activity, the window's decor view is the root that is searched, so
        // setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HargaDaerahActivity_ViewBinding(final HargaDaerahActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws an exception naming the field if the id is absent or the
        // view has another type, so a field is never silently left null.
        target.mTxtProvince = Utils.findRequiredViewAsType(source, R.id.m_txt_province, "field 'mTxtProvince'", TextView.class);
        target.mTxtRegency = Utils.findRequiredViewAsType(source, R.id.m_txt_regency, "field 'mTxtRegency'", TextView.class);
        target.mTxtMarket = Utils.findRequiredViewAsType(source, R.id.m_txt_market, "field 'mTxtMarket'", TextView.class);
        target.mTxtDate = Utils.findRequiredViewAsType(source, R.id.m_txt_date, "field 'mTxtDate'", TextView.class);
        target.mTxtMonth = Utils.findRequiredViewAsType(source, R.id.m_txt_month, "field 'mTxtMonth'", TextView.class);
        target.mTxtYear = Utils.findRequiredViewAsType(source, R.id.m_txt_year, "field 'mTxtYear'", TextView.class);
        view = Utils.findRequiredView(source, R.id.m_layout_date, "field 'mLayoutDate' and method 'onViewClicked'");
        target.mLayoutDate = Utils.castView(view, R.id.m_layout_date, "field 'mLayoutDate'", LinearLayout.class);
        // The raw view is kept so that unbind can remove its listener after the activity's field
        // has been cleared.
        layoutDateView = view;
        // The debouncing listener drops a tap that arrives before the previous one has been
        // handled, so a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.m_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HargaDaerahActivity target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTxtProvince = null;
        target.mTxtRegency = null;
        target.mTxtMarket = null;
        target.mTxtDate = null;
        target.mTxtMonth = null;
        target.mTxtYear = null;
        target.mLayoutDate = null;
        target.mRecyclerView = null;

        // Removing the listener drops the anonymous class's reference to the activity, so the view
        // no longer keeps the activity reachable.
        layoutDateView.setOnClickListener(null);
        layoutDateView = null;
    }
}
