/*
 * Connects PerbandinganLocationActivity to its layout by finding the two spinners and the save
 * button by id and storing them in the activity's fields. The button's clicks are routed to
 * onViewClicked. unbind reverses this exactly once by clearing the fields and detaching the
 * listener.
 */
package com.prineria.pihpsnasional.app.module.perbandinganlocation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prineria.pihpsnasional.R;
import com.weiwangcn.betterspinner.library.material.MaterialBetterSpinner;

/**
 * Class PerbandinganLocationActivity_ViewBinding berfungsi membinding <code>PerbandinganLocationActivity</code>.
 *
 * @see Utils untuk membinding semua field & method
 * @method unbind
 */

public class PerbandinganLocationActivity_ViewBinding implements Unbinder {
  private PerbandinganLocationActivity target;

  /**
   * Kept so that unbind can remove the click listener from the same view it was set on.
   */
  private View btnSimpanClickView;

  @UiThread
  public PerbandinganLocationActivity_ViewBinding(PerbandinganLocationActivity target) {
    // Without an explicit root, the activity's whole window decor view is searched for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PerbandinganLocationActivity_ViewBinding(final PerbandinganLocationActivity target,
                                                  View source) {
    this.target = target;

    View view;
    // The find fails if the id is missing or has another type, and the message names the field so
    // the layout mismatch is easy to trace.
    target.mSpinnerCommodity = Utils.findRequiredViewAsType(source, R.id.m_spinner_commodity, "field 'mSpinnerCommodity'", MaterialBetterSpinner.class);
    target.mSpinnerMarketType = Utils.findRequiredViewAsType(source, R.id.m_spinner_market_type, "field 'mSpinnerMarketType'", MaterialBetterSpinner.class);
    view = Utils.findRequiredView(source, R.id.btn_simpan, "field 'btnSimpan' and method 'onViewClicked'");
    target.btnSimpan = Utils.castView(view, R.id.btn_simpan, "field 'btnSimpan'", Button.class);
    btnSimpanClickView = view;
    // ButterKnife's debouncing listener ignores clicks that come in quick succession, so one tap
    // leads to one save.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    PerbandinganLocationActivity target = this.target;
    // A second unbind throws instead of silently doing nothing, because target is set to null on
    // the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSpinnerCommodity = null;
    target.mSpinnerMarketType = null;
    target.btnSimpan = null;

    btnSimpanClickView.setOnClickListener(null);
    btnSimpanClickView = null;
  }
}
