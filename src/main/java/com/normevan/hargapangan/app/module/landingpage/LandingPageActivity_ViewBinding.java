/*
 * Connects LandingPageActivity's annotated view fields to views found in a layout tree and routes
 * taps on the location and date layouts to its onViewClicked. The constructor must run after the
 * layout has been set, since every lookup is required and fails otherwise. unbind reverses all of
 * it and may run only once per binding.
 */
package com.normevan.hargapangan.app.module.landingpage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.normevan.hargapangan.R;

public class LandingPageActivity_ViewBinding implements Unbinder {
  private LandingPageActivity target;

  /**
   * Kept so unbind can remove the click listeners it attached.
   */
  private View layoutLocationView;
  private View layoutDateView;

  @UiThread
  public LandingPageActivity_ViewBinding(LandingPageActivity target) {
    // Searches the activity's whole window, starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LandingPageActivity_ViewBinding(final LandingPageActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has the wrong class; the
    // quoted text names the field in that error.
    target.mTxtProvince = Utils.findRequiredViewAsType(source, R.id.m_txt_province, "field 'mTxtProvince'", TextView.class);
    target.mTxtRegency = Utils.findRequiredViewAsType(source, R.id.m_txt_regency, "field 'mTxtRegency'", TextView.class);
    target.mTxtMarket = Utils.findRequiredViewAsType(source, R.id.m_txt_market, "field 'mTxtMarket'", TextView.class);
    view = Utils.findRequiredView(source, R.id.m_layout_location, "field 'mLayoutLocation' and method 'onViewClicked'");
    target.mLayoutLocation = Utils.castView(view, R.id.m_layout_location, "field 'mLayoutLocation'", LinearLayout.class);
    layoutLocationView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so onViewClicked sees one click per tap
    // burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mTxtDate = Utils.findRequiredViewAsType(source, R.id.m_txt_date, "field 'mTxtDate'", TextView.class);
    target.mTxtMonth = Utils.findRequiredViewAsType(source, R.id.m_txt_month, "field 'mTxtMonth'", TextView.class);
    target.mTxtYear = Utils.findRequiredViewAsType(source, R.id.m_txt_year, "field 'mTxtYear'", TextView.class);
    view = Utils.findRequiredView(source, R.id.m_layout_date, "field 'mLayoutDate' and method 'onViewClicked'");
    target.mLayoutDate = Utils.castView(view, R.id.m_layout_date, "field 'mLayoutDate'", LinearLayout.class);
    layoutDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.m_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LandingPageActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtProvince = null;
    target.mTxtRegency = null;
    target.mTxtMarket = null;
    target.mLayoutLocation = null;
    target.mTxtDate = null;
    target.mTxtMonth = null;
    target.mTxtYear = null;
    target.mLayoutDate = null;
    target.mRecyclerView = null;

    // Removing the listeners drops their reference to the activity along with the stored views.
    layoutLocationView.setOnClickListener(null);
    layoutLocationView = null;
    layoutDateView.setOnClickListener(null);
    layoutDateView = null;
  }
}
