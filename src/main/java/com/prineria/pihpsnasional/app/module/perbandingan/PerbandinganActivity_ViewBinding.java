/*
 * Binds PerbandinganActivity's labels, date layout, pager and tab strip from the window, and
 * routes clicks on the date layout to the activity's onViewClicked. Only that view gets a
 * listener, so it is the only view kept for unbind to detach. unbind clears every bound field and
 * may run only once.
 */
package com.prineria.pihpsnasional.app.module.perbandingan;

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

import com.prineria.pihpsnasional.R;

public class PerbandinganActivity_ViewBinding implements Unbinder {
  private PerbandinganActivity target;

  private View layoutDateView;

  @UiThread
  public PerbandinganActivity_ViewBinding(PerbandinganActivity target) {
    // Uses the decor view as the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PerbandinganActivity_ViewBinding(final PerbandinganActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception naming the field if the id is missing or the view has
    // another type.
    target.mTxtCommodity = Utils.findRequiredViewAsType(source, R.id.m_txt_commodity, "field 'mTxtCommodity'", TextView.class);
    target.mTxtMarketType = Utils.findRequiredViewAsType(source, R.id.m_txt_market_type, "field 'mTxtMarketType'", TextView.class);
    target.mTxtDate = Utils.findRequiredViewAsType(source, R.id.m_txt_date, "field 'mTxtDate'", TextView.class);
    target.mTxtMonth = Utils.findRequiredViewAsType(source, R.id.m_txt_month, "field 'mTxtMonth'", TextView.class);
    target.mTxtYear = Utils.findRequiredViewAsType(source, R.id.m_txt_year, "field 'mTxtYear'", TextView.class);
    view = Utils.findRequiredView(source, R.id.m_layout_date, "field 'mLayoutDate' and method 'onViewClicked'");
    target.mLayoutDate = Utils.castView(view, R.id.m_layout_date, "field 'mLayoutDate'", LinearLayout.class);
    layoutDateView = view;
    // The debouncing listener collapses clicks that arrive in quick succession, so a double tap
    // opens one date picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.m_view_pager, "field 'mViewPager'", ViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.m_tab_layout, "field 'mTabLayout'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PerbandinganActivity target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtCommodity = null;
    target.mTxtMarketType = null;
    target.mTxtDate = null;
    target.mTxtMonth = null;
    target.mTxtYear = null;
    target.mLayoutDate = null;
    target.mViewPager = null;
    target.mTabLayout = null;

    layoutDateView.setOnClickListener(null);
    layoutDateView = null;
  }
}
