/*
 * Robolectric tests that open the other menu the way a user does, from the landing page's
 * navigation drawer, click one of its rows through AppDriver, and check either the activity that
 * follows or the view Intent the click started. The rating row is checked twice: with an app
 * installed for market links it must use the market URL, and with only https links handled it must
 * fall back to the web store URL.
 */
package com.prineria.pihpsnasional.app.module.othermenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.widget.TextView;

import com.prineria.pihpsnasional.AppDriver;
import com.prineria.pihpsnasional.R;
import com.prineria.pihpsnasional.app.ui.page.AboutActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The other menu, opened from the landing page's drawer, and its rows. */
@RunWith(RobolectricTestRunner.class)
public class OtherMenuActivityTest {

    @Test
    public void aboutOpensTheAboutPage() throws Exception {
        Activity about = AppDriver.next(AppDriver.click(otherMenu(), R.id.m_menu_about));

        assertTrue(about instanceof AboutActivity);
        assertEquals("Tentang Aplikasi", ((TextView) about.findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void ratingOpensTheStoreApp() throws Exception {
        Activity menu = otherMenu();
        // A handler for market links is installed after the menu is open, just before the click
        // whose Intent is checked.
        AppDriver.install("market");
        Intent store = shadowOf(AppDriver.click(menu, R.id.m_menu_rating)).getNextStartedActivity();

        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.prineria.pihpsnasional", store.getDataString());
    }

    @Test
    public void faqOpensItsWebPage() throws Exception {
        Intent faq = shadowOf(AppDriver.click(otherMenu(), R.id.m_menu_faq)).getNextStartedActivity();

        assertEquals(Intent.ACTION_VIEW, faq.getAction());
        assertEquals("http://commodity-prices.example/informasi/faq", faq.getDataString());
    }

    @Test
    public void ratingOpensTheWebStoreWhenNoAppHandlesMarketLinks() throws Exception {
        AppDriver.install("https");
        // Started straight from an Intent, skipping the landing page and the drawer, with only
        // https links handled.
        Activity menu = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), OtherMenuActivity.class));
        Intent store = shadowOf(AppDriver.click(menu, R.id.m_menu_rating)).getNextStartedActivity();

        assertEquals("https://play.google.com/store/apps/details?id=com.prineria.pihpsnasional", store.getDataString());
    }

    /** The user's way to the menu: first start with the first location saved, then the drawer's item. */
    private static Activity otherMenu() throws Exception {
        // The drawer item starts the menu from the landing page, and AppDriver.next returns that
        // started activity.
        Activity landing = AppDriver.landing();
        ((NavigationView) landing.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.action_other, 0);
        return AppDriver.next(landing);
    }
}
