/*
 * ButterKnife view binding for the location screen. The constructor looks up each spinner, title,
 * row layout and the save button, stores them on the activity and wires the button to
 * onViewClicked. unbind clears those fields, detaches the click listener and can run only once.
 */
package com.normevan.hargapangan.app.module.infolocation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.normevan.hargapangan.R;
import com.weiwangcn.betterspinner.library.material.MaterialBetterSpinner;

public class InfoLocationActivity_ViewBinding implements Unbinder {
  private InfoLocationActivity target;

  private View btnSimpanView;

  @UiThread
  public InfoLocationActivity_ViewBinding(InfoLocationActivity target) {
    // Binds against the window's decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InfoLocationActivity_ViewBinding(final InfoLocationActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has another type, with the field
    // name in the message.
    target.mSpinnerProvince = Utils.findRequiredViewAsType(source, R.id.m_spinner_prov, "field 'mSpinnerProvince'", MaterialBetterSpinner.class);
    target.mSpinnerRegency = Utils.findRequiredViewAsType(source, R.id.m_spinner_kab, "field 'mSpinnerRegency'", MaterialBetterSpinner.class);
    target.mSpinnerMarket = Utils.findRequiredViewAsType(source, R.id.m_spinner_pasar, "field 'mSpinnerMarket'", MaterialBetterSpinner.class);
    // The save button is found once and used twice: it is cast into the activity's field and also
    // kept in btnSimpanView so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.btn_simpan, "field 'btnSimpan' and method 'onViewClicked'");
    target.btnSimpan = Utils.castView(view, R.id.btn_simpan, "field 'btnSimpan'", Button.class);
    btnSimpanView = view;
    // The debouncing listener drops clicks that come too soon after another, so a double tap does
    // not run validation twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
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
    // A second unbind throws instead of clearing the fields again.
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

    // Clearing the listener drops the anonymous listener's hold on the activity.
    btnSimpanView.setOnClickListener(null);
    btnSimpanView = null;
  }
}
