/*
 * Connects ProvincePickerActivity to its tab layout and pager. The constructors store the activity
 * and set mTabLayout and mViewPager from a root view, and unbind clears all three links.
 */
package com.prineria.pihpsnasional.app.module.fluktuasi.province;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prineria.pihpsnasional.R;

public class ProvincePickerActivity_ViewBinding implements Unbinder {
  private ProvincePickerActivity target;

  @UiThread
  public ProvincePickerActivity_ViewBinding(ProvincePickerActivity target) {
    // With no root view given, the window decor view is searched; it holds the content set by
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProvincePickerActivity_ViewBinding(ProvincePickerActivity target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.m_tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.m_view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProvincePickerActivity target = this.target;
    // Calling unbind twice throws, because the first call cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
