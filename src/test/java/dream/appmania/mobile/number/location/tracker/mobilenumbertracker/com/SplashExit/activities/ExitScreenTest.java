/*
 * Tests the exit screen and the splash screens' app grid against a local AppListServer on the port
 * AppConfig points to. Before each test the static AppConfig list and links are reset,
 * connectivity is announced and the server starts on the default data file; serve swaps in another
 * JSON by restarting it, and tearDown stops whatever runs. openExit reaches the exit screen
 * through back on the main menu and waits until its list, its hidden grid or the offline state
 * shows. Tests then read grid titles, dialogs, toasts and started intents, switching the network
 * off or stopping the server to reach the cached and no-internet paths.
 */
package dream.appmania.mobile.number.location.tracker.mobilenumbertracker.com.SplashExit.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import config.AppConfig;
import dream.appmania.mobile.number.location.tracker.mobilenumbertracker.com.AppContent.activity.R_MainActivity;
import dream.appmania.mobile.number.location.tracker.mobilenumbertracker.com.R;
import dream.appmania.mobile.number.location.tracker.mobilenumbertracker.com.Screens;
import server.AppListServer;

import java.io.File;
import java.net.BindException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The exit screen, reached by back on the main menu, and the splash screens' app list, with the
 * list server stand-in serving stubs/server/apps.json.
 */
@RunWith(RobolectricTestRunner.class)
public class ExitScreenTest {
    /**
     * Titles of the served list in order; grid contents and dialog picks are compared against it.
     */
    private static final String[] TITLES = {"Weather Today", "Simple Notes", "QR Scanner", "Flashlight"};
    /**
     * install adds the same com.example. prefix to a name, so STORE + "weather" is the link of the
     * app that install("weather") marks installed.
     */
    private static final String STORE = "https://play.google.com/store/apps/details?id=com.example.";

    private Context app;
    /**
     * Null whenever no server runs; startServer loops only while this is null, and tearDown skips
     * it then.
     */
    private AppListServer server;
    /**
     * Kept so a test can pause and resume the exit screen after changing installed packages.
     */
    private ActivityController<S_ExitActivity> exitController;

    @Before
    public void setUp() throws Exception {
        // AppConfig's fields are static and survive between tests, so the list and both links are
        // cleared first and a test can tell a fresh load from leftovers.
        AppConfig.appItems = new ArrayList<>();
        AppConfig.acLink = null;
        AppConfig.privacyLink = null;
        app = RuntimeEnvironment.getApplication();
        // The sticky connectivity broadcast also reaches receivers registered later.
        app.sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        startServer(Paths.get(AppListServer.DEFAULT_DATA_FILE));
    }

    /** The port is the one AppConfig holds; waits while another test run on this machine has it. */
    private void startServer(Path data) throws Exception {
        // Retries every 100 ms while the port is taken and rethrows the BindException on the 301st
        // failed try, so it waits about 30 seconds at most.
        for (int i = 0; server == null; i++) {
            try {
                server = AppListServer.start(AppListServer.DEFAULT_PORT, data);
            } catch (BindException e) {
                if (i == 300) {
                    throw e;
                }
                Thread.sleep(100);
            }
        }
    }

    /** Serves the given list in place of stubs/server/apps.json. */
    private void serve(String json) throws Exception {
        // The running server is stopped and nulled first, since startServer only tries while
        // server is null.
        server.stop();
        server = null;
        File data = File.createTempFile("apps", ".json");
        // deleteOnExit removes the temp file when the JVM ends.
        data.deleteOnExit();
        Files.write(data.toPath(), json.getBytes());
        startServer(data.toPath());
    }

    @After
    public void tearDown() {
        if (server != null) {
            server.stop();
        }
    }

