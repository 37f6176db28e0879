/*
 * Connects DefaultLocationActivity's annotated fields and click handler to views in its layout,
 * following ButterKnife's binding pattern. The constructor looks up each view, fails if one is
 * missing or of the wrong type, and wires the save button to onViewClicked. unbind reverses this
 * so the views stop referencing the activity.
 */
package com.prineria.pihpsnasional.app.module.defaultlocation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prineria.pihpsnasional.R;
import com.weiwangcn.betterspinner.library.material.MaterialBetterSpinner;

public class DefaultLocationActivity_ViewBinding implements Unbinder {
  private DefaultLocationActivity target;

  private View btnSimpanView;

  @UiThread
  public DefaultLocationActivity_ViewBinding(DefaultLocationActivity target) {
    // Uses the window's decor view as the root, so the views must already be in the content view
    // when binding runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DefaultLocationActivity_ViewBinding(final DefaultLocationActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is not a MaterialBetterSpinner, naming the field in
    // the message.
    target.mSpinnerProvince = Utils.findRequiredViewAsType(source, R.id.m_spinner_prov, "field 'mSpinnerProvince'", MaterialBetterSpinner.class);
    target.mSpinnerRegency = Utils.findRequiredViewAsType(source, R.id.m_spinner_kab, "field 'mSpinnerRegency'", MaterialBetterSpinner.class);
    target.mSpinnerMarket = Utils.findRequiredViewAsType(source, R.id.m_spinner_pasar, "field 'mSpinnerMarket'", MaterialBetterSpinner.class);
    view = Utils.findRequiredView(source, R.id.btn_simpan, "field 'btnSimpan' and method 'onViewClicked'");
    target.btnSimpan = Utils.castView(view, R.id.btn_simpan, "field 'btnSimpan'", Button.class);
    btnSimpanView = view;
    // The debouncing listener drops rapid repeated taps, so a double tap triggers a single save.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DefaultLocationActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSpinnerProvince = null;
    target.mSpinnerRegency = null;
    target.mSpinnerMarket = null;
    target.btnSimpan = null;

    // Removing the listener drops the button's reference to the activity held by the click
    // handler.
    btnSimpanView.setOnClickListener(null);
    btnSimpanView = null;
  }
}
