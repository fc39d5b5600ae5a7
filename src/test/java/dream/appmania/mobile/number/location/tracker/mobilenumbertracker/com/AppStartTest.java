/*
 * Runs the app's start path under Robolectric with native graphics, so views draw into real
 * bitmaps. The first test prepares the process lifecycle, the SIM operator name and connectivity,
 * and starts the local app-list server just long enough for the first splash screen's list to
 * load. It then walks first splash, second splash and main menu, writing a PNG of each, and opens
 * the screen behind each of the menu's seven buttons. The second test hands AppOpenManager a
 * loaded ad through its private load callback and checks that an ad which fails to show is
 * dropped.
 */
package dream.appmania.mobile.number.location.tracker.mobilenumbertracker.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;


import dream.appmania.mobile.number.location.tracker.mobilenumbertracker.com.AppContent.activity.R_MainActivity;
import dream.appmania.mobile.number.location.tracker.mobilenumbertracker.com.SplashExit.AppOpenManager;
import dream.appmania.mobile.number.location.tracker.mobilenumbertracker.com.SplashExit.MyApplication;
import dream.appmania.mobile.number.location.tracker.mobilenumbertracker.com.SplashExit.activities.S_FirstSplashActivity;
import dream.appmania.mobile.number.location.tracker.mobilenumbertracker.com.SplashExit.activities.S_SecondSplashActivity;

import server.AppListServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

/**
 * The app's start in its host: the application, both splash screens, the main menu and every
 * screen the menu opens. Also the start command: it writes a PNG of each of the three screens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

    /**
     * Draws the window's decor view into an ARGB_8888 bitmap of its own size and writes it as PNG
     * at quality 100 under target. The activity must already be laid out, since createBitmap
     * throws on a zero width or height, and the target directory must exist or the stream fails to
     * open.
     */
    private static void screenshot(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream(new File("target", name))) {
            assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, out));
        }
    }

    @Test
    public void startReachesTheMainMenuWhoseButtonsOpenEachScreen() throws Exception {
        // Starts ProcessLifecycleOwner, through which AppOpenManager learns the process came to
        // the foreground; the log check further down depends on it.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        Context app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof MyApplication);
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setSimOperatorName("");
        // A sticky broadcast is kept and handed to receivers registered later, so the screens
        // built below see it at once.
        app.sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));

        // The finally block stops the server even when the list check fails, freeing the port for
        // other tests.
        AppListServer server = AppListServer.start(AppListServer.DEFAULT_PORT);
        Activity first;
        try {
            first = Robolectric.buildActivity(S_FirstSplashActivity.class).setup().get();
            // The list arrives from the loader's thread.
            RecyclerView apps = first.findViewById(R.id.rvApplist);
            // Polls up to 100 times, 50 ms apart, about 5 seconds in all, idling the main looper
            // each time so work posted from the loader's thread runs; the adapter is set only once
            // the list arrives.
            for (int i = 0; i < 100 && apps.getAdapter() == null; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            // The four apps of the served list.
            assertEquals(4, apps.getAdapter().getItemCount());
        } finally {
            server.stop();
        }
        // The process came to the foreground: AppOpenManager asked for an app-open ad (no fill here).
        assertTrue(ShadowLog.getLogsForTag("AppOpenManager").stream().anyMatch(log -> "error in loading".equals(log.msg)));
        screenshot(first, "start-1-first-splash.png");
        // Screens.tap clicks the button and builds the activity its intent names, so each step
        // checks the class that was actually started.
        Activity second = Screens.tap(first, R.id.btn_start);
        assertEquals(S_SecondSplashActivity.class, second.getClass());
        screenshot(second, "start-2-second-splash.png");
        Activity menu = Screens.tap(second, R.id.btn_start);
        assertEquals(R_MainActivity.class, menu.getClass());
        screenshot(menu, "start-3-main-menu.png");

        int[] buttons = {R.id.btn_number_locator, R.id.btn_compass, R.id.btn_country_info, R.id.btn_polluted,
                R.id.btn_travel, R.id.btn_city_codes, R.id.btn_country_codes};
        // Every button is tapped on the same menu instance; a screen whose window is not shown
        // fails the test.
        for (int button : buttons) {
            Activity screen = Screens.tap(menu, button);
            assertTrue(screen.getWindow().getDecorView().isShown());
        }
    }

    @Test
    public void anAppOpenAdThatFailsToShowIsDroppedForTheNextForeground() throws Exception {
        AppOpenManager manager = new AppOpenManager(RuntimeEnvironment.getApplication());
        // fetchAd starts a load; its callback is then invoked by hand in place of the ads SDK's
        // reply.
        manager.fetchAd();
        // Plays the ads SDK: the load delivers an ad whose showing fails.
        Field callback = AppOpenManager.class.getDeclaredField("loadCallback");
        callback.setAccessible(true);
        ((AppOpenAd.AppOpenAdLoadCallback) callback.get(manager)).onAppOpenAdLoaded(new AppOpenAd() {
            @Override
            public void show(Activity activity, FullScreenContentCallback contentCallback) {
                contentCallback.onAdFailedToShowFullScreenContent(new AdError(0, "Failed to show", "test"));
            }
        });
        assertTrue(manager.isAdAvailable());
        // onStart tries to show the held ad; its failure callback must clear it, so isAdAvailable
        // turns false.
        manager.onStart();
        assertFalse("the ad that failed is not kept", manager.isAdAvailable());
    }
}
