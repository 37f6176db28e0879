package com.prineria.pihpsnasional.app.ui.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import com.prineria.pihpsnasional.AppDriver;
import com.prineria.pihpsnasional.R;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;

/** The update screen that the landing page opens when the server says a newer version is out. */
@RunWith(RobolectricTestRunner.class)
public class AppUpdateActivityTest {

    @Test
    public void updateButtonOpensTheStoreApp() throws Exception {
        AppDriver.startServer();
        String service = System.getProperty("pihps.service");
        HttpServer outdated = outdated(service);
        try {
            Activity launcher = AppDriver.launch();
            AppDriver.answerPermissions(launcher, true);
            Activity location = AppDriver.next(launcher);
            Activity landing = AppDriver.next(click(location, R.id.btn_simpan));
            Activity update = AppDriver.next(landing);
            assertTrue(update instanceof AppUpdateActivity);

            install("market");
            Intent store = shadowOf(click(update, R.id.m_btn_update)).getNextStartedActivity();

            assertEquals(Intent.ACTION_VIEW, store.getAction());
            assertEquals("market://details?id=com.prineria.pihpsnasional", store.getDataString());
        } finally {
            System.setProperty("pihps.service", service);
            outdated.stop(0);
        }
    }

    @Test
    public void updateButtonOpensTheWebStoreWhenNoAppHandlesMarketLinks() throws Exception {
        install("https");
        Activity update = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), AppUpdateActivity.class));
        Intent store = shadowOf(click(update, R.id.m_btn_update)).getNextStartedActivity();

        assertEquals("https://play.google.com/store/apps/details?id=com.prineria.pihpsnasional", store.getDataString());
    }

    /**
     * Points the app at a server that passes every call on to the price server except the version
     * check, which it answers with "this version is out of date".
     */
    private static HttpServer outdated(String service) throws Exception {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", ex -> {
            String call = ex.getRequestURI().toString().substring(1);
            byte[] body;
            if (call.contains("task=json.checkVersion")) {
                body = "{\"status\":\"success\",\"result\":false}".getBytes();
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

    /** A tap; the idle after it lets ButterKnife's click debouncing take the next tap (also in later tests). */
    private static Activity click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** An app that views links of the scheme; from then on a link that no app handles fails to start. */
    private static void install(String scheme) {
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        ComponentName viewer = new ComponentName("viewer." + scheme, "viewer.View");
        pm.addActivityIfNotPresent(viewer);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme(scheme);
        pm.addIntentFilterForActivity(viewer, filter);
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
    }
}
