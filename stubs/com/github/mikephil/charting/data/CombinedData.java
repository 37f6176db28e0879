// Stand-in for MPAndroidChart's com.github.mikephil.charting.data.CombinedData: bar data and line data shown
// in one chart; its x range covers both.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

public class CombinedData extends ChartData<DataSet<? extends Entry>> {
    private BarData mBarData;
    private LineData mLineData;

    public void setData(BarData data) {
        mBarData = data;
    }

    public void setData(LineData data) {
        mLineData = data;
    }

    @Override
    List<? extends DataSet<? extends Entry>> dataSets() {
        List<DataSet<? extends Entry>> sets = new ArrayList<>();
        if (mBarData != null) sets.addAll(mBarData.mDataSets);
        if (mLineData != null) sets.addAll(mLineData.mDataSets);
        return sets;
    }
}
