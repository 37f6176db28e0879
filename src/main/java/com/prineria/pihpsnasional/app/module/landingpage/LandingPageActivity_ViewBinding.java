/*
 * Connects LandingPageActivity's annotated fields and click handler to real views. The constructor
 * looks each view up by id under a root view, casts it to the field's type and puts it in the
 * field. It also gives the location and date layouts click listeners that forward to
 * onViewClicked. unbind undoes all of this and may run only once.
 */
package com.prineria.pihpsnasional.app.module.landingpage;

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

public class LandingPageActivity_ViewBinding implements Unbinder {
  private LandingPageActivity target;

  private View layoutLocationView;

  private View layoutDateView;

  @UiThread
  public LandingPageActivity_ViewBinding(LandingPageActivity target) {
    // With no root view given, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LandingPageActivity_ViewBinding(final LandingPageActivity target, View source) {
    this.target = target;

    View view;
    target.mTxtProvince = Utils.findRequiredViewAsType(source, R.id.m_txt_province, "field 'mTxtProvince'", TextView.class);
    target.mTxtRegency = Utils.findRequiredViewAsType(source, R.id.m_txt_regency, "field 'mTxtRegency'", TextView.class);
    target.mTxtMarket = Utils.findRequiredViewAsType(source, R.id.m_txt_market, "field 'mTxtMarket'", TextView.class);
    // Throws if the id is missing; the message names both the field and the click method bound to
    // it.
    view = Utils.findRequiredView(source, R.id.m_layout_location, "field 'mLayoutLocation' and method 'onViewClicked'");
    target.mLayoutLocation = Utils.castView(view, R.id.m_layout_location, "field 'mLayoutLocation'", LinearLayout.class);
    layoutLocationView = view;
    // DebouncingOnClickListener ignores repeat taps that come right after an accepted one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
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
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.m_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LandingPageActivity target = this.target;
    // A second unbind throws, because the first one cleared the target.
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

    // Listeners are removed as well as fields, so the views no longer call back into the activity.
    layoutLocationView.setOnClickListener(null);
    layoutLocationView = null;
    layoutDateView.setOnClickListener(null);
    layoutDateView = null;
  }
}
