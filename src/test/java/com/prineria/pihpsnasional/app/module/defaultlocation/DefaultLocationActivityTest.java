package com.prineria.pihpsnasional.app.module.defaultlocation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.design.widget.NavigationView;
import android.widget.ListView;
import android.widget.TextView;

import com.prineria.pihpsnasional.AppDriver;
import com.prineria.pihpsnasional.R;
import com.prineria.pihpsnasional.app.module.hargadaerah.HargaDaerahActivity;
import com.prineria.pihpsnasional.app.module.infolocation.InfoLocationActivity;
import com.prineria.pihpsnasional.app.module.landingpage.LandingPageActivity;
import com.prineria.pihpsnasional.data.module.common.Location;
import com.prineria.pihpsnasional.domain.repository.db.LocalDb;
import com.weiwangcn.betterspinner.library.material.MaterialBetterSpinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DefaultLocationActivityTest {

    @Test
    public void savingADefaultLocationOpensTheLandingPageWithIt() throws Exception {
        AppDriver.startServer();
        Activity launcher = AppDriver.launch();
        AppDriver.answerPermissions(launcher, true);
        Activity screen = AppDriver.next(launcher);
        assertEquals("Aceh", text(screen, R.id.m_spinner_prov));
        assertEquals("Kabupaten Aceh Besar", text(screen, R.id.m_spinner_kab));
        assertEquals("Pasar Induk Lambaro", text(screen, R.id.m_spinner_pasar));

        // the lower spinners follow the one above them
        pick(screen, R.id.m_spinner_prov, 1);
        assertEquals("Jawa Tengah", text(screen, R.id.m_spinner_prov));
        assertEquals("Kabupaten Brebes", text(screen, R.id.m_spinner_kab));
        assertEquals("Pasar Induk Brebes", text(screen, R.id.m_spinner_pasar));
        pick(screen, R.id.m_spinner_kab, 1);
        assertEquals("Pasar Johar", text(screen, R.id.m_spinner_pasar));
        pick(screen, R.id.m_spinner_pasar, 1);

        screen.findViewById(R.id.btn_simpan).performClick();
        Activity landing = AppDriver.next(screen);

        assertTrue(landing instanceof LandingPageActivity);
        assertEquals("Jawa Tengah", text(landing, R.id.m_txt_province));
        assertEquals("Kota Semarang", text(landing, R.id.m_txt_regency));
        assertEquals("Swalayan Kota Semarang", text(landing, R.id.m_txt_market));
        Location saved = new LocalDb().getLocation();
        assertEquals("7", saved.getMarketId());
        // the first market type, position 0, is kept as code 1
        assertEquals(1, saved.getMarketType());
    }

    @Test
    public void theChosenMarketTypeTravelsAsItsOneBasedCode() throws Exception {
        AppDriver.startServer();
        Activity launcher = AppDriver.launch();
        AppDriver.answerPermissions(launcher, true);
        Activity screen = AppDriver.next(launcher);
        screen.findViewById(R.id.btn_simpan).performClick();
        Activity landing = AppDriver.next(screen);

        // drawer: prices of a province, by market type
        ((NavigationView) landing.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.action_info_province, 0);
        Activity info = AppDriver.next(landing);
        assertTrue(info instanceof InfoLocationActivity);
        assertEquals("Pasar Tradisional", text(info, R.id.m_spinner_market_type));
        pick(info, R.id.m_spinner_market_type, 2);
        info.findViewById(R.id.btn_simpan).performClick();
        Activity prices = AppDriver.next(info);

        assertTrue(prices instanceof HargaDaerahActivity);
        assertEquals("Pedagang Besar", text(prices, R.id.m_txt_market));
    }

    /** opens the list as a tap on the spinner does (focus clears its filter), then taps the row */
    private static void pick(Activity screen, int spinnerId, int position) {
        MaterialBetterSpinner spinner = screen.findViewById(spinnerId);
        spinner.requestFocus();
        spinner.showDropDown();
        AppDriver.waitFor(() -> spinner.isPopupShowing() && spinner.getAdapter().getCount() > position);
        ListView list = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        list.performItemClick(list.getAdapter().getView(position, null, list), position, list.getAdapter().getItemId(position));
        AppDriver.waitFor(() -> true);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
