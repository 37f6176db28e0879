/*
 * Drives the drawer's province, regency and market price screens through one loop. Each pass opens
 * a drawer item and checks which location spinners are visible. It then makes the level's choices,
 * saves, and compares the header, the price list and the first share line with the server's answer
 * for the matching URL. After the loop, the market-level screen is kept and given another date.
 * The arrays indexed by level must stay aligned, since each position describes the same screen.
 */
package com.prineria.pihpsnasional.app.module.hargadaerah;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.prineria.pihpsnasional.AppDriver;
import com.prineria.pihpsnasional.R;
import com.prineria.pihpsnasional.domain.repository.api.ConfigUrl;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;


@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class HargaDaerahTest {

    /** The title, then the shown texts (or spinner names) among the ids. */
    private static String shown(Activity a, int[] ids, String[] names) {
        StringBuilder sb = new StringBuilder(((TextView) a.findViewById(R.id.title)).getText() + ":");
        for (int i = 0; i < ids.length; i++) {
            TextView view = a.findViewById(ids[i]);
            // Hidden views are skipped, so the result records visibility as well as order; when
            // names is given it must be at least as long as ids.
            if (view.isShown()) sb.append(' ').append(names == null ? view.getText() : names[i]);
        }
        return sb.toString();
    }

    /**
     * Only children the RecyclerView has laid out are counted, and the tall screen qualifier on
     * the class lets more rows fit at once; rows without a commodity_price view, such as headers,
     * add nothing.
     */
    private static String prices(RecyclerView list) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView price = list.getChildAt(i).findViewById(R.id.commodity_price);
            if (price != null) sb.append(price.getText()).append(';');
        }
        return sb.toString();
    }

    /**
     * Renders the server answer in the shown form, keeping only rows of type "commodity"; for
     * example price "12.500" with denom "kg" gives "12.500 /kg;".
     */
    private static String prices(String url) throws Exception {
        JSONArray rows = AppDriver.result(url).getJSONArray("prices");
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < rows.length(); i++) {
            JSONObject row = rows.getJSONObject(i);
            if (row.getString("type").equals("commodity")) sb.append(row.getString("price")).append(" /").append(row.getString("denom")).append(';');
        }
        return sb.toString();
    }

    @Test
    public void regionalPrices() throws Exception {
        Activity landing = AppDriver.landing();
        NavigationView nav = landing.findViewById(R.id.nav_view);
        String day = "2026-12-11";
        int[] items = {R.id.action_info_province, R.id.action_info_regency, R.id.action_info_market};
        // Each inner array holds pairs of spinner id and item index, applied in order; the regency
        // level picks a regency and then a market type.
        int[][] choices = {{R.id.m_spinner_market_type, 1}, {R.id.m_spinner_kab, 1, R.id.m_spinner_market_type, 2}, {R.id.m_spinner_prov, 1}};
        String[] spinners = {"Harga Provinsi: province type", "Harga Kab / Kota: province regency type", "Harga Pasar: province regency market"};
        String[] place = {"Pasar Modern - Aceh", "Pedagang Besar - Kota Banda Aceh - Aceh", "Pasar Induk Brebes - Kabupaten Brebes - Jawa Tengah"};
        String[] header = {"Harga Provinsi: Aceh Pasar Modern", "Harga Kab / Kota: Aceh Kota Banda Aceh Pedagang Besar",
                "Harga Pasar: Jawa Tengah Kabupaten Brebes Pasar Induk Brebes"};
        // The expected prices are fetched from the URLs the screens should request, so a wrong
        // spinner choice shows up as a mismatch in the price comparison.
        String[] urls = {ConfigUrl.provinceComodity("1", day, 2), ConfigUrl.regencyComodity("1", "101", day, 3),
                ConfigUrl.marketComodity("13", "1302", "9", day)};
        // Declared outside the loop so that after the third pass it holds the market-level price
        // screen used below.
        Activity prices = null;
        for (int level = 0; level < 3; level++) {
            nav.getMenu().performIdentifierAction(items[level], 0);
            Activity info = AppDriver.next(landing);
            assertEquals(spinners[level], shown(info, new int[]{R.id.m_spinner_prov, R.id.m_spinner_kab, R.id.m_spinner_pasar,
                    R.id.m_spinner_market_type}, new String[]{"province", "regency", "market", "type"}));
            for (int i = 0; i < choices[level].length; i += 2) AppDriver.choose(info, choices[level][i], choices[level][i + 1]);
            info.findViewById(R.id.btn_simpan).performClick();

            prices = AppDriver.next(info);
            RecyclerView list = prices.findViewById(R.id.m_recycler_view);
            // The list fills after the load completes, so the checks wait for a first row.
            AppDriver.waitFor(() -> list.getChildCount() > 0);
            assertEquals(header[level], shown(prices, new int[]{R.id.m_txt_province, R.id.m_txt_regency, R.id.m_txt_market}, null));
            assertEquals(prices(urls[level]), prices(list));

            shadowOf(prices).clickMenuItem(R.id.action_share);
            // The started intent carries the send intent in EXTRA_INTENT, as a chooser does; only
            // the first line of its text is compared.
            Intent send = shadowOf(prices).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals("Harga " + place[level] + " pada 11 Desember 2026 ", send.getStringExtra(Intent.EXTRA_TEXT).split("\n")[0]);
        }

        // Another date on the market's prices.
        Activity market = prices;
        // The month argument counts from zero, as the "Desember" expected below shows.
        AppDriver.pickDate(market, 2026, 11, 1);
        String want = prices(ConfigUrl.marketComodity("13", "1302", "9", "2026-12-01"));
        RecyclerView list = market.findViewById(R.id.m_recycler_view);
        // The old rows stay until the reload arrives, so the test waits for the whole string to
        // match rather than for a non-empty list.
        AppDriver.waitFor(() -> prices(list).equals(want));
        assertEquals("01 Desember 2026", AppDriver.text(market, R.id.m_txt_date) + " " + AppDriver.text(market, R.id.m_txt_month) + " "
                + AppDriver.text(market, R.id.m_txt_year));
    }
}
