/*
 * Binds HistoryHargaActivity's view fields, including the period spinner and the chart button, to
 * the views with matching ids, and wires the button's click to onViewClicked. The one-argument
 * constructor searches the window's decor view. unbind sets every field and the button listener to
 * null and throws IllegalStateException if it is called a second time.
 */
package com.normevan.hargapangan.app.module.historyharga;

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
import com.weiwangcn.betterspinner.library.material.MaterialBetterSpinner;

public class HistoryHargaActivity_ViewBinding implements Unbinder {
  private HistoryHargaActivity target;

  /**
   * Kept so that unbind can remove the click listener from the exact view it was set on.
   */
  private View mBtnShowChartView;

  @UiThread
  public HistoryHargaActivity_ViewBinding(HistoryHargaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HistoryHargaActivity_ViewBinding(final HistoryHargaActivity target, View source) {
    this.target = target;

    View view;
    target.mTxtProvince = Utils.findRequiredViewAsType(source, R.id.m_txt_province, "field 'mTxtProvince'", TextView.class);
    target.mTxtRegency = Utils.findRequiredViewAsType(source, R.id.m_txt_regency, "field 'mTxtRegency'", TextView.class);
    target.mTxtMarket = Utils.findRequiredViewAsType(source, R.id.m_txt_market, "field 'mTxtMarket'", TextView.class);
    // The chart button is looked up as a plain View once because it serves both the field and the
    // click handler; castView then requires a LinearLayout.
    view = Utils.findRequiredView(source, R.id.m_btn_show_chart, "field 'mBtnShowChart' and method 'onViewClicked'");
    target.mBtnShowChart = Utils.castView(view, R.id.m_btn_show_chart, "field 'mBtnShowChart'", LinearLayout.class);
    mBtnShowChartView = view;
    // Filters out repeated rapid clicks so that a quick double tap does not open the chart twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mSpinnerPeriod = Utils.findRequiredViewAsType(source, R.id.m_spinner_period, "field 'mSpinnerPeriod'", MaterialBetterSpinner.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.m_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryHargaActivity target = this.target;
    // A null target means the bindings were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtProvince = null;
    target.mTxtRegency = null;
    target.mTxtMarket = null;
    target.mBtnShowChart = null;
    target.mSpinnerPeriod = null;
    target.mRecyclerView = null;

    mBtnShowChartView.setOnClickListener(null);
    mBtnShowChartView = null;
  }
}
