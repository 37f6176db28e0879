/*
 * Tests the landing page: its location and date header, its price list and picking another date.
 * It also covers two drawer items and the list after a server error, an answer without prices, a
 * foreign answer and an unreachable server. Shown and expected rows are both rendered as "#name"
 * for a category header or "name=price /denom:icon" for a price. The icon is the drawable resource
 * the trend image was created from. Tests that redirect the service restore the "pihps.service"
 * property in finally blocks, so later tests see the original address.
 */
package com.prineria.pihpsnasional.app.module.landingpage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.prineria.pihpsnasional.AppDriver;
import com.prineria.pihpsnasional.R;
import com.prineria.pihpsnasional.data.module.common.Location;
import com.prineria.pihpsnasional.domain.repository.api.ConfigUrl;
import com.prineria.pihpsnasional.domain.repository.db.LocalDb;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class LandingPageTest {
    /**
     * Indexes 0 to 2 match the trends "up", "down" and "still"; the last entry is for any other or
     * missing trend.
     */
    private static final int[] ICONS = {R.drawable.ic_harga_naik, R.drawable.ic_harga_turun, R.drawable.ic_harga_tetap, R.drawable.ic_trending_none};

    private static String text(Activity a, int... ids) {
        StringBuilder sb = new StringBuilder();
        // Each view's text is followed by '|', e.g. "Aceh|Kabupaten Aceh Besar|".
        for (int id : ids) sb.append(((TextView) a.findViewById(id)).getText()).append('|');
        return sb.toString();
    }

    /** The rows as shown: "#category" for a header, "name=price /denom:icon" for a price. */
    private static String rows(RecyclerView list) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView header = row.findViewById(R.id.txt_level_zero);
            // A row with a txt_level_zero view is a category header; any other row must have name,
            // price and trend views.
            sb.append(header != null ? "#" + header.getText() : ((TextView) row.findViewById(R.id.commodity_name)).getText() + "="
                    + ((TextView) row.findViewById(R.id.commodity_price)).getText() + ":"
                    + shadowOf(((ImageView) row.findViewById(R.id.img_trending)).getDrawable()).getCreatedFromResId()).append('\n');
        }
        return sb.toString();
    }

    /** The same rows from the server's answer; the icon is up, down, still or none. */
    private static String rows(String url) throws Exception {
        JSONArray prices = AppDriver.result(url).getJSONArray("prices");
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < prices.length(); i++) {
            JSONObject p = prices.getJSONObject(i);
            // optString gives "" for a missing trend, indexOf then gives -1, and the row gets
            // ICONS[3].
            int icon = Arrays.asList("up", "down", "still").indexOf(p.optString("trend"));
            // For example a "Beras" row with price "12.500", denom "kg" and trend "down" gives
            // "Beras=12.500 /kg:" and the ic_harga_turun id.
            sb.append(p.getString("type").equals("category") ? "#" + p.getString("name") : p.getString("name") + "=" + p.getString("price")
                    + " /" + p.getString("denom") + ":" + ICONS[icon < 0 ? 3 : icon]).append('\n');
        }
        return sb.toString();
    }

    @Test
    public void landingPage() throws Exception {
        Activity landing = AppDriver.landing();
        assertEquals(LandingPageActivity.class, landing.getClass());
        RecyclerView list = landing.findViewById(R.id.m_recycler_view);
        AppDriver.waitFor(() -> list.getChildCount() > 0);
        assertEquals("Aceh|Kabupaten Aceh Besar|Pasar Induk Lambaro|11|Desember|2026|", text(landing, R.id.m_txt_province,
                R.id.m_txt_regency, R.id.m_txt_market, R.id.m_txt_date, R.id.m_txt_month, R.id.m_txt_year));
        assertEquals(rows(ConfigUrl.marketComodity("1", "102", "4", "2026-12-11")), rows(list));

        // A date before the first prices: the list reloads with no price, and the toast says so.
        assertEquals("2026-11-11", AppDriver.pickDate(landing, 2026, 9, 1));
        AppDriver.waitFor(() -> "Data harga komoditas tidak tersedia.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("01|Oktober|2026|", text(landing, R.id.m_txt_date, R.id.m_txt_month, R.id.m_txt_year));
        assertEquals(rows(ConfigUrl.marketComodity("1", "102", "4", "2026-10-01")), rows(list));

        // The drawer's items that no other test opens; the app is current, so no update screen came between.
        NavigationView nav = landing.findViewById(R.id.nav_view);
        StringBuilder opened = new StringBuilder();
        for (int id : new int[]{R.id.action_location, R.id.action_other}) {
            nav.getMenu().performIdentifierAction(id, 0);
            // Each item starts an activity; its class name is cut to the simple name by removing
            // everything up to the last dot.
            opened.append(shadowOf(landing).getNextStartedActivity().getComponent().getClassName().replaceAll(".*\\.", "")).append(' ');
        }
        assertEquals("DefaultLocationActivity OtherMenuActivity ", opened.toString());
        // Only the two expected activities were started.
        assertNull(shadowOf(landing).getNextStartedActivity());
    }

    /** After prices are shown, a server error keeps them, and an answer without prices empties the list. */
    @Test
    public void failedAnswersAfterPrices() throws Exception {
        Activity landing = AppDriver.landing();
        RecyclerView list = landing.findViewById(R.id.m_recycler_view);
        AppDriver.waitFor(() -> list.getChildCount() > 0);
        // The rows are saved so that they can be compared again after the failure.
        String shown = rows(list);
        String service = System.getProperty("pihps.service");
        HttpServer failing = AppDriver.answering(service, "json.statProvinceByRegency", 500, "Internal Server Error");
        try {
            AppDriver.pickDate(landing, 2026, 11, 1);
            AppDriver.waitFor(() -> "Internal server error.".equals(ShadowToast.getTextOfLatestToast()));
            assertEquals(shown, rows(list));
        } finally {
            System.setProperty("pihps.service", service);
            failing.stop(0);
        }
        // The second server answers success without a prices list.
        HttpServer empty = AppDriver.answering(service, "json.statProvinceByRegency", 200, "{\"status\":\"success\"}");
        try {
            // The toast count is taken first because only the arrival of a new toast is awaited,
            // not its text.
            int toasts = ShadowToast.shownToastCount();
            AppDriver.pickDate(landing, 2026, 11, 2);
            AppDriver.waitFor(() -> ShadowToast.shownToastCount() > toasts);
            assertEquals("", rows(list));
        } finally {
            System.setProperty("pihps.service", service);
            empty.stop(0);
        }
    }

    /** A server that answers prices without a list, then cannot be reached. */
    @Test
    public void otherServerAnswers() throws Exception {
        // Listens on the loopback address at a free port and answers every path with success and a
        // false result.
        HttpServer other = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        other.createContext("/", ex -> {
            byte[] body = "{\"status\":\"success\",\"result\":false}".getBytes();
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        other.start();
        String service = System.getProperty("pihps.service");
        // Points the app at this server, using the port it was given.
        System.setProperty("pihps.service", "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + other.getAddress().getPort() + "/");
        try {
            Location location = new Location();
            location.setProvinceId("1");
            location.setRegencyId("102");
            location.setMarketId("4");
            // The location is stored directly so that the landing page can be started without the
            // launcher.
            new LocalDb().setLocation(location);
            Activity landing = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), LandingPageActivity.class));
            // A false result is reported with the same toast as a 500 answer.
            AppDriver.waitFor(() -> "Internal server error.".equals(ShadowToast.getTextOfLatestToast()));

            // With the server stopped, the next date pick cannot connect and shows the
            // connection-error toast.
            other.stop(0);
            AppDriver.pickDate(landing, 2026, 11, 1);
            AppDriver.waitFor(() -> "Kesalahan sambungan".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            // Stopping again here covers a failure before the first stop.
            other.stop(0);
            // If the property was unset before, it is cleared rather than set to null.
            if (service == null) System.clearProperty("pihps.service");
            else System.setProperty("pihps.service", service);
        }
    }
}
