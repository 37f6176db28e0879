/*
 * Shows a commodity's price history, received through the launching Intent, both as a scrolling
 * list and as a combined bar-and-line chart. onCreate reads the parcelable history list and the
 * toolbar title from extras, then fills the RecyclerView and builds the chart. initChartData drops
 * empty, "-" and "0" prices and places the rest on consecutive x positions with matching date
 * labels. It draws the chart only when at least one price is kept, and shows a toast otherwise.
 * The bar and line series carry identical points, so each price appears as a bar with a curve
 * running through its top.
 */
package com.prineria.pihpsnasional.app.module.historyharga.graphicharga;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prineria.pihpsnasional.R;
import com.prineria.pihpsnasional.app.module.base.activity.BaseActivity;
import com.prineria.pihpsnasional.app.module.common.adapter.HistoryHargaAdapter;
import com.prineria.pihpsnasional.data.module.commodity.Commodity;
import com.prineria.pihpsnasional.data.module.commodity.HistoryCommodity;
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

import java.util.ArrayList;
import java.util.List;

public class GraphicHargaActivity extends BaseActivity {

    @BindView(R.id.chart)
    CombinedChart mChart;
    @BindView(R.id.m_recycler_view)
    RecyclerView mRecyclerView;

    /**
     * Replaced in onCreate by the list read from the Intent extra.
     */
    private List<HistoryCommodity> historyCommodityArrayList = new ArrayList<>();
    /**
     * Date labels indexed by chart x position; sized to the whole history, but only the first j
     * slots, one per kept price, are filled.
     */
    private String[] mLabels;
    /**
     * The bar series and the line series are filled with the same x and y values.
     */
    private ArrayList<BarEntry> mBarData = new ArrayList<>();
    private ArrayList<Entry> mLineData = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_graphic_harga);
        ButterKnife.bind(this);

        // The key is HistoryCommodity's simple class name, so the sending screen must use that
        // same key.
        historyCommodityArrayList = getIntent().getParcelableArrayListExtra(HistoryCommodity.class.getSimpleName());

        initToolbar(getIntent().getStringExtra(Commodity.class.getSimpleName()));

        // The list shows every history entry, including the ones the chart skips below.
        initListData();
        initChartData();
    }

    private void initListData() {
        mRecyclerView.setAdapter(new HistoryHargaAdapter(getApplicationContext(), historyCommodityArrayList));
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        mRecyclerView.setLayoutManager(mLayoutManager);
    }

    private void initChartData() {
        // Counts the kept prices and is the next x position, so skipped entries leave no gap on
        // the axis.
        int j = 0;
        mLabels = new String[historyCommodityArrayList.size()];
        for (int i = 0; i < historyCommodityArrayList.size(); i++) {
            String price = historyCommodityArrayList.get(i).getPrice();
            // Example: prices "12.5", "-", "0", "13" keep only the first and last, at x 0 and x 1.
            if (!price.equals("") && !price.equals("-") && !price.equals("0")) {
                mLabels[j] = historyCommodityArrayList.get(i).getShort_date();
                // Each price is multiplied by 1000 before plotting, so "12.5" becomes a bar of
                // height 12500.
                mBarData.add(new BarEntry(j, Float.parseFloat(historyCommodityArrayList.get(i).getPrice()) * 1000));
                mLineData.add(new Entry(j, Float.parseFloat(historyCommodityArrayList.get(i).getPrice()) * 1000));
                j++;
            }
        }

        // Both series grow together, so checking the line series is enough to know whether any
        // price was kept.
        if (mLineData.size() > 0) {
            showChart();
        } else {
            Toast.makeText(this, "Tidak ada data.", Toast.LENGTH_LONG).show();
        }
    }

    private void showChart() {

        mChart = findViewById(R.id.chart);

        mChart.getDescription().setEnabled(false);
        mChart.setDrawGridBackground(false);
        mChart.setDrawBarShadow(false);
        mChart.setHighlightFullBarEnabled(false);
        mChart.getLegend().setEnabled(false);
        mChart.setDoubleTapToZoomEnabled(false);

        // Bars are drawn first, so the line is painted over them.
        mChart.setDrawOrder(new CombinedChart.DrawOrder[]{
                CombinedChart.DrawOrder.BAR, CombinedChart.DrawOrder.LINE
        });

        YAxis rightAxis = mChart.getAxisRight();
        rightAxis.setEnabled(false);
        YAxis leftAxis = mChart.getAxisLeft();
        // The left axis is hidden, but both series depend on it; its minimum of 0 makes bars rise
        // from zero.
        leftAxis.setEnabled(false);
        leftAxis.setAxisMinimum(0f);

        XAxis xAxis = mChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setAxisMinimum(0f);
        // A step of 1 gives at most one label per whole x position, matching one label per price.
        xAxis.setGranularity(1f);
        xAxis.setGridColor(Color.WHITE);
        xAxis.setTextColor(Color.WHITE);
        xAxis.setAxisLineColor(Color.WHITE);
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Maps an x position to its date; with two kept prices, value 1.0 returns
                // mLabels[1].
                return mLabels[(int) value % mLabels.length];
            }
        });

        CombinedData data = new CombinedData();

        data.setData(generateBarData());
        data.setData(generateLineData());

        // Half a unit of padding on each side keeps the edge bars whole: points at x 0..2 give an
        // axis from -0.5 to 2.5, replacing the minimum of 0 set above.
        xAxis.setAxisMaximum(data.getXMax() + 0.5f);
        xAxis.setAxisMinimum(data.getXMin() - 0.5f);

        mChart.setData(data);
        // Bars and line grow upward over 1000 ms.
        mChart.animateY(1000, Easing.EasingOption.EaseOutSine);
        mChart.invalidate();

    }

    private LineData generateLineData() {

        LineData d = new LineData();

        LineDataSet set = new LineDataSet(mLineData, "Line DataSet");
        set.setColor(Color.rgb(240, 238, 70));
        set.setLineWidth(2.5f);
        set.setCircleColor(Color.rgb(240, 238, 70));
        set.setCircleRadius(10f);
        set.setFillColor(Color.rgb(240, 238, 70));
        set.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        // Only the line shows value text, in white, so each price is printed once.
        set.setDrawValues(true);
        set.setAxisDependency(YAxis.AxisDependency.LEFT);
        set.setValueTextColor(Color.WHITE);
        set.setValueTextSize(10f);

        d.addDataSet(set);

        return d;
    }


    private BarData generateBarData() {

        BarDataSet set1 = new BarDataSet(mBarData, "Bar 1");
        set1.setColors(new int[]{Color.rgb(61, 165, 255)});
        // Bar value text is transparent because the line already labels the same values.
        set1.setValueTextColor(Color.TRANSPARENT);
        set1.setAxisDependency(YAxis.AxisDependency.LEFT);
        return new BarData(set1);
    }
}
