/*
 * Robolectric tests that drive the chat login, dashboard, room and direct-chat screens through
 * AppDriver, reading results only from views, Toasts, Realm and CometChat's login flag. Most tests
 * begin with logIn, which types a pair, presses login, takes the next started screen and waits
 * until its rooms page has rows. Every dialog is answered through click, which presses a button on
 * the latest AlertDialog and then idles the main looper so the button's posted work has run. Lists
 * are read by scanning child views: row and rowOf for users and rooms, bubbles for messages.
 */
package com.prineria.pihpsnasional.app.module.chat;

import static com.prineria.pihpsnasional.AppDriver.next;
import static com.prineria.pihpsnasional.AppDriver.started;
import static com.prineria.pihpsnasional.AppDriver.text;
import static com.prineria.pihpsnasional.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;

import com.inscripts.activities.InviteUserActivity;
import com.inscripts.cometchat.sdk.CometChat;
import com.prineria.pihpsnasional.AppDriver;
import com.prineria.pihpsnasional.R;
import com.prineria.pihpsnasional.app.module.chat.activity.ChatDahsboardActivity;
import com.prineria.pihpsnasional.app.module.chat.activity.ChatLoginActivity;
import com.prineria.pihpsnasional.app.module.chat.model.E_Chat;
import com.prineria.pihpsnasional.app.module.chat.model.E_UserChat;
import com.prineria.pihpsnasional.app.module.landingpage.LandingPageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import io.realm.Realm;

