/*
 * Robolectric tests of the update screen. Two tests put up a second server answering
 * json.checkVersion: once with result false, which makes the landing page start AppUpdateActivity,
 * and once with a 500, which must give a toast and start nothing. Each of these restores the
 * service address and stops that server in finally. The update button must open a market link when
 * an app handles it, and the web store URL when only https links are handled.
 */
package com.prineria.pihpsnasional.app.ui.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.prineria.pihpsnasional.AppDriver;
import com.prineria.pihpsnasional.R;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The update screen that the landing page opens when the server says a newer version is out. */
@RunWith(RobolectricTestRunner.class)
public class AppUpdateActivityTest {

    @Test
    public void updateButtonOpensTheStoreApp() throws Exception {
        // The usual server is started before its address is saved.
        AppDriver.startServer();
        String service = System.getProperty("pihps.service");
        HttpServer outdated = AppDriver.answering(service, "json.checkVersion", 200, "{\"status\":\"success\",\"result\":false}");
        try {
            Activity landing = AppDriver.landing();
            Activity update = AppDriver.next(landing);
            assertTrue(update instanceof AppUpdateActivity);

            AppDriver.install("market");
            // The click returns the update activity, whose shadow gives the next Intent it
            // started.
            Intent store = shadowOf(AppDriver.click(update, R.id.m_btn_update)).getNextStartedActivity();

            assertEquals(Intent.ACTION_VIEW, store.getAction());
            assertEquals("market://details?id=com.prineria.pihpsnasional", store.getDataString());
        } finally {
            System.setProperty("pihps.service", service);
            outdated.stop(0);
        }
    }

    @Test
    public void serverErrorOnTheUpdateCheckIsToasted() throws Exception {
        AppDriver.startServer();
        String service = System.getProperty("pihps.service");
        HttpServer failing = AppDriver.answering(service, "json.checkVersion", 500, "Internal Server Error");
        try {
            Activity landing = AppDriver.landing();
            AppDriver.waitFor(() -> "Internal server error.".equals(ShadowToast.getTextOfLatestToast()));
            // Nothing follows the landing page, not even the update screen.
            assertNull(shadowOf(landing).getNextStartedActivity());
        } finally {
            System.setProperty("pihps.service", service);
            failing.stop(0);
        }
    }

    @Test
    public void updateButtonOpensTheWebStoreWhenNoAppHandlesMarketLinks() throws Exception {
        AppDriver.install("https");
        // Started straight from an Intent, without passing through the landing page.
        Activity update = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), AppUpdateActivity.class));
        Intent store = shadowOf(AppDriver.click(update, R.id.m_btn_update)).getNextStartedActivity();

        assertEquals("https://play.google.com/store/apps/details?id=com.prineria.pihpsnasional", store.getDataString());
    }
}
