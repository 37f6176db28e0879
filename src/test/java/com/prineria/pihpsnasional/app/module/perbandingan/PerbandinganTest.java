/*
 * Robolectric tests of the price comparison screen, reached from the landing page's drawer through
 * a pick screen whose spinners choose the commodity and the market type. compare() makes those
 * choices and waits for rows. rows() reads each visible row as "name price trend", and server()
 * builds the same strings from the service's own JSON, so the screen is checked against the server
 * row for row. The tests also cover the region tabs, which filter by province id, a date picked
 * later, and the toasts for an answer without prices, no connection and a server error.
 */
package com.prineria.pihpsnasional.app.module.perbandingan;

import static com.prineria.pihpsnasional.AppDriver.page;
import static com.prineria.pihpsnasional.AppDriver.text;
import static com.prineria.pihpsnasional.AppDriver.trend;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.prineria.pihpsnasional.AppDriver;
import com.prineria.pihpsnasional.R;
import com.prineria.pihpsnasional.data.module.commodity.Commodity;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * The tall screen lets the RecyclerView lay out every row at once, which matters because rows()
 * reads only its attached children.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1500dp")
public class PerbandinganTest {
    /** Provinces: a commodity and market type, the prices and trends the server gives, a tab, a row's history, a date without prices. */
    @Test
    public void comparesProvincesFromTheDrawer() throws Exception {
        // Spinner positions count from 0 and sit one below the ids the server is asked for:
        // position 1 here becomes commodity_id=2 and price_type_id=2 in the query.
        Activity compare = compare("Perbandingan Harga Provinsi", 1, 1);
        assertEquals("Perbandingan Harga Provinsi", text(compare, R.id.title));
        assertEquals("Beras Kualitas Medium I / Pasar Modern / 11 Desember 2026", header(compare));
        TabLayout tabs = compare.findViewById(R.id.m_tab_layout);
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < tabs.getTabCount(); i++) titles.append(tabs.getTabAt(i).getText()).append(',');
        assertEquals("SEMUA PROVINSI,SUMATERA,JAWA,BALI NUSRA,KALIMANTAN,SULAWESI,KIT,", titles.toString());
        List<String> all = server("json.statNationalByCommodity&commodity_id=2&date=2026-12-11&price_type_id=2");
        assertEquals(6, all.size());
        assertEquals(all, rows(compare));

        tabs.getTabAt(2).select();
        // Selecting JAWA keeps only the second server row; waitFor polls because the page changes
        // after the selection.
        AppDriver.waitFor(() -> rows(compare).equals(all.subList(1, 2)));
        page(compare).getChildAt(0).performClick();
        Activity history = AppDriver.next(compare);
        assertEquals("Jawa Tengah / Pasar Modern", text(history, R.id.m_txt_province) + " / " + text(history, R.id.m_txt_market));