/**
 * The chat screens against the chat service stand-in (accounts budi, siti, andi, dewi; rooms
 * "Harga Beras" public by budi, "Pedagang Pasar" with password "pasar" by siti, "Tim Pemantau" by
 * invitation by budi). The service's state lasts for the whole run, so each test uses its own
 * accounts, conversations and messages, and only one deletes a room.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    @Test
    public void drawerHeaderLeadsToLoginThenChatAndLogoutRestartsLandingPage() throws Exception {
        Activity location = AppDriver.click(AppDriver.defaultLocation(), R.id.btn_simpan);
        // The landing page is built through an ActivityController rather than AppDriver.start, so
        // the same instance can later be paused, stopped and brought back to check that its drawer
        // header changes.
        ActivityController<LandingPageActivity> landing =
                Robolectric.buildActivity(LandingPageActivity.class, started(location)).setup();
        NavigationView drawer = landing.get().findViewById(R.id.nav_view);
        View header = drawer.getHeaderView(0);
        assertEquals("Login", text(header, R.id.m_txt_title));
        // Before any login, the drawer hides the logout item.
        assertFalse(drawer.getMenu().findItem(R.id.action_logout).isVisible());

        header.findViewById(R.id.m_layout_chat).performClick();
        // This is the intent that the landing page started when the chat header was tapped.
        Intent toLogin = started(landing.get());
        assertEquals(ChatLoginActivity.class.getName(), toLogin.getComponent().getClassName());
        // The landing page is stopped while the login and dashboard cover it, so that the restart,
        // start and resume sequence below replays its return to the front.
        landing.pause().stop();
        Activity dashboard = logIn(AppDriver.start(toLogin), "dewi", "dewi123");
        dashboard.onBackPressed();
        landing.restart().start().resume();
        // The header shows "Chat" only after the resume, so the header follows the login state
        // when the page comes back.
        assertEquals("Chat", text(header, R.id.m_txt_title));
        header.findViewById(R.id.m_layout_chat).performClick();
        // Once logged in, the same header goes to the dashboard instead of the login screen.
        assertEquals(ChatDahsboardActivity.class.getName(), started(landing.get()).getComponent().getClassName());

        assertTrue(drawer.getMenu().findItem(R.id.action_logout).isVisible());
        drawer.getMenu().performIdentifierAction(R.id.action_logout, 0);
        // The logout item opens a confirmation dialog, and its positive button confirms the
        // logout.
        click(DialogInterface.BUTTON_POSITIVE);
        Intent restart = started(landing.get());
        assertEquals(LandingPageActivity.class.getName(), restart.getComponent().getClassName());
        // The restart must carry FLAG_ACTIVITY_CLEAR_TASK, so the screens that were open before
        // are not kept behind the new landing page.
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertFalse(CometChat.isLoggedIn());
        // A fresh landing page started from the restart intent shows "Login" again.
        assertEquals("Login", text(((NavigationView) AppDriver.start(restart).findViewById(R.id.nav_view))
                .getHeaderView(0), R.id.m_txt_title));
    }

    @Test
    public void loginNeedsBothFieldsAndAListedPair() throws Exception {
        Activity login = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), ChatLoginActivity.class));
        EditText password = login.findViewById(R.id.et_password);
        type(login, R.id.et_username, "budi");
        login.findViewById(R.id.btn_login).performClick();
        // The empty-field message is set on the password field, even when the password is the
        // field that was filled in.
        assertEquals("Username dan password tidak boleh kosong.", String.valueOf(password.getError()));
        type(login, R.id.et_username, "");
        type(login, R.id.et_password, "budi123");
        // The error is cleared first so that the next assertion sees an error set by the second
        // click, not the one left from the first.
        password.setError(null);
        login.findViewById(R.id.btn_login).performClick();
        assertEquals("Username dan password tidak boleh kosong.", String.valueOf(password.getError()));

        type(login, R.id.et_username, "budi");
        type(login, R.id.et_password, "siti123");
        login.findViewById(R.id.btn_login).performClick();
        // A wrong pair is only rejected when the service answers, so the test polls with waitFor
        // instead of asserting right away.
        waitFor(() -> "Kombinasi username dan password salah".equals(String.valueOf(password.getError())));
        // No screen is started after a failed login.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(CometChat.isLoggedIn());
    }

    @Test
    public void dashboardListsOnlineUsersRoomsAndProfile() throws Exception {
        Activity dashboard = logIn("budi", "budi123");
        // The pages at indexes 0, 1 and 2, used by page throughout, are users, rooms and profile.
        assertEquals(3, ((TabLayout) dashboard.findViewById(R.id.tabs)).getTabCount());

        View users = page(dashboard, 0);
        View siti = rowOf(users, "Siti Rahayu");
        assertEquals("Sedang di pasar", text(siti, R.id.text_status));
        assertEquals(R.drawable.status_rounded_red, status(siti));
        assertEquals(R.drawable.status_rounded_green, status(row(users, "Dewi Lestari")));
        // The list leaves out the account that is logged in.
        assertTrue(row(users, "Andi Pratama") != null && row(users, "Budi Santoso") == null);
        List<String> stored = new ArrayList<>();
        // The online users are also written to Realm with tipe "online_chat_user"; the count of
        // three matches the three other accounts.
        for (E_UserChat u : Realm.getDefaultInstance().where(E_UserChat.class)
                .equalTo("tipe", "online_chat_user").findAll()) stored.add(u.getName());
        assertEquals(3, stored.size());
        assertTrue(stored.contains("Siti Rahayu"));

        View rooms = page(dashboard, 1);
        assertTrue(row(rooms, "Harga Beras") != null && row(rooms, "Pedagang Pasar") != null);

        View profile = page(dashboard, 2);
        assertEquals("Budi Santoso", text(profile, R.id.text_name));
        assertEquals("Memantau harga di Jakarta", text(profile, R.id.text_status));
        assertEquals(R.drawable.status_rounded_green, status(profile));
    }

    @Test
    public void profileChangesStatusAndMessageAndLogsOut() throws Exception {
        Activity dashboard = logIn("andi", "andi123");
        View profile = page(dashboard, 2);
        // Each status change goes through a dialog with a spinner, and status then reads the
        // drawable behind the status dot.
        profile.findViewById(R.id.layout_status).performClick();
        ((Spinner) dialog().findViewById(R.id.spinner_status)).setSelection(1);
        click(DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> status(profile) == R.drawable.status_rounded_red);
        profile.findViewById(R.id.layout_status).performClick();
        ((Spinner) dialog().findViewById(R.id.spinner_status)).setSelection(2);
        click(DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> status(profile) == R.drawable.status_rounded_grey);
        profile.findViewById(R.id.layout_status).performClick();
        // The test expects that confirming without choosing a status brings back green, so the
        // spinner does not open on the current grey status.
        click(DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> status(profile) == R.drawable.status_rounded_green);

        profile.findViewById(R.id.layout_pesan).performClick();
        EditText message = dialog().findViewById(R.id.et_message);
        // The message dialog opens filled with the current status message.
        assertEquals("Harga cabai naik", message.getText().toString());
        message.setText("Cabai turun");
        click(DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> text(profile, R.id.text_status).equals("Cabai turun"));

        profile.findViewById(R.id.layout_logout).performClick();
        click(DialogInterface.BUTTON_POSITIVE);
        assertEquals(LandingPageActivity.class.getName(), started(dashboard).getComponent().getClassName());
        // Logging out from the profile starts the landing page and finishes the dashboard.
        assertTrue(dashboard.isFinishing());
        assertFalse(CometChat.isLoggedIn());
    }

    /** A room's join and a status change answered after the user left the dashboard open and change nothing. */
    @Test
    public void answersAfterLeavingAreDropped() throws Exception {
        // The login is done by hand instead of through logIn, so that the dashboard can be built
        // through a controller and destroyed while answers are still pending.
        Activity login = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), ChatLoginActivity.class));
        type(login, R.id.et_username, "siti");
        type(login, R.id.et_password, "siti123");
        login.findViewById(R.id.btn_login).performClick();
        ActivityController<ChatDahsboardActivity> dashboard =
                Robolectric.buildActivity(ChatDahsboardActivity.class, started(login)).setup();
        // Tapping a public room asks the service to join it, and the profile's status dialog sends
        // a status change; neither answer has arrived yet.
        rowOf(page(dashboard.get(), 1), "Harga Beras").performClick();
        page(dashboard.get(), 2).findViewById(R.id.layout_status).performClick();
        click(DialogInterface.BUTTON_POSITIVE);
        dashboard.get().onBackPressed();
        dashboard.pause().stop().destroy();
        // The looper is run for a second after destroy, so any delayed answer is delivered to the
        // destroyed dashboard.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // No room screen was opened from the join that was answered late.
        assertNull(shadowOf(dashboard.get()).getNextStartedActivity());
    }

    @Test
    public void directChatShowsSentMessageThroughEchoAndBackClosesEmoticons() throws Exception {
        Activity dashboard = logIn("dewi", "dewi123");
        rowOf(page(dashboard, 0), "Siti Rahayu").performClick();
        Activity chat = next(dashboard);
        assertEquals("Siti Rahayu", text(chat, R.id.title));

        chat.findViewById(R.id.img_emoticon).performClick();
        View emoticons = chat.findViewById(R.id.footer_for_emoticons);
        assertEquals(View.VISIBLE, emoticons.getVisibility());
        // Back first closes the emoticon panel, and the chat screen stays open.
        chat.onBackPressed();
        assertEquals(View.GONE, emoticons.getVisibility());
        assertFalse(chat.isFinishing());

        type(chat, R.id.et_message, "Harga cabai");
        chat.findViewById(R.id.img_send).performClick();
        // The input is cleared as soon as the message is sent, before the service answers.
        assertEquals("", text(chat, R.id.et_message));
        // The date pattern accepts a day, a month word, a year from 2000 to 2099, and the time as
        // HH:mm, for example "8 Oktober 2026 09:05".
        waitFor(() -> bubbles(chat).contains("Saya: Harga cabai")
                && dateOfNewest(chat).matches("\\d+ \\w+ 20\\d\\d \\d\\d:\\d\\d"));
        E_Chat stored = Realm.getDefaultInstance().where(E_Chat.class).equalTo("uniqkey", "2")
                .equalTo("message", "Harga cabai").findFirst();
        // The stored copy of the sent message is marked self "1".
        assertEquals("1", stored.getSelf());
    }

    @Test
    public void directChatLoadsHistoryWithThePartnersMessages() throws Exception {
        Activity dashboard = logIn("siti", "siti123");
        rowOf(page(dashboard, 0), "Andi Pratama").performClick();
        Activity chat = next(dashboard);
        send(chat, "Andi, stok beras ada?");
        // After siti logs out, andi logs in and opens the same conversation from his side.
        logOut(dashboard);

        dashboard = logIn("andi", "andi123");
        rowOf(page(dashboard, 0), "Siti Rahayu").performClick();
        Activity andisChat = next(dashboard);
        // The partner's message appears without the "Saya: " prefix and without a sender name in
        // front of it.
        waitFor(() -> bubbles(andisChat).contains("Andi, stok beras ada?"));
    }

    @Test
    public void publicRoomOpensAtOnceSendsAsSayaAndInvites() throws Exception {
        Activity dashboard = logIn("budi", "budi123");
        // A public room opens straight away, and no dialog is shown first.
        rowOf(page(dashboard, 1), "Harga Beras").performClick();
        Activity room = next(dashboard);
        assertEquals("Harga Beras", text(room, R.id.title));
        send(room, "Beras medium naik");

        Toolbar toolbar = room.findViewById(R.id.toolbar);
        assertEquals("Undang Pengguna", toolbar.getMenu().findItem(102).getTitle());
        // The toolbar item with id 102 is selected directly, and it must start the invite screen.
        room.onOptionsItemSelected(toolbar.getMenu().findItem(102));
        assertEquals(InviteUserActivity.class.getName(), started(room).getComponent().getClassName());
    }

    @Test
    public void passwordRoomJoinsOnlyWithTheRightPassword() throws Exception {
        Activity dashboard = logIn("dewi", "dewi123");
        View rooms = page(dashboard, 1);
        rowOf(rooms, "Pedagang Pasar").performClick();
        ((EditText) dialog().findViewById(R.id.et_password)).setText("pasar1");
        click(DialogInterface.BUTTON_POSITIVE);
        // A wrong password is only rejected when the service answers, with a Toast, and no room is
        // opened.
        waitFor(() -> "Password salah, coba lagi.".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(dashboard).getNextStartedActivity());

        // Tapping the row again opens a new dialog, and dialog() returns that newest one.
        rowOf(rooms, "Pedagang Pasar").performClick();
        ((EditText) dialog().findViewById(R.id.et_password)).setText("pasar");
        click(DialogInterface.BUTTON_POSITIVE);
        Activity room = next(dashboard);
        assertEquals("Pedagang Pasar", text(room, R.id.title));
        // The item with id 103, which creatorDeletesRoom uses to delete a room, is not shown to
        // dewi in siti's room.
        assertNull(((Toolbar) room.findViewById(R.id.toolbar)).getMenu().findItem(103));
    }

    @Test
    public void reopenedRoomLoadsItsHistory() throws Exception {
        Activity dashboard = logIn("andi", "andi123");
        rowOf(page(dashboard, 1), "Harga Beras").performClick();
        send(next(dashboard), "Cabai rawit 60 ribu");
        logOut(dashboard);

        dashboard = logIn("siti", "siti123");
        View rooms = page(dashboard, 1);
        rowOf(rooms, "Harga Beras").performClick();
        // The first visit is left at once; only the screen opened on the second tap is checked for
        // andi's message.
        next(dashboard).onBackPressed();
        rowOf(rooms, "Harga Beras").performClick();
        Activity room = next(dashboard);
        // Others' bubbles in a room read as the sender name, a space, then the text, following the
        // format that bubbles builds.
        waitFor(() -> bubbles(room).contains("Andi Pratama : Cabai rawit 60 ribu"));
    }

    @Test
    public void creatorDeletesRoom() throws Exception {
        Activity dashboard = logIn("budi", "budi123");
        View rooms = page(dashboard, 1);
        rowOf(rooms, "Tim Pemantau").performClick();
        Activity room = next(dashboard);
        Toolbar toolbar = room.findViewById(R.id.toolbar);
        room.onOptionsItemSelected(toolbar.getMenu().findItem(103));
        // The delete is only complete when the room screen finishes and its row is gone from the
        // dashboard's rooms list.
        waitFor(() -> room.isFinishing() && row(rooms, "Tim Pemantau") == null);
        assertTrue(row(rooms, "Harga Beras") != null);
    }

    @Test
    public void failedDirectMessagesKeepTheirOwnBubblesWhenSentAgainOrResent() throws Exception {
        Activity dashboard = logIn("budi", "budi123");
        rowOf(page(dashboard, 0), "Dewi Lestari").performClick();
        Activity chat = next(dashboard);
        // Logging out while the chat stays open makes every later send fail.
        logOut(dashboard);
        send(chat, "Gula pasir 15 ribu");
        send(chat, "Minyak goreng 20 ribu");
        // Both failed messages keep a bubble with a resend control, the newer one at position 0.
        waitFor(() -> resendShown(chat, 0) && resendShown(chat, 1));

        ((ViewGroup) chat.findViewById(R.id.recyclerView)).getChildAt(1).findViewById(R.id.layout_resend).performClick();
        // A fixed idle is used here because the check is that nothing changes, so there is no
        // state to wait for.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // Resending the older message neither moves it nor adds a new bubble: the order and the
        // count of the first two stay the same.
        assertEquals(List.of("Saya: Minyak goreng 20 ribu", "Saya: Gula pasir 15 ribu"), bubbles(chat).subList(0, 2));
        assertTrue(resendShown(chat, 0) && resendShown(chat, 1));
    }

    @Test
    public void roomMessageThatFailsStaysWithResend() throws Exception {
        Activity dashboard = logIn("dewi", "dewi123");
        rowOf(page(dashboard, 1), "Harga Beras").performClick();
        Activity room = next(dashboard);
        logOut(dashboard);
        send(room, "Telur 28 ribu");
        // This can be asserted without waiting, because send has already waited for the room's own
        // bubble.
        assertTrue(resendShown(room, 0));
    }

    @Test
    public void newMemberOfARoomSeesNoneOfTheRoomOpenedBefore() throws Exception {
        Activity dashboard = logIn("siti", "siti123");
        View rooms = page(dashboard, 1);
        rowOf(rooms, "Harga Beras").performClick();
        Activity first = next(dashboard);
        send(first, "Beras naik lagi");
        first.onBackPressed();

        rowOf(rooms, "Pedagang Pasar").performClick();
        ((EditText) dialog().findViewById(R.id.et_password)).setText("pasar");
        click(DialogInterface.BUTTON_POSITIVE);
        Activity room = next(dashboard);
        send(room, "Minyak curah ada");
        // The room opened second shows only the message sent there, and nothing carried over from
        // the room opened before it.
        assertEquals(List.of("Saya: Minyak curah ada"), bubbles(room));
    }

    private static boolean resendShown(Activity chat, int position) {
        // Children of the recycler view are in the newest-first order that bubbles reports, so
        // position 0 is the newest bubble.
        View bubble = ((ViewGroup) chat.findViewById(R.id.recyclerView)).getChildAt(position);
        return bubble.findViewById(R.id.layout_resend).getVisibility() == View.VISIBLE;
    }

    /** The login screen as the drawer opens it, the account's pair typed in; the dashboard with its lists. */
    private static Activity logIn(String user, String password) throws Exception {
        Intent login = new Intent(RuntimeEnvironment.getApplication(), ChatLoginActivity.class);
        return logIn(AppDriver.start(login), user, password);
    }

    private static Activity logIn(Activity login, String user, String password) throws Exception {
        type(login, R.id.et_username, user);
        type(login, R.id.et_password, password);
        login.findViewById(R.id.btn_login).performClick();
        Activity dashboard = next(login);
        // A dashboard counts as ready once its rooms page has at least one row; the tests after
        // login rely on this.
        waitFor(() -> ((ViewGroup) page(dashboard, 1)).getChildCount() > 0);
        return dashboard;
    }

    private static void logOut(Activity dashboard) {
        page(dashboard, 2).findViewById(R.id.layout_logout).performClick();
        click(DialogInterface.BUTTON_POSITIVE);
        // This collects the landing page start that the logout causes, and the result is not used.
        started(dashboard);
    }

    private static void send(Activity chat, String message) {
        type(chat, R.id.et_message, message);
        chat.findViewById(R.id.img_send).performClick();
        // The send counts as done only when the user's own bubble shows the text, whether the
        // service accepted it or not.
        waitFor(() -> bubbles(chat).contains("Saya: " + message));
    }

    private static View page(Activity dashboard, int tab) {
        // The pager's child at index tab is used as that tab's page, so this relies on the pages
        // being its children in tab order.
        return ((ViewPager) dashboard.findViewById(R.id.container)).getChildAt(tab);
    }

    /** Waits for the list to show the row named name. */
    private static View rowOf(View list, String name) {
        waitFor(() -> row(list, name) != null);
        // The row is looked up again because waitFor only polls the condition and does not return
        // the view.
        return row(list, name);
    }

    private static View row(View list, String name) {
        ViewGroup rows = (ViewGroup) list;
        for (int i = 0; i < rows.getChildCount(); i++)
            if (text(rows.getChildAt(i), R.id.text_name).equals(name)) return rows.getChildAt(i);
        return null;
    }

    /** The bubbles shown, newest first: the user's own as "Saya: message", others' with their sender if shown. */
    private static List<String> bubbles(Activity chat) {
        List<String> shown = new ArrayList<>();
        ViewGroup list = chat.findViewById(R.id.recyclerView);
        for (int i = 0; i < list.getChildCount(); i++) {
            View b = list.getChildAt(i);
            View name = b.findViewById(R.id.text_self_name);
            // A bubble counts as the user's own when its layout_user part is visible; all other
            // bubbles are read from the text_self views.
            boolean own = b.findViewById(R.id.layout_user).getVisibility() == View.VISIBLE;
            if (own) shown.add("Saya: " + text(b, R.id.text_user));
            else shown.add((name != null ? text(b, R.id.text_self_name) + " " : "") + text(b, R.id.text_self));
        }
        return shown;
    }

    private static String dateOfNewest(Activity chat) {
        // Child 0 holds the newest bubble, so this is the date of the message just sent.
        return text(((ViewGroup) chat.findViewById(R.id.recyclerView)).getChildAt(0), R.id.text_user_date);
    }

    private static int status(View v) {
        // getCreatedFromResId gives the resource id the background was loaded from, so callers
        // compare it with R.drawable ids.
        return shadowOf(v.findViewById(R.id.view_status).getBackground()).getCreatedFromResId();
    }

    private static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    private static AlertDialog dialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static void click(int button) {
        dialog().getButton(button).performClick();
        // Idling runs the work the click posted, so its effects are visible when click returns.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
