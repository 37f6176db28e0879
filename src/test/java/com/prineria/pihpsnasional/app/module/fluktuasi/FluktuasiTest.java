/*
 * Tests the price fluctuation dashboards, opened from the drawer either by commodity or by
 * province, against the price service. Each check compares two lists of strings. rows() reads the
 * screen's gauge cards or detail rows, and server() builds the expected strings from the service's
 * JSON for the same query. The tall screen qualifier gives the lists room to lay out their rows as
 * children, which rows() reads.
 */
package com.prineria.pihpsnasional.app.module.fluktuasi;

import static com.prineria.pihpsnasional.AppDriver.page;
import static com.prineria.pihpsnasional.AppDriver.text;
import static com.prineria.pihpsnasional.AppDriver.trend;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.prineria.pihpsnasional.AppDriver;
import com.prineria.pihpsnasional.R;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h3000dp")
public class FluktuasiTest {
    /** Drawer, "Dashboard Harga Komoditas": the commodity grid, then one commodity's gauges across the provinces. */
    @Test
    public void byCommodityFromTheDrawer() throws Exception {
        Activity picker = AppDriver.fromDrawer(AppDriver.landing(), "Dashboard Harga Komoditas");
        assertEquals("Dashboard Harga Komoditas", text(picker, R.id.title));
        RecyclerView grid = picker.findViewById(R.id.recycler_view);
        // The grid has loaded once all ten commodity tiles are children.
        AppDriver.waitFor(() -> grid.getChildCount() == 10);
        assertEquals("Cabai Merah Keriting", text(grid.getChildAt(7), R.id.txt_label_kom));
        grid.getChildAt(7).performClick();
        Activity dashboard = dashboard(picker);
        assertEquals("Dashboard Harga Komoditas", text(dashboard, R.id.title));
        assertEquals("Cabai Merah Keriting / 11 Desember 2026 / Pasar Tradisional", header(dashboard));
        // The expected rows come from the same query the screen makes, with price_type_id 1, which
        // goes with the "Pasar Tradisional" shown in the header.
        assertEquals(server("json.statFluctuationByCommodity&commodity_id=8&date=2026-12-11&price_type_id=1", false), rows(dashboard));
    }

    /** Drawer, "Dashboard Harga Daerah": a province tab, its gauges and prices; a market type and a date reload them. */
    @Test
    public void byProvinceFromTheDrawer() throws Exception {
        Activity picker = AppDriver.fromDrawer(AppDriver.landing(), "Dashboard Harga Daerah");
        assertEquals("Dashboard Harga Daerah", text(picker, R.id.title));
        // The province picker opens on a page of six entries; selecting the third tab leaves a
        // page with a single entry.
        AppDriver.waitFor(() -> page(picker) != null && page(picker).getChildCount() == 6);
        ((TabLayout) picker.findViewById(R.id.m_tab_layout)).getTabAt(2).select();
        AppDriver.waitFor(() -> page(picker).getChildCount() == 1);
        page(picker).getChildAt(0).performClick();
        Activity dashboard = dashboard(picker);
        assertEquals("Dashboard Harga Provinsi", text(dashboard, R.id.title));
        assertEquals("Jawa Tengah / 11 Desember 2026 / Pasar Tradisional", header(dashboard));
        TabLayout tabs = dashboard.findViewById(R.id.m_tab_layout);
        // The province dashboard has two tabs, Overview and Detail, which rows() reads
        // differently.
        assertEquals("Overview Detail", tabs.getTabAt(0).getText() + " " + tabs.getTabAt(1).getText());
        assertEquals(server("json.statFluctuationByProvince&province_id=13&date=2026-12-11&price_type_id=1", false), rows(dashboard));

        // At Produsen markets the data has every rank, 0 (empty: not sold there, as Daging Sapi) to 5.
        AppDriver.choose(dashboard, R.id.m_spinner_market_type, 3);
        List<String> produsen = server("json.statFluctuationByProvince&province_id=13&date=2026-12-11&price_type_id=4", false);
        // For this entry the service gives a null display and is_empty true, so server() yields
        // "0%" and "grey" with no needle angle.
        assertEquals("Daging Sapi Kualitas 1 0% grey", produsen.get(4));
        AppDriver.waitFor(() -> rows(dashboard).equals(produsen));
        tabs.getTabAt(1).select();
        List<String> detail = server("json.statFluctuationByProvince&province_id=13&date=2026-12-11&price_type_id=4", true);
        AppDriver.waitFor(() -> rows(dashboard).equals(detail));

        // The month passed to pickDate is zero-based, so 9 selects October and the query date
        // becomes 2026-10-08.
        AppDriver.pickDate(dashboard, 2026, 9, 8);
        List<String> early = server("json.statFluctuationByProvince&province_id=13&date=2026-10-08&price_type_id=4", false);
        AppDriver.waitFor(() -> rows(dashboard).equals(early));
        // The header shows the picked date as "08 Oktober 2026" and the chosen market type as
        // Produsen.
        assertEquals("Jawa Tengah / 08 Oktober 2026 / Produsen", header(dashboard));
    }

