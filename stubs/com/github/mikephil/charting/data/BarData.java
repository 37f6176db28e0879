// Stand-in for MPAndroidChart's com.github.mikephil.charting.data.BarData: the bar series of a chart.
package com.github.mikephil.charting.data;

public class BarData extends ChartData<BarDataSet> {

    public BarData(BarDataSet... sets) {
        for (BarDataSet set : sets) addDataSet(set);
    }
}
