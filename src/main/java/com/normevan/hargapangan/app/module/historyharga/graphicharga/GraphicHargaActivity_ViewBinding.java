/*
 * ButterKnife view binding for the price-history screen: it looks up the chart and list views and
 * stores them in the activity's fields, and unbind clears them again.
 */
package com.normevan.hargapangan.app.module.historyharga.graphicharga;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.CombinedChart;
import com.normevan.hargapangan.R;

public class GraphicHargaActivity_ViewBinding implements Unbinder {
  private GraphicHargaActivity target;

  @UiThread
  public GraphicHargaActivity_ViewBinding(GraphicHargaActivity target) {
    // Binds against the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GraphicHargaActivity_ViewBinding(GraphicHargaActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, naming the field in
    // the message.
    target.mChart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'mChart'", CombinedChart.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.m_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GraphicHargaActivity target = this.target;
    // A second unbind throws rather than clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mChart = null;
    target.mRecyclerView = null;
  }
}