    /** An answer without data (an id that the server does not know), no connection, and a server error after gauges were shown. */
    @Test
    public void serverErrorAndNoConnectionAreToasted() throws Exception {
        Activity picker = AppDriver.fromDrawer(AppDriver.landing(), "Dashboard Harga Komoditas");
        RecyclerView grid = picker.findViewById(R.id.recycler_view);
        AppDriver.waitFor(() -> grid.getChildCount() == 10);
        grid.getChildAt(0).performClick();
        Intent intent = shadowOf(picker).getNextStartedActivity();
        // The same intent, with id "99", makes the service answer without data, which is shown as
        // the server-error Toast.
        AppDriver.start(new Intent(intent).putExtra("id", "99"));
        AppDriver.waitFor(() -> "Internal server error.".equals(ShadowToast.getTextOfLatestToast()));

        // The start runs inside AppDriver.offline, so the request fails with the connection error
        // Toast.
        AppDriver.offline(() -> AppDriver.start(intent));
        AppDriver.waitFor(() -> "Kesalahan sambungan".equals(ShadowToast.getTextOfLatestToast()));

        Activity dashboard = AppDriver.start(intent);
        AppDriver.waitFor(() -> rows(dashboard).size() > 0);
        String service = System.getProperty("pihps.service");
        // After gauges have been shown, AppDriver.answering provides a server that answers this
        // task with 500, and the next date change gets that answer.
        HttpServer failing = AppDriver.answering(service, "json.statFluctuationByCommodity", 500, "Internal Server Error");
        try {
            AppDriver.pickDate(dashboard, 2026, 9, 8);
            AppDriver.waitFor(() -> "Internal server error.".equals(ShadowToast.getTextOfLatestToast()));
            // After the error, the gauges shown earlier are removed from the list.
            assertEquals(0, rows(dashboard).size());
        } finally {
            // The finally block puts back the service address and stops the failing server,
            // whether or not the checks pass.
            System.setProperty("pihps.service", service);
            failing.stop(0);
        }
    }

    private static Activity dashboard(Activity picker) throws Exception {
        Activity dashboard = AppDriver.next(picker);
        // The dashboard counts as ready once its current page exists and has at least one row.
        AppDriver.waitFor(() -> page(dashboard) != null && page(dashboard).getChildCount() > 0);
        return dashboard;
    }

    private static String header(Activity a) {
        // The header reads as commodity or province, then date, then market type, joined by " / ".
        return text(a, R.id.m_txt_commodity) + " / " + text(a, R.id.m_txt_date) + " / " + text(a, R.id.m_spinner_market_type);
    }

    /** Overview cards as "name percent needle-direction" ("grey": grey dial, no needle), Detail rows as "name prev date cur date trend". */
    private static List<String> rows(Activity activity) {
        RecyclerView list = page(activity);
        List<String> rows = new ArrayList<>();
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // A row is an Overview card when it contains a gauge_chart; any other row is read as a
            // Detail row.
            if (row.findViewById(R.id.gauge_chart) != null) {
                View gauge = row.findViewById(R.id.gauge_chart);
                int dial = shadowOf(row.findViewById(R.id.m_gauge_view).getBackground()).getCreatedFromResId();
                rows.add(text(row, R.id.text_nama) + " " + text(row, R.id.text_persen) + " "
                        + (dial == R.drawable.gauge_chart_view_grayscale ? "grey" : "") + (gauge.getVisibility() == View.GONE ? "" : needle(gauge)));
            } else {
                rows.add(text(row, R.id.txt_name) + " " + text(row, R.id.txt_harga_pre) + " " + text(row, R.id.txt_labet_datepre)
                        + " " + text(row, R.id.txt_harga_cur) + " " + text(row, R.id.txt_label_datecure) + " " + trend(row, R.id.m_img_trend));
            }
        }
        return rows;
    }

    /** The direction of the line that the gauge draws, in whole degrees from 0 (right) clockwise. */
    private static long needle(View gauge) {
        // The gauge is drawn onto an off-screen canvas so the shadow canvas records its lines, and
        // the first recorded line is taken as the needle.
        Canvas canvas = new Canvas(Bitmap.createBitmap(gauge.getWidth(), gauge.getHeight(), Bitmap.Config.ARGB_8888));
        gauge.draw(canvas);
        ShadowCanvas.LinePaintHistoryEvent line = shadowOf(canvas).getDrawnLine(0);
        // Screen y grows downward, so atan2 already counts clockwise from the right. Adding 360
        // before the modulo maps negative angles into 0 to 359; for example, -90 becomes 270,
        // which points up.
        return Math.round(Math.toDegrees(Math.atan2(line.stopY - line.startY, line.stopX - line.startX)) + 360) % 360;
    }

    /** The server's answer in the form of rows(): the Overview's or, with detail, the Detail's. */
    private static List<String> server(String task, boolean detail) throws Exception {
        // The same service address the app uses is queried directly, and only the data array of
        // the answer is used.
        JSONArray data = AppDriver.result(System.getProperty("pihps.service") + "getjson?task=" + task).getJSONArray("data");
        List<String> rows = new ArrayList<>();
        // The trend icon names are indexed by rank 0 to 5; a rank outside that range throws when
        // building Detail rows.
        String[] icons = {"none", "down", "down", "still", "up", "up"};
        for (int i = 0; i < data.length(); i++) {
            JSONObject d = data.getJSONObject(i);
            int rank = Integer.parseInt(d.getString("rank"));
            // The Overview needle angle is (135 + 45 × rank) mod 360, so rank 1 gives 180, rank 3
            // gives 270 and rank 5 gives 0; the angle is replaced by "grey" when is_empty is true.
            rows.add(d.getString("name") + " " + (detail
                    ? d.getString("price_prev") + " " + d.getString("date_prev") + " " + d.getString("price_cur") + " "
                    + d.getString("date_cur") + " " + icons[rank]
                    : (d.isNull("display") ? "0%" : d.getString("display")) + " "
                    + (d.getBoolean("is_empty") ? "grey" : String.valueOf((135 + 45 * rank) % 360))));
        }
        return rows;
    }
}
