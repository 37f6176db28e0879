/*
 * Connects HistoryHargaActivity's annotated fields and its chart-button click handler to the views
 * of the inflated layout, and undoes that link on unbind. The constructor looks up each view by
 * id, including the period spinner, and assigns it to the activity. unbind clears those fields and
 * the button's listener, and it may run only once.
 */
package com.prineria.pihpsnasional.app.module.historyharga;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prineria.pihpsnasional.R;
import com.weiwangcn.betterspinner.library.material.MaterialBetterSpinner;

public class HistoryHargaActivity_ViewBinding implements Unbinder {
    private HistoryHargaActivity target;

    private View mBtnShowChartView;

    @UiThread
    public HistoryHargaActivity_ViewBinding(HistoryHargaActivity target) {
        // Given only an activity, the window's decor view is the root that is searched, so
        // setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HistoryHargaActivity_ViewBinding(final HistoryHargaActivity target, View source) {
        this.target = target;

        View view;
        // A missing id or a view of the wrong type makes the lookup throw with the field's name
        // instead of leaving the field null.
        target.mTxtProvince = Utils.findRequiredViewAsType(source, R.id.m_txt_province, "field 'mTxtProvince'", TextView.class);
        target.mTxtRegency = Utils.findRequiredViewAsType(source, R.id.m_txt_regency, "field 'mTxtRegency'", TextView.class);
        target.mTxtMarket = Utils.findRequiredViewAsType(source, R.id.m_txt_market, "field 'mTxtMarket'", TextView.class);
        view = Utils.findRequiredView(source, R.id.m_btn_show_chart, "field 'mBtnShowChart' and method 'onViewClicked'");
        target.mBtnShowChart = Utils.castView(view, R.id.m_btn_show_chart, "field 'mBtnShowChart'", LinearLayout.class);
        // The button view is kept so that unbind can detach its listener after the activity's
        // field is cleared.
        mBtnShowChartView = view;
        // Debouncing drops a tap that comes before the previous one is handled, so a double tap
        // calls onViewClicked once.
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
        // A second unbind throws, because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTxtProvince = null;
        target.mTxtRegency = null;
        target.mTxtMarket = null;
        target.mBtnShowChart = null;
        target.mSpinnerPeriod = null;
        target.mRecyclerView = null;

        // Detaching the listener drops the anonymous class's reference to the activity.
        mBtnShowChartView.setOnClickListener(null);
        mBtnShowChartView = null;
    }
}
