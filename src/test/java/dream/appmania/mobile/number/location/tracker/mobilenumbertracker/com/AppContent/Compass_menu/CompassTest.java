/*
 * Robolectric tests of the compass screen. setUp gives the shadow sensor manager an orientation
 * sensor, reports the compass feature, grants both location permissions and keeps the shadow
 * location manager. Each test then places a last known location and calls open(), which taps the
 * menu's compass button and builds the activity it started. heading() pushes orientation events to
 * the registered listeners, and angle() reads the dial's rotation from its animation matrix. The
 * tests cover the heading text, the point bands, the location source and its reload on resume, the
 * permission and settings prompts, the missing-feature toast and the ads.
 */
package dream.appmania.mobile.number.location.tracker.mobilenumbertracker.com.AppContent.Compass_menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.Matrix;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.TextView;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import dream.appmania.mobile.number.location.tracker.mobilenumbertracker.com.AppContent.activity.R_MainActivity;
import dream.appmania.mobile.number.location.tracker.mobilenumbertracker.com.R;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;
import org.robolectric.shadows.ShadowToast;

/** The compass screen and its ads, opened from the main menu. */
@RunWith(RobolectricTestRunner.class)
public class CompassTest {
    /**
     * These four fields are filled in setUp. JUnit makes a new instance for each test, so nothing
     * carries over between tests.
     */
    private Application app;
    private ShadowSensorManager sensors;
    private Sensor orientation;
    private ShadowLocationManager locations;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        SensorManager sensorManager = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        sensors = shadowOf(sensorManager);
        // The sensor must be added before getDefaultSensor, or that lookup would find no
        // orientation sensor.
        sensors.addSensor(ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION));
        orientation = sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);
        // On by default; withoutCompassFeatureAToastSaysSo turns it off before opening.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_SENSOR_COMPASS, true);
        // Granted by default; the permission test denies both before opening.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        locations = shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
    }

    /** Taps the menu's compass button and starts what it asked for, keeping the controller. */
    private ActivityController<R_Standard_Compass> open() {
        // setup() drives the menu through create, start and resume, so its buttons work.
        R_MainActivity menu = Robolectric.buildActivity(R_MainActivity.class).setup().get();
        menu.findViewById(R.id.btn_compass).performClick();
        ActivityController<R_Standard_Compass> compass =
                Robolectric.buildActivity(R_Standard_Compass.class, shadowOf(menu).getNextStartedActivity()).setup();
        // Runs work the screen posted to the main thread during setup before the tests read its
        // views.
        shadowOf(Looper.getMainLooper()).idle();
        return compass;
    }

    private void place(String provider, double latitude, double longitude) {
        Location location = new Location(provider);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        // Sets the last known location for this provider only; other providers keep whatever they
        // had, none by default.
        locations.setLastKnownLocation(provider, location);
    }

    private void heading(float azimuth) {
        // values[0] is the azimuth, and pitch and roll are zero. The shadow calls each registered
        // listener directly, so the views update before this returns.
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(orientation).setValues(new float[]{azimuth, 0, 0}).build());
    }

    private static String text(R_Standard_Compass compass, int id) {
        return ((TextView) compass.findViewById(id)).getText().toString();
    }

    /** The dial's angle at a time of its turn: 0 is the start, 1000 well past the end. */
    private static long angle(Animation turn, long time) {
        // setStartTime(0) makes time a count of milliseconds since the turn began. Note that it
        // changes the animation passed in.
        Transformation t = new Transformation();
        turn.setStartTime(0);
        turn.getTransformation(time, t);
        float[] m = new float[9];
        t.getMatrix().getValues(m);
        // For a rotation matrix, MSCALE_X is cos θ and MSKEW_Y is sin θ, so atan2 returns θ in
        // (-180, 180] degrees, rounded to a whole number.
        return Math.round(Math.toDegrees(Math.atan2(m[Matrix.MSKEW_Y], m[Matrix.MSCALE_X])));
    }

    @Test
    public void headingTurnsTheDialAndNamesItsPoint() {
        place(LocationManager.GPS_PROVIDER, 28.61, 77.20);
        R_Standard_Compass compass = open().get();
        View dial = compass.findViewById(R.id.CompassimageView);

        // 123.6 is expected as " 124.0°SE", rounded to a whole degree first. The dial turns the
        // opposite way, ending at -124.
        heading(123.6f);
        assertEquals(" 124.0°SE", text(compass, R.id.tvHeader));
        assertEquals(" 124.0°SE", text(compass, R.id.tv_angle));
        assertEquals(-124, angle(dial.getAnimation(), 1000));

        heading(10f);
        assertEquals(" 10.0°N", text(compass, R.id.tvHeader));
        Animation turn = dial.getAnimation();
        // Starting at -124 and ending at -10 means each turn animates from the previous heading,
        // not from zero.
        assertEquals("the next turn starts where the last ended", -124, angle(turn, 0));
        assertEquals(-10, angle(turn, 1000));
        assertNull("the device has a compass", ShadowToast.getLatestToast());
    }

    @Test
    public void eachPointSpansFortyFiveDegrees() {
        place(LocationManager.GPS_PROVIDER, 28.61, 77.20);
        R_Standard_Compass compass = open().get();
        // Values sit in pairs on each side of a boundary: 22.4 is N and 22.5 is NE, and 337 is NW
        // and 337.5 is N. 359.6 is the case that rounds up to 360.
        float[] azimuths = {22.4f, 22.5f, 67f, 68f, 112f, 113f, 157f, 158f, 202f, 203f, 247f, 248f, 292f, 293f, 337f, 337.5f, 359.6f};
        String[] points = {"N", "NE", "NE", "E", "E", "SE", "SE", "S", "S", "SW", "SW", "W", "W", "NW", "NW", "N", "N"};
        for (int i = 0; i < azimuths.length; i++) {
            heading(azimuths[i]);
            String shown = text(compass, R.id.tv_angle);
            // The point name is whatever follows the degree sign in the shown text.
            assertEquals("azimuth " + azimuths[i] + " shows " + shown, points[i], shown.substring(shown.indexOf('°') + 1));
        }
        // The last heading, 359.6, is shown as 360.0 and named N, not wrapped to 0.0.
        assertEquals(" 360.0°N", text(compass, R.id.tv_angle));
    }

    @Test
    public void lastKnownLocationIsShown() {
        place(LocationManager.GPS_PROVIDER, 28.61, 77.20);
        R_Standard_Compass compass = open().get();
        assertEquals("28.61", text(compass, R.id.tv_latitude));
        // 77.20 is expected as "77.2", the default string form of the double.
        assertEquals("77.2", text(compass, R.id.tv_longitude));
        assertTrue("no settings prompt: " + ShadowDialog.getShownDialogs(), ShadowDialog.getShownDialogs().isEmpty());
    }

    @Test
    public void sensorStopsWhilePausedAndLocationIsReadAgainOnResume() {
        // Only the network provider has a location here; GPS has none.
        place(LocationManager.NETWORK_PROVIDER, 51.5, -0.12);
        ActivityController<R_Standard_Compass> controller = open();
        R_Standard_Compass compass = controller.get();
        assertEquals("network location when GPS has none", "51.5", text(compass, R.id.tv_latitude));

        controller.pause();
        // Pausing unregisters the screen as a sensor listener.
        assertFalse(sensors.hasListener(compass));
        // Placing a GPS fix while paused shows that resume reads the location again and that GPS
        // wins over the network value.
        place(LocationManager.GPS_PROVIDER, 28.61, 77.20);
        controller.resume();
        assertTrue(sensors.hasListener(compass));
        assertEquals("GPS location first", "28.61", text(compass, R.id.tv_latitude));
        assertEquals("77.2", text(compass, R.id.tv_longitude));
    }

    @Test
    public void withoutPermissionItIsAskedForThenWithoutLocationTheSettingsPromptShows() {
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        ActivityController<R_Standard_Compass> controller = open();
        R_Standard_Compass compass = controller.get();
        // Only fine location is requested, although both permissions were denied.
        assertEquals(Arrays.asList(Manifest.permission.ACCESS_FINE_LOCATION),
                Arrays.asList(shadowOf(compass).getLastRequestedPermission().requestedPermissions));
        assertTrue("no settings prompt: " + ShadowDialog.getShownDialogs(), ShadowDialog.getShownDialogs().isEmpty());

        // Granted: the device's permission screen closes and resumes the compass; location is off.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // Cleared so the later null check sees only what the prompt's buttons start.
        shadowOf(compass).clearNextStartedActivities();
        controller.pause().resume();
        AlertDialog prompt = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        // No location was placed, so the latitude stays empty while the prompt shows.
        assertEquals("", text(compass, R.id.tv_latitude));

        // The negative button dismisses the prompt without starting anything.
        prompt.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(prompt.isShowing());
        assertNull(shadowOf(compass).getNextStartedActivity());

        // Each resume without a location shows the prompt again.
        controller.pause().resume();
        prompt = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue("asked again on return", prompt.isShowing());
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The positive button opens the system location-source settings.
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(compass).getNextStartedActivity().getAction());
    }

    @Test
    public void withoutCompassFeatureAToastSaysSo() {
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_SENSOR_COMPASS, false);
        place(LocationManager.GPS_PROVIDER, 28.61, 77.20);
        open();
        assertEquals(app.getString(R.string.notsuppor), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void nativeAdShowsAndBackFinishesWithoutInterstitial() {
        place(LocationManager.GPS_PROVIDER, 28.61, 77.20);
        R_Standard_Compass compass = open().get();
        // The native ad card is visible and its container holds exactly one UnifiedNativeAdView,
        // filled with the headline and body the test ad returned.
        assertEquals(View.VISIBLE, compass.findViewById(R.id.cv_native_ad).getVisibility());
        ViewGroup container = compass.findViewById(R.id.native_ad_container_s);
        assertEquals(1, container.getChildCount());
        View ad = container.getChildAt(0);
        assertTrue(ad instanceof UnifiedNativeAdView);
        assertEquals("Test Ad", ((TextView) ad.findViewById(R.id.ad_headline)).getText().toString());
        assertEquals("This is a test native ad", ((TextView) ad.findViewById(R.id.ad_body)).getText().toString());

        assertNull("the interstitial ended in no fill", compass.interstitialAd);
        // With no interstitial loaded, back finishes the screen directly.
        compass.onBackPressed();
        assertTrue(compass.isFinishing());
    }
}
