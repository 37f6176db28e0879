/*
 * Finds the chart and list views of GraphicHargaActivity inside a root view and assigns them to
 * its fields, then nulls them again on unbind.
 */
package com.prineria.pihpsnasional.app.module.historyharga.graphicharga;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prineria.pihpsnasional.R;
import com.github.mikephil.charting.charts.CombinedChart;

public class GraphicHargaActivity_ViewBinding implements Unbinder {
  private GraphicHargaActivity target;

  @UiThread
  public GraphicHargaActivity_ViewBinding(GraphicHargaActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GraphicHargaActivity_ViewBinding(GraphicHargaActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type; the
    // message names the field.
    target.mChart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'mChart'", CombinedChart.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.m_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GraphicHargaActivity target = this.target;
    // Bindings may be cleared only once; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mChart = null;
    target.mRecyclerView = null;
  }
}
