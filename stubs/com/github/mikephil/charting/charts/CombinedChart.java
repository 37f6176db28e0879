// Stand-in for MPAndroidChart's com.github.mikephil.charting.charts.CombinedChart: a View that keeps the
// data and settings it is given (it draws nothing).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.CombinedData;

public class CombinedChart extends View {
    private final Description mDescription = new Description();
    private final Legend mLegend = new Legend();
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();
    private CombinedData mData;
    private boolean mDrawGridBackground;
    private boolean mDrawBarShadow;
    private boolean mHighlightFullBarEnabled;
    private boolean mDoubleTapToZoomEnabled = true;
    private DrawOrder[] mDrawOrder;

    public enum DrawOrder {
        BAR, LINE
    }

    public CombinedChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Description getDescription() {
        return mDescription;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public CombinedData getData() {
        return mData;
    }

    /**
     * Only stores the data here; MPAndroidChart's setData also recalculates the chart's ranges and
     * offsets from it.
     */
    public void setData(CombinedData data) {
        mData = data;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    public void setDrawBarShadow(boolean enabled) {
        mDrawBarShadow = enabled;
    }

    public void setHighlightFullBarEnabled(boolean enabled) {
        mHighlightFullBarEnabled = enabled;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        mDoubleTapToZoomEnabled = enabled;
    }

    /**
     * A null or empty order is stored as given, where the library's setDrawOrder ignores it and
     * keeps the previous order.
     */
    public void setDrawOrder(DrawOrder[] order) {
        mDrawOrder = order;
    }

    /** Nothing is drawn, so there is nothing to animate: the chart is just invalidated. */
    public void animateY(int durationMillis, Easing.EasingOption easing) {
        invalidate();
    }
}
