/*
 * Binds HargaDaerahActivity's view fields to the views with matching ids, attaches the date-row
 * click handler, and releases both on unbind. The one-argument constructor searches the window's
 * decor view; the two-argument one searches any root it is given. unbind sets every field and the
 * click listener to null and can run only once, because a second call throws
 * IllegalStateException.
 */
package com.normevan.hargapangan.app.module.hargadaerah;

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

public class HargaDaerahActivity_ViewBinding implements Unbinder {
  private HargaDaerahActivity target;

  /**
   * Kept so that unbind can remove the click listener from the same view it was set on.
   */
  private View layoutDateView;

  @UiThread
  public HargaDaerahActivity_ViewBinding(HargaDaerahActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HargaDaerahActivity_ViewBinding(final HargaDaerahActivity target, View source) {
    this.target = target;

    View view;
    target.mTxtProvince = Utils.findRequiredViewAsType(source, R.id.m_txt_province, "field 'mTxtProvince'", TextView.class);
    target.mTxtRegency = Utils.findRequiredViewAsType(source, R.id.m_txt_regency, "field 'mTxtRegency'", TextView.class);
    target.mTxtMarket = Utils.findRequiredViewAsType(source, R.id.m_txt_market, "field 'mTxtMarket'", TextView.class);
    target.mTxtDate = Utils.findRequiredViewAsType(source, R.id.m_txt_date, "field 'mTxtDate'", TextView.class);
    target.mTxtMonth = Utils.findRequiredViewAsType(source, R.id.m_txt_month, "field 'mTxtMonth'", TextView.class);
    target.mTxtYear = Utils.findRequiredViewAsType(source, R.id.m_txt_year, "field 'mTxtYear'", TextView.class);
    // The date row is first looked up as a plain View because it serves both the mLayoutDate field
    // and the click handler; castView then requires it to be a LinearLayout.
    view = Utils.findRequiredView(source, R.id.m_layout_date, "field 'mLayoutDate' and method 'onViewClicked'");
    target.mLayoutDate = Utils.castView(view, R.id.m_layout_date, "field 'mLayoutDate'", LinearLayout.class);
    layoutDateView = view;
    // The debouncing listener filters out repeated rapid clicks, so a burst of taps on the date
    // row reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.m_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HargaDaerahActivity target = this.target;
    // target also works as a bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtProvince = null;
    target.mTxtRegency = null;
    target.mTxtMarket = null;
    target.mTxtDate = null;
    target.mTxtMonth = null;
    target.mTxtYear = null;
    target.mLayoutDate = null;
    target.mRecyclerView = null;

    layoutDateView.setOnClickListener(null);
    layoutDateView = null;
  }
}
