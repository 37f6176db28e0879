/*
 * Wires the annotated fields of DefaultLocationActivity to views in its layout and sends clicks on
 * the save button to onViewClicked; unbind undoes both.
 */
package com.normevan.hargapangan.app.module.defaultlocation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.normevan.hargapangan.R;
import com.weiwangcn.betterspinner.library.material.MaterialBetterSpinner;

public class DefaultLocationActivity_ViewBinding implements Unbinder {
  private DefaultLocationActivity target;

  private View btnSimpanView;

  @UiThread
  public DefaultLocationActivity_ViewBinding(DefaultLocationActivity target) {
    // With no explicit root, views are looked up under the window's decor view, which holds the
    // whole content set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DefaultLocationActivity_ViewBinding(final DefaultLocationActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is missing or the view is of another type, so a layout
    // change fails at bind time rather than later.
    target.mSpinnerProvince = Utils.findRequiredViewAsType(source, R.id.m_spinner_prov, "field 'mSpinnerProvince'", MaterialBetterSpinner.class);
    target.mSpinnerRegency = Utils.findRequiredViewAsType(source, R.id.m_spinner_kab, "field 'mSpinnerRegency'", MaterialBetterSpinner.class);
    target.mSpinnerMarket = Utils.findRequiredViewAsType(source, R.id.m_spinner_pasar, "field 'mSpinnerMarket'", MaterialBetterSpinner.class);
    view = Utils.findRequiredView(source, R.id.btn_simpan, "field 'btnSimpan' and method 'onViewClicked'");
    target.btnSimpan = Utils.castView(view, R.id.btn_simpan, "field 'btnSimpan'", Button.class);
    // The button view is kept so that unbind can remove its listener.
    btnSimpanView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap calls
    // onViewClicked only once.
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
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSpinnerProvince = null;
    target.mSpinnerRegency = null;
    target.mSpinnerMarket = null;
    target.btnSimpan = null;

    btnSimpanView.setOnClickListener(null);
    btnSimpanView = null;
  }
}
