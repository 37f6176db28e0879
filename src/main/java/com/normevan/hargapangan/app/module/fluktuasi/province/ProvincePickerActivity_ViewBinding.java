/*
 * Finds the tab layout and view pager by id and assigns them to ProvincePickerActivity's fields.
 * On unbind it sets both fields back to null.
 */
package com.normevan.hargapangan.app.module.fluktuasi.province;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.normevan.hargapangan.R;

public class ProvincePickerActivity_ViewBinding implements Unbinder {
  private ProvincePickerActivity target;

  @UiThread
  public ProvincePickerActivity_ViewBinding(ProvincePickerActivity target) {
    // Uses the window's decor view as the root, so the lookup covers the whole content set by
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProvincePickerActivity_ViewBinding(ProvincePickerActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view has another type.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.m_tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.m_view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProvincePickerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
