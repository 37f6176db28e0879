package com.prineria.pihpsnasional;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowListPopupWindow;
import org.robolectric.shadows.ShadowPackageManager;

import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.time.Duration;
import java.util.concurrent.Callable;
import java.util.ArrayList;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

import server.PriceApiServer;

/**
 * Drives the app as Android and its user would, for the tests and the start: the price server
 * stand-in for the whole JVM, the launcher intent from the manifest, the permission dialog,
 * and each activity that a screen starts.
 */
public final class AppDriver {
    private static PriceApiServer server;

    public static void startServer() throws Exception {
        if (server == null) {
            server = PriceApiServer.start(0);
            System.setProperty("pihps.service", server.url());
            System.setProperty("pihps.images", server.url());
        }
    }

    /** Runs the steps with the app pointed at an address where no server answers. */
    public static <T> T offline(Callable<T> steps) throws Exception {
        startServer();
        System.setProperty("pihps.service", "http://localhost:1/");
        try {
            return steps.call();
        } finally {
            System.setProperty("pihps.service", server.url());
        }
    }

    /**
     * Runs the main looper until the condition holds; the network answers on other threads, and
     * the main looper's clock moves on as real time does, for messages posted with a delay.
     */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        shadowOf(Looper.getMainLooper()).idle();
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    /** The launcher activity of the manifest, started as the home screen starts it. */
    public static Activity launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        return start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    public static Activity start(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The user's answer to the permission dialog that the activity opened. */
    public static void answerPermissions(Activity activity, boolean grant) {
        // Android's permission dialog is an activity that the request started.
        shadowOf(activity).getNextStartedActivity();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        int[] results = new int[request.requestedPermissions.length];
        for (int i = 0; i < results.length; i++) {
            results[i] = grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        }
        if (grant) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
    }

    /** Waits for the activity to start another one; the intent it started. */
    public static Intent started(Activity from) {
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        return started[0];
    }

    /** Waits for the activity to start another one, and starts it. */
    public static Activity next(Activity from) throws Exception {
        return start(started(from));
    }

    /** The app's first start up to the default-location screen: launcher, storage permission granted. */
    public static Activity defaultLocation() throws Exception {
        startServer();
        Activity launcher = launch();
        answerPermissions(launcher, true);
        return next(launcher);
    }

    /** The app's first start up to the landing page, the first default location saved. */
    public static Activity landing() throws Exception {
        return next(click(defaultLocation(), R.id.btn_simpan));
    }

    /** Opens the landing page's drawer and taps the item with the title; the screen it starts. */
    public static Activity fromDrawer(Activity landing, String title) throws Exception {
        ((DrawerLayout) landing.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START);
        ArrayList<View> found = new ArrayList<>();
        waitFor(() -> {
            landing.findViewById(R.id.nav_view).findViewsWithText(found, title, View.FIND_VIEWS_WITH_TEXT);
            return !found.isEmpty();
        });
        ((View) found.get(0).getParent()).performClick();
        return next(landing);
    }

    /** A tap; the idle after it lets ButterKnife's click debouncing take the next tap (also in later tests). */
    public static Activity click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The user taps the spinner, then an entry of its drop-down list. */
    public static void choose(Activity activity, int spinnerId, int position) {
        AutoCompleteTextView spinner = activity.findViewById(spinnerId);
        // The spinner takes a touch of 200 ms or more for no tap; a slow first run can take that long.
        for (int i = 0; i < 3 && !spinner.isPopupShowing(); i++) {
            long t = SystemClock.uptimeMillis();
            spinner.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
            spinner.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 1, 1, 0));
        }
        ListView list = ShadowListPopupWindow.getLatestListPopupWindow().getListView();
        waitFor(() -> list.getChildCount() > position);
        list.performItemClick(list.getChildAt(position), position, position);
        waitFor(() -> true);
    }

    /** Taps the screen's date, picks a day (month from 0) in the dialog and presses OK; returns the day it opened at. */
    public static String pickDate(Activity activity, int year, int month, int day) {
        activity.findViewById(R.id.m_layout_date).performClick();
        waitFor(() -> activity.getFragmentManager().findFragmentByTag("Datepickerdialog") != null);
        DatePickerDialog picker = (DatePickerDialog) activity.getFragmentManager().findFragmentByTag("Datepickerdialog");
        String shown = picker.getSelectedDay().getYear() + "-" + picker.getSelectedDay().getMonth() + "-" + picker.getSelectedDay().getDay();
        picker.onDayOfMonthSelected(year, month, day);
        picker.getDialog().findViewById(R.id.mdtp_ok).performClick();
        return shown;
    }

    /** The text of the activity's TextView. */
    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The text of the view's TextView. */
    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The list of the tab that the pager shows. */
    public static RecyclerView page(Activity activity) {
        for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (f.getUserVisibleHint() && f.getView() != null) return (RecyclerView) f.getView();
        }
        return null;
    }

    /** The trend that the row's icon shows: up, down, still or none. */
    public static String trend(View row, int id) {
        int icon = shadowOf(((ImageView) row.findViewById(id)).getDrawable()).getCreatedFromResId();
        return icon == R.drawable.ic_harga_naik ? "up" : icon == R.drawable.ic_harga_turun ? "down" : icon == R.drawable.ic_harga_tetap ? "still" : "none";
    }

    /** The "result" of the price server's own answer to the URL. */
    public static JSONObject result(String url) throws Exception {
        return new JSONObject(new Scanner(new URL(url).openStream(), "UTF-8").useDelimiter("\\A").next()).getJSONObject("result");
    }

    /** An app that views links of the scheme; from then on a link that no app handles fails to start. */
    public static void install(String scheme) {
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        ComponentName viewer = new ComponentName("viewer." + scheme, "viewer.View");
        pm.addActivityIfNotPresent(viewer);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme(scheme);
        pm.addIntentFilterForActivity(viewer, filter);
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
    }

    /** Points the app at a server that passes every call on to the service but the task's, which it answers with the status and body. */
    public static HttpServer answering(String service, String task, int status, String answer) throws Exception {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", ex -> {
            String call = ex.getRequestURI().toString().substring(1);
            byte[] body;
            int code = 200;
            if (call.contains("task=" + task)) {
                body = answer.getBytes();
                code = status;
            } else {
                try (InputStream in = new URL(service + call).openStream()) {
                    body = in.readAllBytes();
                }
            }
            ex.sendResponseHeaders(code, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        http.start();
        System.setProperty("pihps.service", "http://127.0.0.1:" + http.getAddress().getPort() + "/");
        return http;
    }
}
