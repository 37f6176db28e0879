// Stand-in for MPAndroidChart's com.github.mikephil.charting.data.DataSet: a labelled series of entries with
// its colours, value text and axis.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.components.YAxis;

import java.util.List;

public abstract class DataSet<T extends Entry> {
    final List<T> mEntries;
    final String mLabel;
    protected int[] mColors;
    protected int mValueTextColor;
    protected float mValueTextSize;
    protected boolean mDrawValues = true;
    protected YAxis.AxisDependency mAxisDependency;

    public DataSet(List<T> entries, String label) {
        mEntries = entries;
        mLabel = label;
    }

    public void setColor(int color) {
        mColors = new int[]{color};
    }

    public void setColors(int... colors) {
        mColors = colors;
    }

    public void setValueTextColor(int color) {
        mValueTextColor = color;
    }

    /**
     * Kept as given; the library's BaseDataSet converts this size from dp to pixels.
     */
    public void setValueTextSize(float size) {
        mValueTextSize = size;
    }

    public void setDrawValues(boolean enabled) {
        mDrawValues = enabled;
    }

    public void setAxisDependency(YAxis.AxisDependency dependency) {
        mAxisDependency = dependency;
    }
}
