package com.prineria.pihpsnasional.app.module.jobdispatcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.firebase.jobdispatcher.GooglePlayDriver;
import com.prineria.pihpsnasional.AppDriver;
import com.prineria.pihpsnasional.R;
import com.prineria.pihpsnasional.app.module.launcher.LauncherActivity;
import com.prineria.pihpsnasional.domain.repository.db.LocalDb;
import com.prineria.pihpsnasional.domain.repository.preference.PrefManager;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/** The daily job that the launcher schedules, run as the scheduler runs it. */
@RunWith(RobolectricTestRunner.class)
public class ReferenceUpdaterTest {
    private static final int HOUR = (int) TimeUnit.HOURS.toSeconds(1);

    private final Application app = RuntimeEnvironment.getApplication();
    private final NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

    @Test
    public void remindsOfTheSavedMarketAndRefreshesTheStore() throws Exception {
        Activity location = firstStart();
        location.findViewById(R.id.btn_simpan).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AppDriver.next(location);
        LocalDb db = emptyStore();

        GooglePlayDriver.runDueJobs(app, 23 * HOUR - 1);
        assertNull(shadowOf(app).getNextStartedService());
        GooglePlayDriver.runDueJobs(app, 23 * HOUR);
        startService(shadowOf(app).getNextStartedService());

        AppDriver.waitFor(() -> db.getCommodityImage().size() == 10);
        assertEquals(6, db.getAllProvicesData().size());
        assertEquals("Pasar Induk Lambaro", db.getAllMarketDataByIdKab("102").get(0).getName());
        assertEquals(10, db.getAllCommodity().size());
        assertEquals("2026-12-11", PrefManager.getDataStringFromSP(app, "latest_date"));

        Notification reminder = shadowOf(notifications).getNotification(0);
        assertEquals("Pantau terus harga pangan di Pasar Induk Lambaro untuk hari ini.",
                reminder.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        reminder.contentIntent.send();
        assertTrue(AppDriver.start(shadowOf(app).getNextStartedActivity()) instanceof LauncherActivity);
    }

    @Test
    public void withoutASavedLocationOnlyRefreshes() throws Exception {
        firstStart();
        LocalDb db = emptyStore();

        GooglePlayDriver.runDueJobs(app, 24 * HOUR);
        startService(shadowOf(app).getNextStartedService());

        AppDriver.waitFor(() -> db.getCommodityImage().size() == 10);
        assertEquals(6, db.getAllProvicesData().size());
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());
    }

    @Test
    public void aBadAnswerLeavesItsTableAndTheOthersStillArrive() throws Exception {
        firstStart();
        LocalDb db = emptyStore();
        String service = System.getProperty("pihps.service");
        HttpServer server = answering(service, "json.references", "{\"status\":\"error\"}");
        try {
            GooglePlayDriver.runDueJobs(app, 24 * HOUR);
            startService(shadowOf(app).getNextStartedService());

            AppDriver.waitFor(() -> db.getCommodityImage().size() == 10);
            assertEquals(0, db.getAllProvicesData().size());
            assertEquals(10, db.getAllCommodity().size());
            assertEquals("2026-12-11", PrefManager.getDataStringFromSP(app, "latest_date"));
        } finally {
            System.setProperty("pihps.service", service);
            server.stop(0);
        }
    }

    /** The app's first start, up to the location screen; the launcher has scheduled the job and downloaded the references. */
    private static Activity firstStart() throws Exception {
        AppDriver.startServer();
        Activity launcher = AppDriver.launch();
        AppDriver.answerPermissions(launcher, true);
        return AppDriver.next(launcher);
    }

    /** Empties what the job fills, keeping the saved location. */
    private LocalDb emptyStore() {
        LocalDb db = new LocalDb();
        db.deleteLocationReferences();
        db.setRefCommodity(new ArrayList<>());
        db.deleteAllCommodityImage();
        PrefManager.setDataStringToSP(app, "latest_date", "");
        return db;
    }

    /** Android starts the service that the scheduler asked for. */
    private static void startService(Intent intent) throws Exception {
        Class<? extends Service> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Service.class);
        Robolectric.buildService(type, intent).create().startCommand(0, 1);
    }

    /** Points the app at a server that passes every call on to the price server except the task, which it answers with the body. */
    private static HttpServer answering(String service, String task, String answer) throws Exception {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", ex -> {
            String call = ex.getRequestURI().toString().substring(1);
            byte[] body;
            if (call.contains("task=" + task)) {
                body = answer.getBytes();
            } else {
                try (InputStream in = new URL(service + call).openStream()) {
                    body = in.readAllBytes();
                }
            }
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        http.start();
        System.setProperty("pihps.service", "http://127.0.0.1:" + http.getAddress().getPort() + "/");
        return http;
    }
}
