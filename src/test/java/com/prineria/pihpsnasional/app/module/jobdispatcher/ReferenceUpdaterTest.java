package com.prineria.pihpsnasional.app.module.jobdispatcher;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.prineria.pihpsnasional.AppDriver;
import com.prineria.pihpsnasional.data.module.common.Location;
import com.prineria.pihpsnasional.domain.repository.db.LocalDb;
import com.prineria.pihpsnasional.domain.repository.preference.PrefManager;
import com.prineria.pihpsnasional.shared.utils.DateUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ReferenceUpdaterTest {

    @Test
    public void theDailyJobRemindsOfTheSavedMarketAndRefreshesEachReference() throws Exception {
        AppDriver.startServer();
        Context app = RuntimeEnvironment.getApplication();
        Location location = new Location();
        location.setMarketName("Pasar Johar");
        new LocalDb().setLocation(location);

        // the dispatcher starts the scheduled job's service with its tag
        Robolectric.buildService(ReferenceUpdater.class,
                new Intent(app, ReferenceUpdater.class).putExtra("tag", ReferenceUpdater.TAG)).create().startCommand(0, 1);
        AppDriver.waitFor(() -> DateUtils.getTodayDate().equals(PrefManager.getDataStringFromSP(app, "update_ref")));

        Notification reminder = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(0);
        assertEquals("Pantau terus harga pangan di Pasar Johar untuk hari ini.",
                reminder.extras.getString(Notification.EXTRA_TEXT));
        // each of the four responses reached its own parser
        LocalDb db = new LocalDb();
        assertEquals(6, db.getAllProvicesData().size());
        assertEquals(3, db.getAllMarketDataByIdKab("1301").size());
        assertEquals(10, db.getAllCommodity().size());
        assertEquals(10, db.getCommodityImage().size());
        assertEquals("2026-12-11", PrefManager.getDataStringFromSP(app, "latest_date"));
    }
}
