package com.prineria.pihpsnasional.app.module.perbandingan;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.prineria.pihpsnasional.AppDriver;
import com.prineria.pihpsnasional.R;
import com.prineria.pihpsnasional.data.module.commodity.Commodity;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowListPopupWindow;
import org.robolectric.shadows.ShadowToast;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1500dp")
public class PerbandinganTest {
    /** Provinces: a commodity and market type, the prices and trends the server gives, a tab, a row's history, a date without prices. */
    @Test
    public void comparesProvincesFromTheDrawer() throws Exception {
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
        AppDriver.waitFor(() -> rows(compare).equals(all.subList(1, 2)));
        page(compare).getChildAt(0).performClick();
        Activity history = AppDriver.next(compare);
        assertEquals("Jawa Tengah / Pasar Modern", text(history, R.id.m_txt_province) + " / " + text(history, R.id.m_txt_market));

        compare.findViewById(R.id.m_layout_date).performClick();
        pickDate(compare, 2026, 9, 1);
        List<String> none = server("json.statNationalByCommodity&commodity_id=2&date=2026-10-01&price_type_id=2");
        AppDriver.waitFor(() -> rows(compare).equals(none));
        assertEquals("Beras Kualitas Medium I / Pasar Modern / 01 Oktober 2026", header(compare));
        assertEquals("Data harga tidak tersedia pada tanggal ini.", ShadowToast.getTextOfLatestToast());
    }

    /** Regencies: their prices, grouped by their province, and a row's history. */
    @Test
    public void comparesRegenciesFromTheDrawer() throws Exception {
        Activity compare = compare("Perbandingan Harga Kab / Kota", 0, 0);
        assertEquals("Perbandingan Harga Kab / Kota", text(compare, R.id.title));
        assertEquals("Beras Kualitas Bawah I / Pasar Tradisional / 11 Desember 2026", header(compare));
        List<String> all = server("json.statRegencyByCommodity&commodity_id=1&date=2026-12-11&price_type_id=1");
        assertEquals(8, all.size());
        assertEquals(all, rows(compare));

        ((TabLayout) compare.findViewById(R.id.m_tab_layout)).getTabAt(1).select();
        AppDriver.waitFor(() -> rows(compare).equals(all.subList(0, 2)));
        page(compare).getChildAt(1).performClick();
        Activity history = AppDriver.next(compare);
        assertEquals("Aceh / Kabupaten Aceh Besar", text(history, R.id.m_txt_province) + " / " + text(history, R.id.m_txt_regency));
    }

    /** The tabs group by province id (a regency by its province): all 1-34, 1-10, 11-16, 17-19, 20-24, 25-30, 31-34. */
    @Test
    public void tabsGroupByProvinceId() throws Exception {
        Activity pick = drawer("Perbandingan Harga Kab / Kota");
        pick.findViewById(R.id.btn_simpan).performClick();
        PerbandinganActivity compare = (PerbandinganActivity) AppDriver.next(pick);
        AppDriver.waitFor(() -> rows(compare).size() > 0);
        TabLayout tabs = compare.findViewById(R.id.m_tab_layout);
        for (int level = 0; level < 2; level++) {
            ArrayList<Commodity> items = new ArrayList<>();
            for (int id : new int[]{0, 1, 10, 11, 16, 17, 19, 20, 24, 25, 30, 31, 34, 35}) {
                items.add(new Commodity(level == 0 ? id : 100 + id, "P" + id, "1", "0", "up", "", "", "", level == 0 ? 0 : id));
            }
            compare.setupViewPager(level, items);
            StringBuilder shown = new StringBuilder();
            for (int tab = 0; tab < 7; tab++) {
                tabs.getTabAt(tab).select();
                AppDriver.waitFor(() -> rows(compare).size() > 1);
                for (String row : rows(compare)) shown.append(row, 0, row.indexOf(' ')).append(' ');
                shown.append("| ");
            }
            assertEquals("P1 P10 P11 P16 P17 P19 P20 P24 P25 P30 P31 P34 | P1 P10 | P11 P16 | P17 P19 | P20 P24 | P25 P30 | P31 P34 | ",
                    shown.toString());
        }
    }