        // The month counts from 0, so 9 picks October: the query then asks for 2026-10-01 and the
        // header reads 01 Oktober 2026.
        AppDriver.pickDate(compare, 2026, 9, 1);
        List<String> none = server("json.statNationalByCommodity&commodity_id=2&date=2026-10-01&price_type_id=2");
        AppDriver.waitFor(() -> rows(compare).equals(none));
        assertEquals("Beras Kualitas Medium I / Pasar Modern / 01 Oktober 2026", header(compare));
        assertEquals("Data harga tidak tersedia pada tanggal ini.", ShadowToast.getTextOfLatestToast());
    }

    /** Regencies: their prices, grouped by their province, and a row's history. */
    @Test
    public void comparesRegenciesFromTheDrawer() throws Exception {
        // Positions 0 and 0 become commodity_id=1 and price_type_id=1 in the query.
        Activity compare = compare("Perbandingan Harga Kab / Kota", 0, 0);
        assertEquals("Perbandingan Harga Kab / Kota", text(compare, R.id.title));
        assertEquals("Beras Kualitas Bawah I / Pasar Tradisional / 11 Desember 2026", header(compare));
        List<String> all = server("json.statRegencyByCommodity&commodity_id=1&date=2026-12-11&price_type_id=1");
        assertEquals(8, all.size());
        assertEquals(all, rows(compare));

        ((TabLayout) compare.findViewById(R.id.m_tab_layout)).getTabAt(1).select();
        // The SUMATERA tab keeps only the first two rows of the regency answer.
        AppDriver.waitFor(() -> rows(compare).equals(all.subList(0, 2)));
        page(compare).getChildAt(1).performClick();
        Activity history = AppDriver.next(compare);
        assertEquals("Aceh / Kabupaten Aceh Besar", text(history, R.id.m_txt_province) + " / " + text(history, R.id.m_txt_regency));
    }

    /** The tabs group by province id (a regency by its province): all 1-34, 1-10, 11-16, 17-19, 20-24, 25-30, 31-34. */
    @Test
    public void tabsGroupByProvinceId() throws Exception {
        Activity pick = AppDriver.fromDrawer(AppDriver.landing(), "Perbandingan Harga Kab / Kota");
        pick.findViewById(R.id.btn_simpan).performClick();
        PerbandinganActivity compare = (PerbandinganActivity) AppDriver.next(pick);
        // Waits for the screen's own first load, so its rows are in before the items below replace
        // them.
        AppDriver.waitFor(() -> rows(compare).size() > 0);
        TabLayout tabs = compare.findViewById(R.id.m_tab_layout);
        for (int level = 0; level < 2; level++) {
            ArrayList<Commodity> items = new ArrayList<>();
            // The ids sit on the edges of each tab's range, plus 0 and 35 just outside 1-34, which
            // no tab may show.
            for (int id : new int[]{0, 1, 10, 11, 16, 17, 19, 20, 24, 25, 30, 31, 34, 35}) {
                // At level 0 the item's own id is the province id. At level 1 the id is moved up
                // by 100 and the province id goes in the last argument, so the regency tabs are
                // expected to group by that argument.
                items.add(new Commodity(level == 0 ? id : 100 + id, "P" + id, "1", "0", "up", "", "", "", level == 0 ? 0 : id));
            }
            compare.setupViewPager(level, items);
            StringBuilder shown = new StringBuilder();
            for (int tab = 0; tab < 7; tab++) {
                tabs.getTabAt(tab).select();
                // Waits for at least two rows, the fewest that any tab holds here.
                AppDriver.waitFor(() -> rows(compare).size() > 1);
                // Keeps each row's name up to its first space, so a row starting "P10 " adds
                // "P10".
                for (String row : rows(compare)) shown.append(row, 0, row.indexOf(' ')).append(' ');
                shown.append("| ");
            }
            // P0 and P35 show nowhere, and SEMUA PROVINSI lists every given id from 1 to 34.
            assertEquals("P1 P10 P11 P16 P17 P19 P20 P24 P25 P30 P31 P34 | P1 P10 | P11 P16 | P17 P19 | P20 P24 | P25 P30 | P31 P34 | ",
                    shown.toString());
        }
    }

    /** An answer without prices (a commodity the server does not know), then no connection, then a server error. */
    @Test
    public void serverErrorAndNoConnectionAreToasted() throws Exception {
        Activity pick = AppDriver.fromDrawer(AppDriver.landing(), "Perbandingan Harga Provinsi");
        pick.findViewById(R.id.btn_simpan).performClick();
        // The Intent the pick screen started is taken without launching it, so it can be started
        // again below with other extras or conditions.
        Intent intent = shadowOf(pick).getNextStartedActivity();
        // Commodity 99 is not known to the server, whose answer then has no prices; the screen is
        // expected to toast the same text as for a server error.
        AppDriver.start(new Intent(intent).putExtra(Commodity.class.getSimpleName(), new Commodity(99, "X", "kg")));
        AppDriver.waitFor(() -> "Internal server error.".equals(ShadowToast.getTextOfLatestToast()));
        AppDriver.offline(() -> AppDriver.start(intent));
        AppDriver.waitFor(() -> "Kesalahan sambungan".equals(ShadowToast.getTextOfLatestToast()));

        String service = System.getProperty("pihps.service");
        // A second server answers this task with 500. The finally block restores the saved service
        // address and stops that server, so later tests reach the usual service.
        HttpServer failing = AppDriver.answering(service, "json.statNationalByCommodity", 500, "Internal Server Error");
        try {
            AppDriver.start(intent);
            AppDriver.waitFor(() -> "Internal server error.".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            System.setProperty("pihps.service", service);
            failing.stop(0);
        }
    }

    private static Activity compare(String item, int commodity, int marketType) throws Exception {
        Activity pick = AppDriver.fromDrawer(AppDriver.landing(), item);
        AppDriver.choose(pick, R.id.m_spinner_commodity, commodity);
        AppDriver.choose(pick, R.id.m_spinner_market_type, marketType);
        pick.findViewById(R.id.btn_simpan).performClick();
        Activity compare = AppDriver.next(pick);
        AppDriver.waitFor(() -> rows(compare).size() > 0);
        return compare;
    }

    private static String header(Activity a) {
        // Date, month and year are separate views, joined with spaces into a text such as "11
        // Desember 2026".
        return text(a, R.id.m_txt_commodity) + " / " + text(a, R.id.m_txt_market_type) + " / "
                + text(a, R.id.m_txt_date) + " " + text(a, R.id.m_txt_month) + " " + text(a, R.id.m_txt_year);
    }

    /** Each row as "name price trend", the trend read from its icon. */
    private static List<String> rows(Activity activity) {
        RecyclerView list = page(activity);
        List<String> rows = new ArrayList<>();
        // Before a page exists this gives an empty list rather than failing, so waitFor callers
        // keep polling.
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            rows.add(text(row, R.id.txt_name) + " " + text(row, R.id.txt_price) + " " + trend(row, R.id.img_trending));
        }
        return rows;
    }

    /** The server's own answer, as rows(). */
    private static List<String> server(String task) throws Exception {
        // The task string is added after getjson?task= on the service address, and only the
        // answer's prices array is read.
        JSONArray prices = AppDriver.result(System.getProperty("pihps.service") + "getjson?task=" + task).getJSONArray("prices");
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < prices.length(); i++) {
            org.json.JSONObject p = prices.getJSONObject(i);
            rows.add(p.getString("name") + " " + p.getString("price") + " " + p.getString("trend"));
        }
        return rows;
    }
}
