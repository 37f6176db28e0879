/*
 * Shows a commodity's price history as a scrolling list and as a combined bar-and-line chart.
 * onCreate reads the history list and the commodity title from the launching Intent, then fills
 * the list first and the chart after. The chart step turns each entry with a usable price into one
 * bar and one line point that share the same x slot. It fills the shared mBarData, mLineData and
 * mLabels, which the two series builders and the axis formatter read later.
 */
package com.normevan.hargapangan.app.module.historyharga.graphicharga;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.normevan.hargapangan.R;
import com.normevan.hargapangan.app.module.base.activity.BaseActivity;
import com.normevan.hargapangan.app.module.common.adapter.HistoryHargaAdapter;
import com.normevan.hargapangan.data.module.commodity.Commodity;
import com.normevan.hargapangan.data.module.commodity.HistoryCommodity;

import java.util.ArrayList;
import java.util.List;

public class GraphicHargaActivity extends BaseActivity {

    /**
     * Replaced in onCreate by the list from the Intent; the adapter and the chart both read this
     * same list.
     */
    private List<HistoryCommodity> historyCommodityArrayList = new ArrayList<>();

    /**
     * X axis labels indexed by chart slot; the array is sized to the full history but filled only
     * for entries with a usable price, from index 0 upward.
     */
    private String[] mLabels;

    @BindView(R.id.chart)
    CombinedChart mChart;
    @BindView(R.id.m_recycler_view)
    RecyclerView mRecyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_graphic_harga);
        ButterKnife.bind(this);

        // The extra key is the simple class name, so the sender must put the list under the same
        // key.
        historyCommodityArrayList = getIntent().getParcelableArrayListExtra(HistoryCommodity.class.getSimpleName());

        initToolbar(getIntent().getStringExtra(Commodity.class.getSimpleName()));
        initListData();
        initChartData();
    }

    private void initListData() {
        HistoryHargaAdapter adapter = new HistoryHargaAdapter(getApplicationContext(), historyCommodityArrayList);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
    }

    /**
     * Bar and line entries are built in the same loop step from the same price, so both series
     * always have equal length and matching x values.
     */
    private ArrayList<BarEntry> mBarData = new ArrayList<>();
    private ArrayList<Entry> mLineData = new ArrayList<>();

    private void initChartData() {


        mLabels = new String[historyCommodityArrayList.size()];

        // Entries with no valid price are skipped; only valid ones get a slot on the x axis
        int count = 0;
        for (int i = 0; i < historyCommodityArrayList.size(); i++) {

            String price = historyCommodityArrayList.get(i).getPrice();
            // Empty, dash and zero prices get no slot; any other text that is not a number makes
            // Float.parseFloat throw NumberFormatException.
            if (price.equals("") || price.equals("-") || price.equals("0")) {

            } else {

                mLabels[count] = historyCommodityArrayList.get(i).getShort_date();

                // The x value is the running count, not i, so kept points sit side by side, and y
                // is the price times 1000. Example: prices 12.5, -, 13 give points (0, 12500) and
                // (1, 13000), with the short dates of entries 0 and 2 stored at label indexes 0
                // and 1.
                mBarData.add(new BarEntry(count, Float.parseFloat(historyCommodityArrayList.get(i).getPrice()) * 1000));
                mLineData.add(new Entry(count, Float.parseFloat(historyCommodityArrayList.get(i).getPrice()) * 1000));
                count++;
            }
        }

        // The chart is built only when at least one price was usable; otherwise a long toast is
        // shown and the chart is left without data.
        if(mLineData.size() > 0){
            showChart();
        } else {
            Toast.makeText(this, "Tidak ada data.", Toast.LENGTH_LONG).show();
        }

    }

    private void showChart(){
        mChart = (CombinedChart) findViewById(R.id.chart);
        mChart.getDescription().setEnabled(false);
        mChart.setDrawGridBackground(false);
        mChart.setDrawBarShadow(false);
        mChart.setHighlightFullBarEnabled(false);
        mChart.getLegend().setEnabled(false);
        mChart.setDoubleTapToZoomEnabled(false);

        // draw bars behind lines
        mChart.setDrawOrder(new CombinedChart.DrawOrder[]{
                CombinedChart.DrawOrder.BAR, CombinedChart.DrawOrder.LINE
        });

        //Disable left & right axis
        mChart.getAxisRight().setEnabled(false);
        final YAxis leftAxis = mChart.getAxisLeft();
        leftAxis.setEnabled(false);

        // The left axis is hidden, but both series depend on it, so fixing its minimum at 0 keeps
        // bar heights measured from zero.
        leftAxis.setAxisMinimum(0f);

        final XAxis xAxis = mChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setAxisMinimum(0f);
        // Granularity 1 keeps labels on whole slots, matching the integer x values the formatter
        // turns into an index.
        xAxis.setGranularity(1f);
        xAxis.setGridColor(Color.WHITE);
        xAxis.setTextColor(Color.WHITE);
        xAxis.setAxisLineColor(Color.WHITE);
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // The float x value is truncated to an int index, and the modulus keeps that index
                // within the label array's length.
                return mLabels[(int) value % mLabels.length];
            }
        });

        // Bar data is set first and line data second, so the combined data holds both series; the
        // draw order set above decides which is painted on top.
        CombinedData data = new CombinedData();
        data.setData(generateBarData());
        data.setData(generateLineData());

        // Half a slot of padding on each side keeps the first and last bars from being cut at the
        // edges; with slots 0 to 1 the axis spans -0.5 to 1.5. These bounds replace the minimum of
        // 0 set earlier.
        xAxis.setAxisMaximum(data.getXMax() + 0.5f);
        xAxis.setAxisMinimum(data.getXMin() - 0.5f);

        mChart.setData(data);
        // Animates the bars and line rising over 1000 ms; invalidate then triggers a redraw with
        // the new data.
        mChart.animateY(1000, Easing.EasingOption.EaseOutSine);
        mChart.invalidate();
    }

    /**
     * Builds the single line series from mLineData as a smoothed cubic curve with a yellow line
     * and circles and white value labels, bound to the left axis like the bars.
     */
    private LineData generateLineData() {

        LineData d = new LineData();

        LineDataSet set = new LineDataSet(mLineData, "Line DataSet");
        set.setColor(Color.rgb(240, 238, 70));
        set.setLineWidth(2.5f);
        set.setCircleColor(Color.rgb(240, 238, 70));
        set.setCircleRadius(10f);
        set.setFillColor(Color.rgb(240, 238, 70));
        set.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        set.setDrawValues(true);
        set.setAxisDependency(YAxis.AxisDependency.LEFT);
        set.setValueTextColor(Color.WHITE);
        set.setValueTextSize(10f);

        d.addDataSet(set);

        return d;
    }

    /**
     * Builds the single blue bar series from mBarData, bound to the left axis.
     */
    private BarData generateBarData() {

        BarDataSet set = new BarDataSet(mBarData, "Bar 1");
        set.setColors(new int[]{Color.rgb(61, 165, 255)});
        // Bar values are drawn in a transparent color, so only the line's value labels show, since
        // both series carry the same numbers.
        set.setValueTextColor(Color.TRANSPARENT);
        set.setAxisDependency(YAxis.AxisDependency.LEFT);

        return (new BarData(set));

    }
}