    /** An answer without prices (a commodity the server does not know), then no connection. */
    @Test
    public void serverErrorAndNoConnectionAreToasted() throws Exception {
        Activity pick = drawer("Perbandingan Harga Provinsi");
        pick.findViewById(R.id.btn_simpan).performClick();
        Intent intent = shadowOf(pick).getNextStartedActivity();
        AppDriver.start(new Intent(intent).putExtra(Commodity.class.getSimpleName(), new Commodity(99, "X", "kg")));
        AppDriver.waitFor(() -> "Internal server error.".equals(ShadowToast.getTextOfLatestToast()));
        String service = System.getProperty("pihps.service");
        System.setProperty("pihps.service", "http://localhost:1/");
        try {
            AppDriver.start(intent);
            AppDriver.waitFor(() -> "Kesalahan sambungan".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            System.setProperty("pihps.service", service);
        }
    }

    private static Activity compare(String item, int commodity, int marketType) throws Exception {
        Activity pick = drawer(item);
        choose(pick, R.id.m_spinner_commodity, commodity);
        choose(pick, R.id.m_spinner_market_type, marketType);
        pick.findViewById(R.id.btn_simpan).performClick();
        Activity compare = AppDriver.next(pick);
        AppDriver.waitFor(() -> rows(compare).size() > 0);
        return compare;
    }

    private static String header(Activity a) {
        return text(a, R.id.m_txt_commodity) + " / " + text(a, R.id.m_txt_market_type) + " / "
                + text(a, R.id.m_txt_date) + " " + text(a, R.id.m_txt_month) + " " + text(a, R.id.m_txt_year);
    }

    /** The list of the tab that the pager shows. */
    private static RecyclerView page(Activity activity) {
        for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (f.getUserVisibleHint() && f.getView() != null) return (RecyclerView) f.getView();
        }
        return null;
    }

    /** Each row as "name price trend", the trend read from its icon. */
    private static List<String> rows(Activity activity) {
        RecyclerView list = page(activity);
        List<String> rows = new ArrayList<>();
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            int icon = shadowOf(((ImageView) row.findViewById(R.id.img_trending)).getDrawable()).getCreatedFromResId();
            rows.add(text(row, R.id.txt_name) + " " + text(row, R.id.txt_price) + " " + (icon == R.drawable.ic_harga_naik ? "up"
                    : icon == R.drawable.ic_harga_turun ? "down" : icon == R.drawable.ic_harga_tetap ? "still" : "none"));
        }
        return rows;
    }

    /** The server's own answer, as rows(). */
    private static List<String> server(String task) throws Exception {
        String body = new Scanner(new URL(System.getProperty("pihps.service") + "getjson?task=" + task).openStream()).useDelimiter("\\A").next();
        JSONArray prices = new org.json.JSONObject(body).getJSONObject("result").getJSONArray("prices");
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < prices.length(); i++) {
            org.json.JSONObject p = prices.getJSONObject(i);
            rows.add(p.getString("name") + " " + p.getString("price") + " " + p.getString("trend"));
        }
        return rows;
    }

    private static String text(Object root, int id) {
        return ((TextView) (root instanceof Activity ? ((Activity) root).findViewById(id) : ((View) root).findViewById(id))).getText().toString();
    }

    /** The user picks a day (month from 0) in the screen's date dialog and presses OK. */
    private static void pickDate(Activity activity, int year, int month, int day) {
        AppDriver.waitFor(() -> activity.getFragmentManager().findFragmentByTag("Datepickerdialog") != null);
        DatePickerDialog dialog = (DatePickerDialog) activity.getFragmentManager().findFragmentByTag("Datepickerdialog");
        dialog.onDayOfMonthSelected(year, month, day);
        dialog.getDialog().findViewById(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok).performClick();
    }

    /** The user taps the spinner, then an entry of its drop-down list. */
    private static void choose(Activity activity, int spinnerId, int position) {
        android.widget.AutoCompleteTextView spinner = activity.findViewById(spinnerId);
        // The spinner takes a touch of 200 ms or more for no tap; a slow first run can take that long.
        for (int i = 0; i < 3 && !spinner.isPopupShowing(); i++) {
            long t = SystemClock.uptimeMillis();
            spinner.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
            spinner.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 1, 1, 0));
        }
        ListView list = ShadowListPopupWindow.getLatestListPopupWindow().getListView();
        AppDriver.waitFor(() -> list.getChildCount() > position);
        list.performItemClick(list.getChildAt(position), position, position);
        AppDriver.waitFor(() -> true);
    }

    /** Launch, grant, save the default location, then open the landing page's drawer and tap the item. */
    private static Activity drawer(String item) throws Exception {
        AppDriver.startServer();
        Activity launcher = AppDriver.launch();
        AppDriver.answerPermissions(launcher, true);
        Activity location = AppDriver.next(launcher);
        location.findViewById(R.id.btn_simpan).performClick();
        Activity landing = AppDriver.next(location);
        ((DrawerLayout) landing.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START);
        ArrayList<View> found = new ArrayList<>();
        AppDriver.waitFor(() -> {
            landing.findViewById(R.id.nav_view).findViewsWithText(found, item, View.FIND_VIEWS_WITH_TEXT);
            return !found.isEmpty();
        });
        ((View) found.get(0).getParent()).performClick();
        return AppDriver.next(landing);
    }
}
