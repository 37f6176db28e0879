// Stand-in for MPAndroidChart's com.github.mikephil.charting.data.ChartData: the data sets of a chart and
// the x range they cover.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

public abstract class ChartData<T extends DataSet<? extends Entry>> {
    final List<T> mDataSets = new ArrayList<>();

    List<? extends DataSet<? extends Entry>> dataSets() {
        return mDataSets;
    }

    public void addDataSet(T set) {
        mDataSets.add(set);
    }

    /** The smallest x of all entries (Float.MAX_VALUE when there are none). */
    public float getXMin() {
        float min = Float.MAX_VALUE;
        for (DataSet<? extends Entry> set : dataSets()) for (Entry e : set.mEntries) min = Math.min(min, e.x);
        return min;
    }

    /** The largest x of all entries (-Float.MAX_VALUE when there are none). */
    public float getXMax() {
        float max = -Float.MAX_VALUE;
        for (DataSet<? extends Entry> set : dataSets()) for (Entry e : set.mEntries) max = Math.max(max, e.x);
        return max;
    }
}
