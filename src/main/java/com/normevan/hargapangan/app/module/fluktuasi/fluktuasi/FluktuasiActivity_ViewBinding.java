/*
 * Connects FluktuasiActivity's six view fields to the layout and routes clicks on the date layout
 * to onViewClicked, then undoes all of this on unbind. The one-argument constructor searches from
 * the window's decor view. Each lookup fails when its id is missing or the view has the wrong
 * type. The date layout view is kept in a field because unbind needs it to remove the click
 * listener.
 */
package com.normevan.hargapangan.app.module.fluktuasi.fluktuasi;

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
import com.weiwangcn.betterspinner.library.material.MaterialBetterSpinner;

public class FluktuasiActivity_ViewBinding implements Unbinder {
  private FluktuasiActivity target;

  private View layoutDateView;

  @UiThread
  public FluktuasiActivity_ViewBinding(FluktuasiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FluktuasiActivity_ViewBinding(final FluktuasiActivity target, View source) {
    this.target = target;

    View view;
    target.mTxtCommodity = Utils.findRequiredViewAsType(source, R.id.m_txt_commodity, "field 'mTxtCommodity'", TextView.class);
    target.mSpinnerMarketType = Utils.findRequiredViewAsType(source, R.id.m_spinner_market_type, "field 'mSpinnerMarketType'", MaterialBetterSpinner.class);
    // This one lookup serves both the mLayoutDate field and the click binding, so its description
    // names both.
    view = Utils.findRequiredView(source, R.id.m_layout_date, "field 'mLayoutDate' and method 'onViewClicked'");
    target.mLayoutDate = Utils.castView(view, R.id.m_layout_date, "field 'mLayoutDate'", LinearLayout.class);
    // The view is stored so unbind can detach the listener after the activity's fields are
    // cleared.
    layoutDateView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap opens the date picker
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.m_tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.m_view_pager, "field 'mViewPager'", ViewPager.class);
    target.mTxtDate = Utils.findRequiredViewAsType(source, R.id.m_txt_date, "field 'mTxtDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FluktuasiActivity target = this.target;
    // A second unbind throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtCommodity = null;
    target.mSpinnerMarketType = null;
    target.mLayoutDate = null;
    target.mTabLayout = null;
    target.mViewPager = null;
    target.mTxtDate = null;

    // Removes the listener so the date view no longer calls into the unbound activity.
    layoutDateView.setOnClickListener(null);
    layoutDateView = null;
  }
}
