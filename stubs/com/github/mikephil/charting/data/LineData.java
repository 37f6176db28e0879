// Stand-in for MPAndroidChart's com.github.mikephil.charting.data.LineData: the line series of a chart.
package com.github.mikephil.charting.data;

public class LineData extends ChartData<LineDataSet> {
}
