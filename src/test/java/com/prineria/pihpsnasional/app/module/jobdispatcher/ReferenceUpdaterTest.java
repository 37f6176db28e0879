/*
 * Runs the daily reference job by letting GooglePlayDriver release jobs that are due after a given
 * number of seconds. The service intent that results is built and started with Robolectric. The
 * test then waits until the local store has filled. Each test empties the store first, so the
 * counts afterwards show only what the job wrote. The cases cover the reminder for a saved market,
 * no reminder without one, an error answer for a single call, and rescheduling after an offline
 * fetch.
 */
package com.prineria.pihpsnasional.app.module.jobdispatcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;

import com.firebase.jobdispatcher.GooglePlayDriver;
import com.prineria.pihpsnasional.AppDriver;
import com.prineria.pihpsnasional.app.module.launcher.LauncherActivity;
import com.prineria.pihpsnasional.domain.repository.db.LocalDb;
import com.prineria.pihpsnasional.domain.repository.preference.PrefManager;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/** The daily job that the launcher schedules, run as the scheduler runs it. */
@RunWith(RobolectricTestRunner.class)
public class ReferenceUpdaterTest {
    /**
     * One hour in seconds, the unit passed to runDueJobs below.
     */
    private static final int HOUR = (int) TimeUnit.HOURS.toSeconds(1);

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Read from the application so that the notifications the job posts can be inspected.
     */
    private final NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

    @Test
    public void remindsOfTheSavedMarketAndRefreshesTheStore() throws Exception {
        // Opening the landing page first leaves a saved market, which the reminder text below
        // names.
        AppDriver.landing();
        LocalDb db = emptyStore();
        // Google Play services reaches the job's service through this action.
        Intent execute = new Intent("com.firebase.jobdispatcher.ACTION_EXECUTE").setPackage(app.getPackageName());
        // The manifest must route this action to ReferenceUpdater, or the scheduler's intent would
        // reach no service.
        assertEquals(ReferenceUpdater.class.getName(), app.getPackageManager().resolveService(execute, 0).serviceInfo.name);

        // No service starts one second before 23 hours, and one starts at exactly 23 hours, which
        // pins the start of the job's window.
        GooglePlayDriver.runDueJobs(app, 23 * HOUR - 1);
        assertNull(shadowOf(app).getNextStartedService());
        GooglePlayDriver.runDueJobs(app, 23 * HOUR);
        Service job = startService(shadowOf(app).getNextStartedService());
        // the job's service runs until the references have come
        assertFalse(shadowOf(job).isStoppedBySelf());

        // Commodity images are awaited first, then the service stopping itself, which marks the
        // end of the job.
        AppDriver.waitFor(() -> db.getCommodityImage().size() == 10);
        AppDriver.waitFor(() -> shadowOf(job).isStoppedBySelf());
        // A successful run leaves nothing scheduled again.
        assertTrue(GooglePlayDriver.getScheduledJobs(app).isEmpty());
        assertEquals(6, db.getAllProvicesData().size());
        assertEquals("Pasar Induk Lambaro", db.getAllMarketDataByIdKab("102").get(0).getName());
        assertEquals(10, db.getAllCommodity().size());
        assertEquals("2026-12-11", PrefManager.getDataStringFromSP(app, "latest_date"));

        // The reminder is posted with notification id 0.
        Notification reminder = shadowOf(notifications).getNotification(0);
        assertEquals("Pantau terus harga pangan di Pasar Induk Lambaro untuk hari ini.",
                reminder.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // Sending the reminder's content intent starts the launcher.
        reminder.contentIntent.send();
        assertTrue(AppDriver.start(shadowOf(app).getNextStartedActivity()) instanceof LauncherActivity);
    }

    @Test
    public void withoutASavedLocationOnlyRefreshes() throws Exception {
        AppDriver.defaultLocation();
        LocalDb db = emptyStore();

        GooglePlayDriver.runDueJobs(app, 24 * HOUR);
        startService(shadowOf(app).getNextStartedService());

        AppDriver.waitFor(() -> db.getCommodityImage().size() == 10);
        assertEquals(6, db.getAllProvicesData().size());
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());
    }

    @Test
    public void aBadAnswerLeavesItsTableAndTheOthersStillArrive() throws Exception {
        AppDriver.defaultLocation();
        LocalDb db = emptyStore();
        String service = System.getProperty("pihps.service");
        // Only the references call answers with status "error".
        HttpServer server = AppDriver.answering(service, "json.references", 200, "{\"status\":\"error\"}");
        try {
            GooglePlayDriver.runDueJobs(app, 24 * HOUR);
            startService(shadowOf(app).getNextStartedService());

            AppDriver.waitFor(() -> db.getCommodityImage().size() == 10);
            // The province table stays empty, while commodities, images and latest_date still
            // arrive from the other calls.
            assertEquals(0, db.getAllProvicesData().size());
            assertEquals(10, db.getAllCommodity().size());
            assertEquals("2026-12-11", PrefManager.getDataStringFromSP(app, "latest_date"));
        } finally {
            System.setProperty("pihps.service", service);
            server.stop(0);
        }
    }

    @Test
    public void aFetchThatFailsIsScheduledAgain() throws Exception {
        AppDriver.defaultLocation();
        GooglePlayDriver.runDueJobs(app, 24 * HOUR);
        // The service is started offline, so the fetch fails.
        Service job = AppDriver.offline(() -> startService(shadowOf(app).getNextStartedService()));

        AppDriver.waitFor(() -> shadowOf(job).isStoppedBySelf());
        // The failed run leaves one job scheduled under ReferenceUpdater's tag.
        assertEquals(ReferenceUpdater.TAG, GooglePlayDriver.getScheduledJobs(app).get(0).getTag());
    }

    /** Empties what the job fills, keeping the saved location. */
    private LocalDb emptyStore() {
        LocalDb db = new LocalDb();
        db.deleteLocationReferences();
        db.setRefCommodity(new ArrayList<>());
        db.deleteAllCommodityImage();
        // Clearing latest_date lets the later check show that the job wrote it.
        PrefManager.setDataStringToSP(app, "latest_date", "");
        return db;
    }

    /** Android starts the service that the scheduler asked for. */
    private static Service startService(Intent intent) throws Exception {
        // Loads the class named by the intent's component, which must be a Service subclass, then
        // creates it and delivers one start command with flags 0 and start id 1.
        Class<? extends Service> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Service.class);
        return Robolectric.buildService(type, intent).create().startCommand(0, 1).get();
    }
}
