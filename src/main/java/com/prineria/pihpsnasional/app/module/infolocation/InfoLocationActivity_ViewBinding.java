/*
 * Finds the twelve views of InfoLocationActivity in a root view, assigns them to its fields, and
 * routes clicks on the save button to onViewClicked. unbind nulls every field and detaches the
 * click listener, and it may run only once.
 */
package com.prineria.pihpsnasional.app.module.infolocation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prineria.pihpsnasional.R;
import com.weiwangcn.betterspinner.library.material.MaterialBetterSpinner;

public class InfoLocationActivity_ViewBinding implements Unbinder {
  private InfoLocationActivity target;

  /**
   * Kept so unbind can remove the click listener from the save button.
   */
  private View btnSimpanView;

  @UiThread
  public InfoLocationActivity_ViewBinding(InfoLocationActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InfoLocationActivity_ViewBinding(final InfoLocationActivity target, View source) {
    this.target = target;

    View view;
    target.mSpinnerProvince = Utils.findRequiredViewAsType(source, R.id.m_spinner_prov, "field 'mSpinnerProvince'", MaterialBetterSpinner.class);
    target.mSpinnerRegency = Utils.findRequiredViewAsType(source, R.id.m_spinner_kab, "field 'mSpinnerRegency'", MaterialBetterSpinner.class);
    target.mSpinnerMarket = Utils.findRequiredViewAsType(source, R.id.m_spinner_pasar, "field 'mSpinnerMarket'", MaterialBetterSpinner.class);
    // The save button is looked up once and then cast, because the same view serves both the field
    // and the click listener; the message names both.
    view = Utils.findRequiredView(source, R.id.btn_simpan, "field 'btnSimpan' and method 'onViewClicked'");
    target.btnSimpan = Utils.castView(view, R.id.btn_simpan, "field 'btnSimpan'", Button.class);
    btnSimpanView = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a quick double tap triggers one save attempt.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mTitleRegency = Utils.findRequiredViewAsType(source, R.id.m_title_regency, "field 'mTitleRegency'", TextView.class);
    target.mTitleMarket = Utils.findRequiredViewAsType(source, R.id.m_title_market, "field 'mTitleMarket'", TextView.class);
    target.mTitleMarketType = Utils.findRequiredViewAsType(source, R.id.m_title_market_type, "field 'mTitleMarketType'", TextView.class);
    target.mSpinnerMarketType = Utils.findRequiredViewAsType(source, R.id.m_spinner_market_type, "field 'mSpinnerMarketType'", MaterialBetterSpinner.class);
    target.layoutProvince = Utils.findRequiredViewAsType(source, R.id.layout_province, "field 'layoutProvince'", LinearLayout.class);
    target.layoutRegency = Utils.findRequiredViewAsType(source, R.id.layout_regency, "field 'layoutRegency'", LinearLayout.class);
    target.layoutMarket = Utils.findRequiredViewAsType(source, R.id.layout_market, "field 'layoutMarket'", LinearLayout.class);
    target.layoutMarketType = Utils.findRequiredViewAsType(source, R.id.layout_market_type, "field 'layoutMarketType'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InfoLocationActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSpinnerProvince = null;
    target.mSpinnerRegency = null;
    target.mSpinnerMarket = null;
    target.btnSimpan = null;
    target.mTitleRegency = null;
    target.mTitleMarket = null;
    target.mTitleMarketType = null;
    target.mSpinnerMarketType = null;
    target.layoutProvince = null;
    target.layoutRegency = null;
    target.layoutMarket = null;
    target.layoutMarketType = null;

    // Removing the listener stops the button from keeping a reference to the activity.
    btnSimpanView.setOnClickListener(null);
    btnSimpanView = null;
  }
}
