/*
 * Tests the launcher's paths. A first run schedules the daily job, downloads the references once
 * permissions are granted, and opens the default-location screen. A later launch on the same day
 * opens the landing page without the network. A due update downloads again, and a changed stored
 * version also drops the saved location. A failed download stays on the launcher and is retried
 * next launch; a denied permission stays with a toast.
 */
package com.prineria.pihpsnasional.app.module.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.widget.TextView;

import com.firebase.jobdispatcher.GooglePlayDriver;
import com.prineria.pihpsnasional.AppDriver;
import com.prineria.pihpsnasional.R;
import com.prineria.pihpsnasional.app.module.defaultlocation.DefaultLocationActivity;
import com.prineria.pihpsnasional.app.module.jobdispatcher.ReferenceUpdater;
import com.prineria.pihpsnasional.app.module.landingpage.LandingPageActivity;
import com.prineria.pihpsnasional.domain.repository.db.LocalDb;
import com.prineria.pihpsnasional.domain.repository.preference.PrefManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest {
    private Context app;

    @Before
    public void setUp() throws Exception {
        AppDriver.startServer();
        // Starts the test server before each test; the context is the application, where
        // preferences and scheduled jobs are read.
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void firstRunFillsTheStoreAndOpensTheDefaultLocation() throws Exception {
        Activity launcher = AppDriver.launch();
        TextView copyright = launcher.findViewById(R.id.m_txt_copyright);
        // The year is taken from the current calendar, so the expected text follows the clock the
        // test runs on.
        assertEquals("\u00a9 " + Calendar.getInstance().get(Calendar.YEAR) + " PIHPS Nasional", copyright.getText().toString());
        // The daily job is already scheduled before the permission answer.
        assertEquals(ReferenceUpdater.TAG, GooglePlayDriver.getScheduledJobs(app).get(0).getTag());

        AppDriver.answerPermissions(launcher, true);
        Activity next = AppDriver.next(launcher);

        assertTrue(next instanceof DefaultLocationActivity);
        // The launcher finishes once it has started the next screen.
        assertTrue(launcher.isFinishing());
        // each of the four responses reached its own parser
        LocalDb db = new LocalDb();
        // The counts show that the provinces, markets, commodities and images each reached the
        // store.
        assertEquals(6, db.getAllProvicesData().size());
        assertEquals(2, db.getAllMarketDataByIdKab("102").size());
        assertEquals(10, db.getAllCommodity().size());
        assertEquals(10, db.getCommodityImage().size());
        assertEquals("2026-12-11", PrefManager.getDataStringFromSP(app, "latest_date"));
    }

    @Test
    public void laterLaunchTheSameDayOpensTheLandingPageWithoutTheNetwork() throws Exception {
        AppDriver.landing();

        // Launching offline shows that the stored data suffices without the network.
        Activity landing = AppDriver.offline(() -> AppDriver.next(AppDriver.launch()));
        assertTrue(landing instanceof LandingPageActivity);
        assertEquals("Pasar Induk Lambaro", ((TextView) landing.findViewById(R.id.m_txt_market)).getText().toString());
        assertEquals(6, new LocalDb().getAllProvicesData().size());
    }

    @Test
    public void dueUpdateDownloadsAgainAndANewVersionAlsoForgetsTheLocation() throws Exception {
        AppDriver.landing();

        // a day later: the references are fetched again, the location stays
        PrefManager.setDataStringToSP(app, "update_ref", "2000-01-01");
        // An old update_ref makes the update due, and the emptied latest_date shows the download
        // refilled it.
        PrefManager.setDataStringToSP(app, "latest_date", "");
        assertTrue(AppDriver.next(AppDriver.launch()) instanceof LandingPageActivity);
        assertEquals("2026-12-11", PrefManager.getDataStringFromSP(app, "latest_date"));

        // another version: the store is wiped before the download, the location with it
        PrefManager.setDataStringToSP(app, "version_merge", "3.0.3");
        assertTrue(AppDriver.next(AppDriver.launch()) instanceof DefaultLocationActivity);
        assertNull(new LocalDb().getLocation());
        assertEquals(6, new LocalDb().getAllProvicesData().size());
    }

    @Test
    public void failedDownloadStaysAndIsTriedAgainOnTheNextLaunch() throws Exception {
        Activity launcher = AppDriver.offline(() -> {
            Activity launching = AppDriver.launch();
            AppDriver.answerPermissions(launching, true);
            return launching;
        });
        // The offline download fails with the connection-error toast.
        AppDriver.waitFor(() -> "Kesalahan sambungan".equals(ShadowToast.getTextOfLatestToast()));
        // No screen was started and the launcher stays open, so the user can retry.
        assertNull(shadowOf(launcher).getNextStartedActivity());
        assertFalse(launcher.isFinishing());

        // Back online, a fresh launch completes the download and opens the default-location
        // screen.
        assertTrue(AppDriver.next(AppDriver.launch()) instanceof DefaultLocationActivity);
        assertEquals(6, new LocalDb().getAllProvicesData().size());
    }

    @Test
    public void deniedPermissionShowsTheToastAndStays() throws Exception {
        Activity launcher = AppDriver.launch();
        AppDriver.answerPermissions(launcher, false);
        AppDriver.waitFor(() -> true);

        assertEquals("Izin ditolak, tidak dapat masuk.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(launcher).getNextStartedActivity());
        assertFalse(launcher.isFinishing());
        // The empty latest_date shows that no download ran after the denial.
        assertEquals("", PrefManager.getDataStringFromSP(app, "latest_date"));
        // the daily job is scheduled before the permission is asked
        assertEquals(1, GooglePlayDriver.getScheduledJobs(app).size());
    }
}
