package dream.appmania.mobile.number.location.tracker.mobilenumbertracker.com;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import dream.appmania.mobile.number.location.tracker.mobilenumbertracker.com.AppContent.activity.R_MainActivity;

import org.robolectric.Robolectric;

/**
 * Opens screens as the app joins them: a tap starts an intent, and the host starts its activity.
 */
public class Screens {

    /**
     * The intent must name a component, since an implicit intent has none to resolve. setup()
     * takes the screen to resumed, then the looper is drained of its posted work.
     */
    public static Activity open(Intent intent) throws Exception {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    public static Activity tap(Activity from, int id) throws Exception {
        from.findViewById(id).performClick();
        // If the click starts nothing, the intent is null and opening it fails.
        return open(shadowOf(from).getNextStartedActivity());
    }

    /**
     * Starts the main menu and taps one of its buttons.
     */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T fromMainMenu(int buttonId) throws Exception {
        // A fresh menu on each call, so no earlier started intent is picked up.
        Activity menu = Robolectric.buildActivity(R_MainActivity.class).setup().get();
        return (T) tap(menu, buttonId);
    }
}
