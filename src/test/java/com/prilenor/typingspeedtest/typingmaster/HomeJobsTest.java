/*
 * Drives the home screen under Robolectric the way a user reaches it: the launcher splash activity
 * is started, the main looper is advanced so it hands over, and the home activity is built from
 * the intent the splash started. The home is then laid out at a fixed width so its list rows
 * exist. Each test clicks a bound view and inspects what follows, such as the next started intent,
 * the latest popup, a toast, a dialog or log entries. History rows come from a Gson map that
 * saveTests writes into shared preferences before the home starts. The banner reads the in-memory
 * store database, which is reset before every test together with the FileProvider root cache.
 */
package com.prilenor.typingspeedtest.typingmaster;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.gson.Gson;
import java.io.File;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** The home screen's tasks, each reached the way the app reaches it: launcher -> splash -> home. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    /**
     * Both resets clear static state that would otherwise carry from one test into the next; the
     * share test in particular relies on fresh FileProvider roots.
     */
    @Before
    public void freshDatabase() {
        store.StoreDatabase.reset();
        forgetFileProviderRoots();
    }

    // ---- recent history ----

    @Test
    public void historyRowOpensItsAnalysis() {
        saveTests(2);
        MainActivity home = startHome();
        assertEquals(View.VISIBLE, home.binding.historyCard.getVisibility());
        assertEquals(View.GONE, home.binding.emptyHistoryText.getVisibility());
        RecyclerView list = home.binding.historyRecyclerView;
        // getChildCount counts laid-out rows, which exist only because startHome measured and laid
        // out the root view.
        assertEquals(2, list.getChildCount());
        // Row 0 is the newest save, so clicking it must carry the id of test 2, not test 1.
        list.getChildAt(0).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(TestAnalysisActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("test 2", next.getStringExtra("test_id"));
        // Building the analysis screen from the real intent checks that it starts with the extras
        // the row passed.
        Robolectric.buildActivity(TestAnalysisActivity.class, next).setup();
    }

    @Test
    public void historyShowsFiveNewestNewestFirst() {
        saveTests(7);
        RecyclerView list = startHome().binding.historyRecyclerView;
        // Seven saves give only five items in the adapter itself, so the cap is in the data and
        // not just in what fits on screen.
        assertEquals(5, list.getAdapter().getItemCount());
        assertEquals(5, list.getChildCount());
        for (int row = 0; row < 5; row++) {
            // test N was saved with net speed 10 * N: rows show tests 7, 6, 5, 4, 3
            assertEquals((10 * (7 - row)) + " WPM",
                    ((TextView) list.getChildAt(row).findViewById(R.id.test_net_speed_view)).getText().toString());
        }
    }

    // ---- banner ----

    @Test
    public void bannerShowsDataFileRootAndButtonOpensWebsite() {
        // This test writes no banner data, so the title and subtitle come from what the store
        // holds after its reset.
        MainActivity home = startHome();
        assertEquals(View.VISIBLE, home.binding.bannerLayout.getVisibility());
        assertEquals("Typing tips", home.binding.bannerTitle.getText().toString());
        assertEquals("Read our guide to typing faster", home.binding.bannerSubtitle.getText().toString());
        // The button uses a plain VIEW intent with no component, so only the action and the URI
        // are checked.
        home.binding.bannerButton.performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        assertEquals(Uri.parse("https://example.com"), next.getData());
    }

    @Test
    public void bannerHiddenWhenWebsiteUrlEmptyOrMissing() {
        // Each pass resets the store and overwrites only websiteUrl, once with an empty value and
        // once with null, leaving the rest of the root node as the reset left it.
        for (String value : new String[] {"", null}) {
            store.StoreDatabase.reset();
            store.DocumentRef url = store.StoreDatabase.getInstance().collection("root").child("websiteUrl");
            // The write goes through setValue with a forwarder around a completion source that
            // nothing awaits; idling the main looper afterwards delivers the write before the home
            // starts.
            url.database.setValue(url, new values.WriteValue(value),
                    new common.CompletionForwarder(new TaskCompletionSource()));
            shadowOf(Looper.getMainLooper()).idle();
            MainActivity home = startHome();
            // the node did arrive (title is kept), yet the card stays hidden
            assertEquals("Typing tips", home.pendingTitle);
            assertEquals(View.GONE, home.binding.bannerLayout.getVisibility());
            // Checking for listeners as well as visibility shows the click handler is not attached
            // for these values, not merely hidden.
            assertFalse(home.binding.bannerButton.hasOnClickListeners());
        }
    }

    @Test
    public void leavingHomeRemovesItsBannerListener() {
        // Built directly instead of through startHome because the controller is needed to drive
        // the lifecycle down to destroy.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity home = controller.get();
        assertTrue(bannerListenerHolds(home));
        // After destroy, no global registration in the event manager may still name this activity
        // as its listener target.
        controller.pause().stop().destroy();
        assertFalse(bannerListenerHolds(home));
    }

    // ---- cards and links ----

    @Test
    public void cardsOpenTheirScreens() {
        // assertOpens also builds each target screen from its intent, so a card whose extras a
        // screen cannot start with fails here.
        MainActivity home = startHome();
        assertOpens(home, home.binding.actionImageButton, TestActivity.class);
        assertOpens(home, home.binding.firstOptionLayout, LearnTypingActivity.class);
        assertOpens(home, home.binding.secondOptionLayout, TestSettingsActivity.class);
        // The third card is the only one checked for an extra: it passes the language English to
        // the paragraph selection screen.
        assertEquals("English", assertOpens(home, home.binding.thirdOptionLayout, ParaSelectionActivity.class)
                .getStringExtra("language"));
        assertOpens(home, home.binding.fifthOptionLayout, CustomTestSettingsActivity.class);
        assertOpens(home, home.binding.sixthOptionLayout, ExamSettingsActivity.class);
        assertOpens(home, home.binding.secondaryButton, TestHistoryActivity.class);
    }

    // ---- app menu ----

    @Test
    public void menuPopupDimsScreenUntilDismissed() {
        MainActivity home = startHome();
        ViewGroup content = home.findViewById(android.R.id.content);
        // The child count before opening is the baseline: the open popup adds exactly one view to
        // the content frame, and dismissing must remove it again.
        int children = content.getChildCount();
        PopupWindow popup = openMenu(home);
        assertTrue(popup.isShowing());
        assertEquals(children + 1, content.getChildCount());
        ViewGroup items = (ViewGroup) popup.getContentView();
        String[] labels = new String[items.getChildCount()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = ((TextView) items.getChildAt(i)).getText().toString();
        }
        // The labels are compared item by item, so their order is part of what the test fixes.
        assertArrayEquals(new String[] {"Privacy Policy", "Check for Update", "More Apps", "Share App", "Rate Us",
                "Contact Us"}, labels);
        // Picking an item must dismiss the popup and restore the content frame before its VIEW
        // intent starts; only the https scheme of that intent is checked.
        items.findViewById(R.id.menu_privacy_policy).performClick();
        assertFalse(popup.isShowing());
        assertEquals(children, content.getChildCount());
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        assertEquals("https", next.getData().getScheme());
    }

    @Test
    public void menuItemsOpenStorePagesShareAndMail() throws Exception {
        MainActivity home = startHome();
        // Rate and share both end with the store details path for this package, so it is built
        // once from the live package name.
        String store = "play.google.com/store/apps/details?id=" + home.getPackageName();

        Intent moreApps = menuItem(home, R.id.menu_more_apps);
        assertEquals(Intent.ACTION_VIEW, moreApps.getAction());
        // More Apps points at a developer page, so only that path part is checked.
        assertTrue(moreApps.getDataString().contains("play.google.com/store/apps/dev"));

        Intent rate = menuItem(home, R.id.menu_rate_app);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertTrue(rate.getDataString().endsWith(store));

        Intent chooser = menuItem(home, R.id.menu_share_app);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // Sharing is wrapped in a chooser; the actual SEND intent travels in EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(store));
        // The stream is a content URI whose authority equals the package name.
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        assertEquals(home.getPackageName(), stream.getAuthority());
        File png = new File(new File(home.getCacheDir(), "images"), "image.png");
        // Reading the first four bytes of cache/images/image.png and comparing them with the PNG
        // signature proves an image was really written, not just named.
        byte[] head = java.util.Arrays.copyOf(java.nio.file.Files.readAllBytes(png.toPath()), 4);
        assertArrayEquals(new byte[] {(byte) 0x89, 'P', 'N', 'G'}, head);

        Intent mail = menuItem(home, R.id.menu_contact_us);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("message/rfc822", mail.getType());
        // The mail intent is pinned to one package with an RFC 822 type, which is what lets the
        // next test make it fail.
        assertEquals("com.google.android.gm", mail.getPackage());
        assertArrayEquals(new String[] {"support@mail.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
    }

    @Test
    public void mailWithoutMailAppShowsToast() {
        MainActivity home = startHome();
        // With checkActivities(true) Robolectric refuses to start intents no installed activity
        // resolves, so the package-pinned mail intent fails and the screen must fall back to a
        // toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        PopupWindow popup = openMenu(home);
        popup.getContentView().findViewById(R.id.menu_contact_us).performClick();
        assertEquals("Gmail app is not installed.", ShadowToast.getTextOfLatestToast());
        // The popup is dismissed on this failure path as well.
        assertFalse(popup.isShowing());
    }

    // ---- update check ----

    @Test
    public void updateCheckSilentOnStartAndManualFromMenu() {
        // Cleared first so the counts include only this test's update checks.
        ShadowLog.clear();
        MainActivity home = startHome();
        // on start: the library fails at once, only the log says so; no dialog stays up
        assertEquals(1, updateFailures());
        assertFalse(home.progressDialog.isShowing());
        assertFalse(home.messageDialog.isShowing());

        openMenu(home).getContentView().findViewById(R.id.menu_check_update).performClick();
        // The manual check shows the progress dialog as soon as the item is clicked; its failure
        // is logged only after the looper is idled, making a second logged failure.
        assertTrue(home.progressDialog.isShowing());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, updateFailures());
    }

    // ---- helpers ----

    /** Starts the launcher activity, lets the splash hand over, and starts the home it asked for. */
    private static MainActivity startHome() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        // Advancing 200 ms of looper time lets any delayed hand-over posted by the splash run; the
        // intent it started is then used unchanged to build the home.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Intent next = shadowOf(splash).getNextStartedActivity();
        MainActivity home = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Measured at 1080 px wide, up to 6000 px high, and laid out, so the RecyclerView creates
        // its row views; without this the tests would find no rows.
        home.binding.getRoot().measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.AT_MOST));
        home.binding.getRoot().layout(0, 0, 1080, home.binding.getRoot().getMeasuredHeight());
        return home;
    }

    private static boolean bannerListenerHolds(MainActivity home) {
        // Walks every global registration; the cast expects each key to be a value-event
        // registration, and a match is by identity with this activity as listener target.
        for (Object registration : events.ZombieEventManager.instance.globalEventRegistrations.keySet()) {
            if (((events.ValueEventRegistration) registration).listener.target == home) return true;
        }
        return false;
    }

    /** Saves tests 1..count the way TestTimer does: one Gson map of UserTestListModel under "test N". */
    private static void saveTests(int count) {
        // Values scale with n, so test n has net speed 10 * n, e.g. test 3 shows 30 WPM; a HashMap
        // keeps no insertion order, so the JSON's key order carries no meaning for the tests.
        Map<String, UserTestListModel> map = new HashMap<>();
        for (int n = 1; n <= count; n++) {
            map.put("test " + n, new UserTestListModel("test " + n, 12 * n, 10 * n, 60 * n, 55 * n, 5 * n, 2, 10 * n,
                    n, 91.5f, 1, 60, "the quick brown fox", "the quick brown fox", "0" + n + " Jan 2026", "10:00 AM",
                    "English", false, false, false));
        }
        // commit writes synchronously, so the history is in place before startHome builds any
        // screen.
        RuntimeEnvironment.getApplication().getSharedPreferences("User Test History", 0).edit()
                .putString("typing_test_history", new Gson().toJson(map)).commit();
    }

    private static Intent assertOpens(MainActivity home, View view, Class<? extends Activity> screen) {
        view.performClick();
        // Taking the next started intent consumes it, so each call sees only the intent from its
        // own click.
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        // Building the target and idling checks that the screen starts with exactly that intent.
        Robolectric.buildActivity(screen, next).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return next;
    }

    private static PopupWindow openMenu(MainActivity home) {
        home.binding.linkText.performClick();
        // Each call opens a new popup, and the application shadow's latest popup is that new
        // window.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static Intent menuItem(MainActivity home, int id) {
        PopupWindow popup = openMenu(home);
        popup.getContentView().findViewById(id).performClick();
        // Every item must dismiss the popup before its intent is returned.
        assertFalse(popup.isShowing());
        return shadowOf(home).getNextStartedActivity();
    }

    private static int updateFailures() {
        int count = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Typing app log")) {
            // Only ERROR entries under the app's log tag whose message begins with the failure
            // text are counted; other log lines are ignored.
            if (item.type == Log.ERROR && item.msg.startsWith("Update check failed")) {
                count++;
            }
        }
        return count;
    }

    /** FileProvider caches its roots statically; each Robolectric test has a new data dir. */
    static void forgetFileProviderRoots() {
        try {
            // Reflection reaches the private static sCache map; if the field cannot be read, the
            // AssertionError fails setup instead of leaving old roots in place.
            java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((java.util.Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