    private void goOffline() {
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Up to 100 polls 50 ms apart, idling the main looper so results posted from other threads
        // arrive; it returns quietly when time runs out, leaving the caller's asserts to fail.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Lets the grid lay out its items.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Back on the main menu, then waits until the screen has shown its list or its no-internet view. */
    private S_ExitActivity openExit() throws Exception {
        // Back on the main menu starts the exit screen; the intent's target is checked before the
        // activity is built from it.
        Activity menu = Robolectric.buildActivity(R_MainActivity.class).setup().get();
        menu.onBackPressed();
        Intent intent = shadowOf(menu).getNextStartedActivity();
        assertEquals(S_ExitActivity.class.getName(), intent.getComponent().getClassName());
        exitController = Robolectric.buildActivity(S_ExitActivity.class, intent).setup();
        S_ExitActivity exit = exitController.get();
        RecyclerView grid = exit.findViewById(R.id.rvApplist);
        // Waiting ends as soon as one state holds: offline, a list adapter set, or the grid hidden
        // after a failed load.
        waitFor(() -> !AppConfig.isOnline(exit) || grid.getAdapter() != null || grid.getVisibility() == View.GONE);
        return exit;
    }

    private static ArrayList<String> shownTitles(Activity screen) {
        RecyclerView grid = screen.findViewById(R.id.rvApplist);
        ArrayList<String> titles = new ArrayList<>();
        // A hidden grid yields an empty list, as does one whose children are not yet laid out.
        for (int i = 0; grid.isShown() && i < grid.getChildCount(); i++) {
            titles.add(((TextView) grid.getChildAt(i).findViewById(R.id.tv_title)).getText().toString());
        }
        return titles;
    }

    private static boolean noInternetShown(Activity screen) {
        return screen.findViewById(R.id.no_internet).getVisibility() == View.VISIBLE;
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private void install(String name) {
        // Only the package name is set; it marks that app as installed in the shadow package
        // manager.
        PackageInfo info = new PackageInfo();
        info.packageName = "com.example." + name;
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    private static Intent tap(Activity screen, View view) {
        view.performClick();
        // Returns the intent the click started, or null when it started none.
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void onlineShowsServedAppsAndOfflineTheCachedOnes() throws Exception {
        S_ExitActivity exit = openExit();
        assertEquals(Arrays.asList(TITLES), shownTitles(exit));
        assertFalse(noInternetShown(exit));
        assertEquals("https://play.google.com/store/apps/developer?id=Example+Developer", AppConfig.acLink);
        assertEquals("http://localhost:8765/privacy", AppConfig.privacyLink);
        RecyclerView grid = exit.findViewById(R.id.rvApplist);
        View item = grid.getChildAt(2);
        // Each item is a quarter of the screen width wide, the integer division rounding down.
        assertEquals(exit.getResources().getDisplayMetrics().widthPixels / 4, item.getLayoutParams().width);
        assertNotNull("icon: placeholder or loaded", ((ImageView) item.findViewById(R.id.iv_icon)).getDrawable());
        assertEquals(STORE + "qrscanner", tap(exit, item).getDataString());

        // Offline, with the server gone: the list comes from the JSON the loader cached.
        server.stop();
        server = null;
        // AppConfig is emptied as well, so the list and link can come only from the cache, not
        // from memory.
        AppConfig.appItems = new ArrayList<>();
        AppConfig.acLink = null;
        goOffline();
        S_ExitActivity offline = openExit();
        assertEquals(Arrays.asList(TITLES), shownTitles(offline));
        assertFalse(noInternetShown(offline));
        // The developer link is restored from the cached JSON too.
        assertEquals("https://play.google.com/store/apps/developer?id=Example+Developer", AppConfig.acLink);
    }

    @Test
    public void offlineWithNoCacheShowsNoInternetAndAnEmptyDialog() throws Exception {
        // Offline before any load, so there is no cache to fall back on.
        goOffline();
        S_ExitActivity exit = openExit();
        assertTrue("no-internet view", noInternetShown(exit));
        assertEquals(0, shownTitles(exit).size());

        exit.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // With no apps the dialog's main panel stays invisible and only rate_back is shown.
        assertEquals(View.INVISIBLE, dialog.findViewById(R.id.main).getVisibility());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.rate_back).getVisibility());
    }

    @Test
    public void failedLoadShowsNoInternetCachesNothingAndMoreAppsToasts() throws Exception {
        // status false with an empty data array counts as a failed load.
        serve("{\"status\":false,\"ac_link\":\"https://example.com\",\"data\":[]}");
        S_ExitActivity exit = openExit();
        assertTrue("status false: no-internet view", noInternetShown(exit));
        assertEquals(0, AppConfig.appItems.size());
        assertNull("status false keeps no link", AppConfig.acLink);
        exit.findViewById(R.id.exit_more).performClick();
        assertEquals("Please Check Internet Connenction", ShadowToast.getTextOfLatestToast());
        // With no link kept, the button only toasts and starts nothing.
        assertNull(shadowOf(exit).getNextStartedActivity());

        server.stop();
        server = null;
        // A second exit screen with the server down gets no list either, and the failed load left
        // nothing under the exit_json cache key.
        assertTrue("server down: no-internet view", noInternetShown(openExit()));
        assertNull("nothing cached", AppConfig.readCache(app, "exit_json"));
    }

    @Test
    public void backOpensRateDialogForFirstAppNotInstalled() throws Exception {
        S_ExitActivity exit = openExit();
        exit.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Weather Today is the first served app and none is installed, so it is the one the dialog
        // offers.
        assertEquals("Weather Today", text(dialog, R.id.tv_title));
        assertEquals("4.5", text(dialog, R.id.ratenumber));
        assertEquals("12 MB", text(dialog, R.id.appSize));
        assertEquals(STORE + "weather", tap(exit, dialog.findViewById(R.id.btn_install)).getDataString());
        // done_rate opens the market page of this app's own package.
        assertEquals("market://details?id=" + app.getPackageName(),
                tap(exit, dialog.findViewById(R.id.done_rate)).getDataString());

        // Installed from the store and back on the screen: the dialog moves to the next app.
        install("weather");
        // Pausing and resuming makes the screen recheck installed apps; the same dialog now shows
        // the next uninstalled one.
        exitController.pause().resume();
        assertEquals("Simple Notes", text(dialog, R.id.tv_title));
        assertEquals(STORE + "notes", tap(exit, dialog.findViewById(R.id.btn_install)).getDataString());

        // iv_exit1 closes the dialog without leaving.
        dialog.findViewById(R.id.iv_exit1).performClick();
        assertFalse("back dismisses", dialog.isShowing());

        // Exit opens the thank-you screen, which closes the app after its delay.
        exit.onBackPressed();
        // The dialog's iv_exit starts the thank-you screen, which Screens.open builds from that
        // intent.
        Activity thanks = Screens.open(tap(exit, ShadowDialog.getLatestDialog().findViewById(R.id.iv_exit)));
        assertEquals(S_ThankyouActivity.class, thanks.getClass());
        assertFalse(thanks.isFinishing());
        // Advancing the main looper's clock 1500 ms runs the delayed close.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertTrue("thank-you screen closes the app", thanks.isFinishing());
    }

    @Test
    public void backAndExitPromoteFirstUninstalledAfterAnInstalledFirstApp() throws Exception {
        // Installed before the screen opens, so the first pick skips it.
        install("weather");
        S_ExitActivity exit = openExit();
        exit.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("back: first app not installed", "Simple Notes", text(dialog, R.id.tv_title));
        assertEquals("4.3", text(dialog, R.id.ratenumber));
        assertEquals("6 MB", text(dialog, R.id.appSize));
        assertEquals(STORE + "notes", tap(exit, dialog.findViewById(R.id.btn_install)).getDataString());

        install("notes");
        // The screen's own exit button also opens the dialog, which now skips both installed apps.
        exit.findViewById(R.id.iv_exit).performClick();
        dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("exit: first app not installed", "QR Scanner", text(dialog, R.id.tv_title));
        assertEquals(STORE + "qrscanner", tap(exit, dialog.findViewById(R.id.btn_install)).getDataString());
    }

    @Test
    public void backPromotesAFirstAppWhoseLinkNamesNoPackage() throws Exception {
        // A single app whose link has no id= parameter; it is still offered and its link opens
        // unchanged.
        serve("{\"status\":true,\"ac_link\":\"https://example.com\",\"data\":[{\"app_name\":\"Web Game\","
                + "\"app_link\":\"https://example.com/game\",\"app_icon\":\"\",\"rating\":\"4.0\",\"size\":\"1 MB\"}]}");
        S_ExitActivity exit = openExit();
        exit.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Web Game", text(dialog, R.id.tv_title));
        assertEquals("https://example.com/game", tap(exit, dialog.findViewById(R.id.btn_install)).getDataString());
    }

    @Test
    public void moreAppsOpensAcLinkOnlineAndToastsOffline() throws Exception {
        S_ExitActivity exit = openExit();
        assertEquals("https://play.google.com/store/apps/developer?id=Example+Developer",
                tap(exit, exit.findViewById(R.id.exit_more)).getDataString());

        // Offline after a successful load: the link is still held, yet the button toasts instead
        // of opening it.
        goOffline();
        exit.findViewById(R.id.exit_more).performClick();
        assertEquals("Please Check Internet Connenction", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(exit).getNextStartedActivity());
    }

    @Test
    public void splashScreensShowTheServedAppsAndOfflineTheHeldOnes() throws Exception {
        Activity first = Robolectric.buildActivity(S_FirstSplashActivity.class).setup().get();
        RecyclerView grid = first.findViewById(R.id.rvApplist);
        // The first splash gets its list from the loader on another thread.
        waitFor(() -> grid.getAdapter() != null);
        assertEquals(Arrays.asList(TITLES), shownTitles(first));
        Activity second = Screens.tap(first, R.id.btn_start);
        // The second splash reuses the held list, so a short idle for layout is enough.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(Arrays.asList(TITLES), shownTitles(second));

        server.stop();
        server = null;
        // Stopped server and no network: a new first splash shows the list still held in
        // AppConfig.appItems.
        goOffline();
        Activity offline = Robolectric.buildActivity(S_FirstSplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(Arrays.asList(TITLES), shownTitles(offline));

        // With the held list emptied too, the splash has nothing to show and falls back to its
        // no-internet view.
        AppConfig.appItems = new ArrayList<>();
        Activity empty = Robolectric.buildActivity(S_FirstSplashActivity.class).setup().get();
        assertTrue("no apps held: no-internet view", noInternetShown(empty));
    }
}
