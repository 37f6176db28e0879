/*
 * Checks that the default-location screen's province, regency and market spinners cascade, and
 * that saving opens the landing page with the choice stored through LocalDb.
 */
package com.prineria.pihpsnasional.app.module.defaultlocation;

import static com.prineria.pihpsnasional.AppDriver.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.prineria.pihpsnasional.AppDriver;
import com.prineria.pihpsnasional.R;
import com.prineria.pihpsnasional.app.module.landingpage.LandingPageActivity;
import com.prineria.pihpsnasional.data.module.common.Location;
import com.prineria.pihpsnasional.domain.repository.db.LocalDb;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DefaultLocationActivityTest {

    @Test
    public void savingADefaultLocationOpensTheLandingPageWithIt() throws Exception {
        Activity screen = AppDriver.defaultLocation();
        // Before any choice is made, each spinner shows its first entry.
        assertEquals("Aceh", text(screen, R.id.m_spinner_prov));
        assertEquals("Kabupaten Aceh Besar", text(screen, R.id.m_spinner_kab));
        assertEquals("Pasar Induk Lambaro", text(screen, R.id.m_spinner_pasar));

        // the lower spinners follow the one above them
        AppDriver.choose(screen, R.id.m_spinner_prov, 1);
        // Choosing another province resets the regency and market spinners to that province's
        // first entries.
        assertEquals("Jawa Tengah", text(screen, R.id.m_spinner_prov));
        assertEquals("Kabupaten Brebes", text(screen, R.id.m_spinner_kab));
        assertEquals("Pasar Induk Brebes", text(screen, R.id.m_spinner_pasar));
        AppDriver.choose(screen, R.id.m_spinner_kab, 1);
        // In the same way, a new regency resets the market spinner.
        assertEquals("Pasar Johar", text(screen, R.id.m_spinner_pasar));
        AppDriver.choose(screen, R.id.m_spinner_pasar, 1);

        screen.findViewById(R.id.btn_simpan).performClick();
        // Saving starts the landing page, which shows the chosen location.
        Activity landing = AppDriver.next(screen);

        assertTrue(landing instanceof LandingPageActivity);
        assertEquals("Jawa Tengah", text(landing, R.id.m_txt_province));
        assertEquals("Kota Semarang", text(landing, R.id.m_txt_regency));
        assertEquals("Swalayan Kota Semarang", text(landing, R.id.m_txt_market));
        // A new LocalDb reads back what the save stored, with the market id kept as a string.
        Location saved = new LocalDb().getLocation();
        assertEquals("7", saved.getMarketId());
        // the first market type, position 0, is kept as code 1
        assertEquals(1, saved.getMarketType());
    }
}
