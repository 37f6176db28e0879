/*
 * Tests the price-history screen opened from a commodity on the landing page, and its period
 * spinner. It also tests the chart screen it opens, its header at each location level, and its
 * list after a server error. Expected rows are rebuilt from the server answer for the URL the
 * screen should request. Both sides are rendered as "price|long date" lines before comparing.
 * Chart contents are read by reflection from private fields of the chart library's objects, so
 * these checks depend on those field names.
 */
package com.prineria.pihpsnasional.app.module.historyharga;

import static com.prineria.pihpsnasional.AppDriver.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.prineria.pihpsnasional.AppDriver;
import com.prineria.pihpsnasional.R;
import com.prineria.pihpsnasional.app.module.historyharga.graphicharga.GraphicHargaActivity;
import com.prineria.pihpsnasional.data.module.commodity.Commodity;
import com.prineria.pihpsnasional.data.module.commodity.HistoryCommodity;
import com.prineria.pihpsnasional.data.module.common.Location;
import com.prineria.pihpsnasional.domain.repository.api.ConfigUrl;
import com.prineria.pihpsnasional.domain.repository.preference.PrefManager;
import com.sun.net.httpserver.HttpServer;
import com.weiwangcn.betterspinner.library.material.MaterialBetterSpinner;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class HistoryHargaTest {

    /** The history rows as shown: "price|long date". */
    private static String rows(RecyclerView list) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Every child must hold both a price and a date view, or the cast result is null and
            // the append throws.
            sb.append(((TextView) list.getChildAt(i).findViewById(R.id.m_txt_price)).getText()).append('|')
                    .append(((TextView) list.getChildAt(i).findViewById(R.id.m_txt_date)).getText()).append('\n');
        }
        return sb.toString();
    }

    private static JSONArray history(String url) throws Exception {
        // The "prices" array serves both the row comparison and the expected chart values.
        return AppDriver.result(url).getJSONArray("prices");
    }

    private static String rows(JSONArray history) throws Exception {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < history.length(); i++) {
            sb.append(history.getJSONObject(i).getString("price")).append('|').append(history.getJSONObject(i).getString("long_date")).append('\n');
        }
        return sb.toString();
    }

    /**
     * Searches the object's class and then each superclass for a field of that name, makes it
     * accessible and returns its value; the first class that declares it wins.
     */
    private static Object field(Object o, String name) throws Exception {
        for (Class<?> c = o.getClass(); ; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(o);
            } catch (NoSuchFieldException e) {
                // Once Object itself has no such field, the exception is rethrown; without this
                // the loop would move on to Object's null superclass.
                if (c == Object.class) throw e;
            }
        }
    }

    /** What the chart stand-in was given: "bars | line | labels | x range". */
    private static String chart(Activity graphic) throws Exception {
        CombinedChart chart = graphic.findViewById(R.id.chart);
        StringBuilder sb = new StringBuilder();
        for (String part : new String[]{"mBarData", "mLineData"}) {
            // Bar data first, then line data; every entry of every data set adds "x:y ", and each
            // part is closed by "| ".
            for (Object set : (List<?>) field(field(chart.getData(), part), "mDataSets")) {
                for (Object e : (List<?>) field(set, "mEntries")) sb.append(field(e, "x")).append(':').append(field(e, "y")).append(' ');
            }
            sb.append("| ");
        }
        IAxisValueFormatter labels = (IAxisValueFormatter) field(chart.getXAxis(), "mAxisValueFormatter");
        // One label per whole x from 0 up to the data's largest x, produced by the axis's own
        // formatter.
        for (int x = 0; x <= chart.getData().getXMax(); x++) sb.append(labels.getFormattedValue(x, chart.getXAxis())).append(' ');
        // Ends with the axis bounds, e.g. "-0.5..1.5" for two points at x 0 and 1, half a step
        // beyond each end.
        return sb.append("| ").append(field(chart.getXAxis(), "mAxisMinimum")).append("..").append(field(chart.getXAxis(), "mAxisMaximum")).toString();
    }

    /** The history of the landing page's first commodity, once it shows. */
    private static Activity history() throws Exception {
        Activity landing = AppDriver.landing();
        RecyclerView prices = landing.findViewById(R.id.m_recycler_view);
        AppDriver.waitFor(() -> prices.getChildCount() > 0);
        // Taps the child at index 1, not 0; the title checked in priceHistory shows which
        // commodity that is.
        prices.getChildAt(1).performClick();

        Activity history = AppDriver.next(landing);
        RecyclerView list = history.findViewById(R.id.m_recycler_view);
        AppDriver.waitFor(() -> list.getChildCount() > 0);
        return history;
    }

    @Test
    public void priceHistory() throws Exception {
        Activity history = history();
        RecyclerView list = history.findViewById(R.id.m_recycler_view);
        assertEquals("Beras Kualitas Bawah I: Aceh, Kabupaten Aceh Besar, Pasar Induk Lambaro", text(history, R.id.title) + ": "
                + text(history, R.id.m_txt_province) + ", " + text(history, R.id.m_txt_regency) + ", " + text(history, R.id.m_txt_market));
        // The daily history URL for the landing page's location is the one the screen is expected
        // to load first.
        assertEquals(rows(history(ConfigUrl.priceHistory("1", "102", "4", 1, "2026-12-11", 1, "day"))), rows(list));

        // The period spinner: Bulanan reloads the history by month.
        MaterialBetterSpinner period = history.findViewById(R.id.m_spinner_period);
        // The period adapter is filled after the screen opens, so the test waits for all four
        // entries.
        AppDriver.waitFor(() -> period.getAdapter().getCount() == 4);
        assertEquals("Harian Mingguan Bulanan Tahunan", period.getAdapter().getItem(0) + " " + period.getAdapter().getItem(1) + " "
                + period.getAdapter().getItem(2) + " " + period.getAdapter().getItem(3));
        // Index 2 is "Bulanan" per the check above; the reload is awaited by the row count
        // matching the monthly answer.
        AppDriver.choose(history, R.id.m_spinner_period, 2);
        JSONArray month = history(ConfigUrl.priceHistory("1", "102", "4", 1, "2026-12-11", 1, "month"));
        AppDriver.waitFor(() -> list.getChildCount() == month.length());
        assertEquals(rows(month), rows(list));

        // The chart: a bar and a point for each month with a price.
        history.findViewById(R.id.m_btn_show_chart).performClick();
        Activity graphic = AppDriver.next(history);
        assertEquals(GraphicHargaActivity.class, graphic.getClass());
        assertEquals("Beras Kualitas Bawah I", text(graphic, R.id.title));
        StringBuilder points = new StringBuilder(), labels = new StringBuilder();
        int x = 0;
        // Prices of "-" are skipped without advancing x, so x counts only charted points; y is the
        // price as a float times 1000, e.g. "12.500" becomes 12500.0.
        for (int i = 0; i < month.length(); i++) {
            String price = month.getJSONObject(i).getString("price");
            if (price.equals("-")) continue;
            points.append((float) x++).append(':').append(Float.parseFloat(price) * 1000).append(' ');
            labels.append(month.getJSONObject(i).getString("short_date")).append(' ');
        }
        // Bars and line hold the same points; the axis runs from -0.5 to the last x plus 0.5, e.g.
        // 12 points give -0.5..11.5.
        assertEquals(points + "| " + points + "| " + labels + "| -0.5.." + (x - 0.5f), chart(graphic));
        // The chart screen lists the same monthly rows as the history screen.
        assertEquals(rows(month), rows((RecyclerView) graphic.findViewById(R.id.m_recycler_view)));
    }

    /** The header and the history follow the location's level. */
    @Test
    public void historyByLevel() throws Exception {
        // The history screen is started directly with a Location and a Commodity extra keyed by
        // their simple class names, so latest_date must be set by hand.
        AppDriver.startServer();
        PrefManager.setDataStringToSP(RuntimeEnvironment.getApplication(), "latest_date", "2026-12-11");
        Location location = new Location();
        location.setProvinceId("1");
        location.setProvinceName("Aceh");
        location.setRegencyId("101");
        location.setRegencyName("Kota Banda Aceh");
        location.setMarketType(0);
        String[] headers = {"Aceh, Pasar Tradisional", "Aceh, Kota Banda Aceh, Pasar Tradisional"};
        String[] regencies = {"", "101"};
        // Level 0 is the province level: the regency view is GONE and the request has an empty
        // regency; level 1 requests regency "101". The market id is empty at both levels, and
        // market type 0 shows as "Pasar Tradisional".
        for (int level = 0; level < 2; level++) {
            location.setPriceLevel(level);
            Activity history = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), HistoryHargaActivity.class)
                    .putExtra(Location.class.getSimpleName(), location).putExtra(Commodity.class.getSimpleName(), new Commodity(1, "Beras", "kg")));
            RecyclerView list = history.findViewById(R.id.m_recycler_view);
            AppDriver.waitFor(() -> list.getChildCount() > 0);
            // At level 0 the regency text is left out of the header because that view is gone.
            assertEquals(headers[level], text(history, R.id.m_txt_province) + (level == 0 ? "" : ", " + text(history, R.id.m_txt_regency))
                    + ", " + text(history, R.id.m_txt_market));
            assertEquals(level == 0, history.findViewById(R.id.m_txt_regency).getVisibility() == View.GONE);
            assertEquals(rows(history(ConfigUrl.priceHistory("1", regencies[level], "", 1, "2026-12-11", 1, "day"))), rows(list));
        }
    }

    /** A server error after a history was shown: the toast, and the list emptied as the history was. */
    @Test
    public void serverErrorAfterHistory() throws Exception {
        Activity history = history();
        RecyclerView list = history.findViewById(R.id.m_recycler_view);
        // The finally block restores this property after the failing server has been used.
        String service = System.getProperty("pihps.service");
        // Only the statProvinceByCommodity call gets a 500 answer.
        HttpServer failing = AppDriver.answering(service, "json.statProvinceByCommodity", 500, "Internal Server Error");
        try {
            AppDriver.choose(history, R.id.m_spinner_period, 2);
            AppDriver.waitFor(() -> "Internal server error.".equals(ShadowToast.getTextOfLatestToast()));
            // After the error toast, the list shows no rows.
            assertEquals("", rows(list));
        } finally {
            System.setProperty("pihps.service", service);
            failing.stop(0);
        }
    }

    /** The chart leaves out the prices "", "-" and "0", and shows no chart when none is left. */
    @Test
    public void chartSkipsMissingPrices() throws Exception {
        ArrayList<HistoryCommodity> history = new ArrayList<>();
        String[] prices = {"", "12.500", "-", "0", "9"};
        // Five rows with prices "", "12.500", "-", "0" and "9"; only the ones at index 1 and 4 are
        // charted, at x 0 and 1 with labels d1 and d4.
        for (int i = 0; i < prices.length; i++) history.add(new HistoryCommodity("" + i, prices[i], "", "day " + i, "d" + i));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GraphicHargaActivity.class)
                .putParcelableArrayListExtra(HistoryCommodity.class.getSimpleName(), history)
                .putExtra(Commodity.class.getSimpleName(), "Beras");
        // "9" becomes 9000.0 by the same times-1000 rule, and two points give the range -0.5..1.5.
        assertEquals("0.0:12500.0 1.0:9000.0 | 0.0:12500.0 1.0:9000.0 | d1 d4 | -0.5..1.5", chart(AppDriver.start(intent)));

        // Removing indexes 1 to 4 leaves only the "" row, and the added "-" row leaves nothing to
        // chart.
        history.subList(1, 5).clear();
        history.add(new HistoryCommodity("9", "-", "", "day 9", "d9"));
        // The same intent is reused with its history extra replaced.
        Activity empty = AppDriver.start(intent.putParcelableArrayListExtra(HistoryCommodity.class.getSimpleName(), history));
        assertNull(((CombinedChart) empty.findViewById(R.id.chart)).getData());
        assertEquals("Tidak ada data.", ShadowToast.getTextOfLatestToast());
    }
}
