/*
 * Binds PerbandinganActivity's header texts, date row, pager and tabs to its fields, and clears
 * them on unbind. Only the date row gets a click listener: a debouncing one that calls
 * onViewClicked with no arguments. That row is kept in its own field so unbind can detach the
 * listener. Each lookup throws if its id is missing, so the layout must contain all eight views.
 */
package com.normevan.hargapangan.app.module.perbandingan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.normevan.hargapangan.R;

public class PerbandinganActivity_ViewBinding implements Unbinder {
    private PerbandinganActivity target;

    private View layoutDateView;

    @UiThread
    public PerbandinganActivity_ViewBinding(PerbandinganActivity target) {
        // Searches the window's decor view, so setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PerbandinganActivity_ViewBinding(final PerbandinganActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType both finds and casts, and fails if the view has another type.
        target.mTxtCommodity = Utils.findRequiredViewAsType(source, R.id.m_txt_commodity, "field 'mTxtCommodity'", TextView.class);
        target.mTxtMarketType = Utils.findRequiredViewAsType(source, R.id.m_txt_market_type, "field 'mTxtMarketType'", TextView.class);
        target.mTxtDate = Utils.findRequiredViewAsType(source, R.id.m_txt_date, "field 'mTxtDate'", TextView.class);
        target.mTxtMonth = Utils.findRequiredViewAsType(source, R.id.m_txt_month, "field 'mTxtMonth'", TextView.class);
        target.mTxtYear = Utils.findRequiredViewAsType(source, R.id.m_txt_year, "field 'mTxtYear'", TextView.class);

        view = Utils.findRequiredView(source, R.id.m_layout_date, "field 'mLayoutDate' and method 'onViewClicked'");
        target.mLayoutDate = Utils.castView(view, R.id.m_layout_date, "field 'mLayoutDate'", LinearLayout.class);
        layoutDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });

        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.m_view_pager, "field 'mViewPager'", ViewPager.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.m_tab_layout, "field 'mTabLayout'", TabLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PerbandinganActivity t = this.target;

        // Calling unbind twice throws, because the first call nulls the target before any field is
        // cleared.
        if (t == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        t.mTxtCommodity = null;
        t.mTxtMarketType = null;
        t.mTxtDate = null;
        t.mTxtMonth = null;
        t.mTxtYear = null;
        t.mLayoutDate = null;
        t.mViewPager = null;
        t.mTabLayout = null;

        layoutDateView.setOnClickListener(null);
        layoutDateView = null;
    }
}
