/*
 * Robolectric tests of the number locator screen, with ShadowDeviceGeocoder standing in for the
 * device geocoder. Before each test, openScreen clears the geocoder's static tables, blanks the
 * SIM operator name and opens the screen from the main menu. choose() selects a spinner entry by
 * its label and lookUp() types a number, taps launch and advances the main looper. Results are
 * read from the result panel and from the screen's map markers, and HistoryStore is checked for
 * which lookups were saved. Contacts answers the phone picker, and answerLocationRequest replays
 * the location-permission answer to drive the GPS, settings and maps flows.
 */
package dream.appmania.mobile.number.location.tracker.mobilenumbertracker.com.AppContent.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import dream.appmania.mobile.number.location.tracker.mobilenumbertracker.com.R;
import dream.appmania.mobile.number.location.tracker.mobilenumbertracker.com.Screens;
import dream.appmania.mobile.number.location.tracker.mobilenumbertracker.com.ShadowDeviceGeocoder;

import java.time.Duration;
import java.util.Arrays;

import lookup.HistoryStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The number locator, opened from the main menu: lookups in the prefix tables, other countries,
 * errors, a picked contact, the location-permission answer and the maps screen it opens.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowDeviceGeocoder.class)
public class NumberLocatorTest {
    private Context app;
    private R_MobileNumberLocationActivity screen;

    @Before
    public void openScreen() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Both tables are static, so without clearing them, places registered by earlier tests
        // would resolve here.
        ShadowDeviceGeocoder.places.clear();
        ShadowDeviceGeocoder.points.clear();
        // Gives the screen an empty SIM operator name in every test.
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setSimOperatorName("");
        screen = Screens.fromMainMenu(R.id.btn_number_locator);
    }

    private void choose(String entry) {
        Spinner spinner = screen.findViewById(R.id.country_code);
        // The label must match a countryEntries item exactly, as in "(India)+91". Idling lets the
        // spinner's selection listener run before the next step.
        spinner.setSelection(Arrays.asList(screen.countryEntries).indexOf(entry));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void lookUp(String number) {
        ((TextView) screen.findViewById(R.id.et_phone)).setText(number);
        screen.findViewById(R.id.btn_launch).performClick();
        // Advancing two seconds runs work the lookup posts with a delay, up to that long.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    private String text(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private LatLng marker() {
        // Exactly one marker is expected, so each lookup must replace the previous marker rather
        // than add to it.
        assertEquals(1, screen.map.getMarkers().size());
        return screen.map.getMarkers().get(0).getPosition();
    }

    @Test
    public void indianNumbersShowCarrierAndCircleOnTheMapAndGoToHistory() {
        // The map came ready with its circle.
        assertEquals(1, screen.map.getCircles().size());
        // The circle's centre is checked at the point the screen gave it when the map became
        // ready.
        assertEquals(new LatLng(37.4, -122.1), screen.map.getCircles().get(0).getCenter());

        // Each name maps to a point, and a lookup whose place has that name puts its marker there.
        ShadowDeviceGeocoder.place("Delhi", 28.6, 77.2);
        ShadowDeviceGeocoder.place("Karnataka", 15.3, 75.7);
        ShadowDeviceGeocoder.place("Chennai", 13.1, 80.3);
        choose("(India)+91");

        // A ten-digit number is expected to show the carrier, "Delhi" and "India", with both the
        // marker and the camera at Delhi's point.
        lookUp("9876543210");
        assertEquals(View.VISIBLE, screen.findViewById(R.id.parent).getVisibility());
        assertEquals("9876543210", text(R.id.mobileNumber));
        assertEquals("Airtel", text(R.id.network));
        assertEquals("Delhi", text(R.id.location));
        assertEquals("India", text(R.id.countryother));
        assertEquals(new LatLng(28.6, 77.2), marker());
        assertEquals(new LatLng(28.6, 77.2), screen.map.getCameraPosition().target);

        // Only a four-digit prefix (the last of data4.txt): the marker moves.
        lookUp("9845012345");
        assertEquals("Airtel", text(R.id.network));
        assertEquals("Karnataka", text(R.id.location));
        assertEquals(new LatLng(15.3, 75.7), marker());

        // "+91" and the last five-digit prefix of data5.txt.
        lookUp("+919840012345");
        assertEquals("+919840012345", text(R.id.mobileNumber));
        assertEquals("Chennai", text(R.id.location));
        assertEquals(new LatLng(13.1, 80.3), marker());

        // Fifteen characters with spaces: the digits' last ten.
        lookUp("+91 98450 12345");
        // Spaces and the "+91" are set aside, so this resolves like 9845012345.
        assertEquals("Karnataka", text(R.id.location));

        // A place the geocoder has no point for leaves no stale marker; one with no address back
        // still gets its marker.
        lookUp("9822012345");
        assertEquals("Maharashtra", text(R.id.location));
        // Maharashtra has no point, and Karnataka's earlier marker must be gone too.
        assertTrue(screen.map.getMarkers().isEmpty());
        ShadowDeviceGeocoder.pointWithoutAddress("Kolkata", 22.6, 88.4);
        lookUp("9830012345");
        assertEquals(new LatLng(22.6, 88.4), marker());

        // Each successful Indian lookup is saved once, in order, exactly as typed, including the
        // "+91" and spaced forms.
        assertEquals(Arrays.asList("9876543210", "9845012345", "+919840012345", "+91 98450 12345",
                "9822012345", "9830012345"), new HistoryStore(app).loadHistory(app));
    }

    @Test
    public void aNumberPassedInTheIntentStaysAndIsLookedUpInIndia() throws Exception {
        ShadowDeviceGeocoder.place("Delhi", 28.6, 77.2);
        // The "arraynumber" extra carries a number with the +91 prefix.
        Intent open = new Intent(app, R_MobileNumberLocationActivity.class).putExtra("arraynumber", "+919876543210");
        screen = (R_MobileNumberLocationActivity) Screens.open(open);
        // The field holds only the last ten digits, and the spinner is switched to India.
        assertEquals("9876543210", text(R.id.et_phone));
        assertEquals("(India)+91", ((Spinner) screen.findViewById(R.id.country_code)).getSelectedItem());
        lookUp(text(R.id.et_phone));
        assertEquals("Airtel", text(R.id.network));
        assertEquals("Delhi", text(R.id.location));
    }

    @Test
    public void otherCountriesShowUnknownAndTheCountryOnTheMap() {
        ShadowDeviceGeocoder.place("Pakistan", 30.4, 69.3);
        ShadowDeviceGeocoder.place("Holy See(Vatican City)", 41.9, 12.45);
        choose("(Pakistan)+92");
        lookUp("9876543210");
        // Outside India, carrier and location both show "Unknown", and the marker goes to the
        // geocoder's point for the country's name.
        assertEquals("Unknown", text(R.id.network));
        assertEquals("Unknown", text(R.id.location));
        assertEquals("Pakistan", text(R.id.countryother));
        assertEquals(new LatLng(30.4, 69.3), marker());

        // A new choice hides the result and clears the number; the Holy See entry is matched.
        choose("(Holy See(Vatican City))+379");
        assertEquals(View.GONE, screen.findViewById(R.id.parent).getVisibility());
        assertEquals("", text(R.id.et_phone));
        lookUp("3331234567");
        // The name keeps its inner parentheses, so only the outer pair of the entry is stripped.
        assertEquals("Holy See(Vatican City)", text(R.id.countryother));
        assertEquals(new LatLng(41.9, 12.45), marker());
        assertTrue("no history outside India", new HistoryStore(app).loadHistory(app).isEmpty());

        for (String entry : new String[]{"(New Caledonia)+687", "(San Marino)+378", "(Ivory Coast)+225", "(Kuwait)+965"}) {
            // Takes the text from just after the first '(' up to the first ')', so "(Kuwait)+965"
            // gives "Kuwait".
            String country = entry.substring(1, entry.indexOf(')'));
            // Every country in the loop is given the same point; only the shown name is checked.
            ShadowDeviceGeocoder.place(country, 10, 20);
            choose(entry);
            lookUp("3331234567");
            assertEquals(entry, country, text(R.id.countryother));
        }
    }

    @Test
    public void wrongLengthUnknownPrefixAndNoConnectionAreRefused() {
        choose("(India)+91");
        // Nine digits fails the length check.
        lookUp("987654321");
        assertEquals(app.getString(R.string.Toast_on_enter_MobileNumber), ShadowToast.getTextOfLatestToast());

        // Ten digits whose prefix is in no table: a toast, a hidden panel, no marker and nothing
        // saved.
        lookUp("9876012345");
        assertEquals("Please Enter Valid Number", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, screen.findViewById(R.id.parent).getVisibility());
        assertTrue(screen.map.getMarkers().isEmpty());
        assertTrue(new HistoryStore(app).loadHistory(app).isEmpty());

        // A null active network makes the lookup below refuse, even though its prefix is valid.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        lookUp("9845012345");
        assertEquals("Please Check Internet Connenction", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, screen.findViewById(R.id.parent).getVisibility());
    }

    /** Plays the device's contacts provider: every phone row holds the number given. */
    public static class Contacts extends ContentProvider {
        /**
         * Static, so the test can set it before the screen queries; each query returns this value.
         */
        static String number;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // One Phone.NUMBER column and one row. The uri, projection, selection and order are
            // ignored, so any row id the picker returns gives this number.
            MatrixCursor cursor = new MatrixCursor(new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER});
            cursor.addRow(new Object[]{number});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** Taps the contact icon and answers the phone picker it started with a picked row. */
    private void pickContact(String number) {
        // Set before the tap so the later query returns this number.
        Contacts.number = number;
        screen.findViewById(R.id.btn_contact).performClick();
        // The picker must be started for a result, as ACTION_PICK on the phone content URI.
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, pick.getData());
        // Returns row "7" under Data.CONTENT_URI. Contacts ignores the id, so only the authority
        // matters.
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(ContactsContract.Data.CONTENT_URI, "7")));
    }

    @Test
    public void aPickedContactFillsItsNumber() {
        // Registers Contacts under the contacts authority, so the screen's queries reach it.
        Robolectric.setupContentProvider(Contacts.class, "com.android.contacts");
        screen.findViewById(R.id.btn_contact).performClick();
        // Without permission, the first tap asks only for READ_CONTACTS.
        assertEquals(Arrays.asList(Manifest.permission.READ_CONTACTS),
                Arrays.asList(shadowOf(screen).getLastRequestedPermission().requestedPermissions));
        // Drains every activity started for a result and checks that none of them is the picker.
        for (ShadowActivity.IntentForResult started; (started = shadowOf(screen).getNextStartedActivityForResult()) != null; ) {
            assertNotEquals("no picker before the permission", Intent.ACTION_PICK, started.intent.getAction());
        }

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        pickContact("+91 98765 43210");
        // "+91 98765 43210" becomes "9876543210": spaces are dropped and the country prefix is
        // removed.
        assertEquals("9876543210", text(R.id.et_phone));
        pickContact("0141 2345 678");
        // Without +91, only the spaces go, leaving eleven digits.
        assertEquals("01412345678", text(R.id.et_phone));
    }

    /** Answers the location request that the screen made when its map came ready. */
    private void answerLocationRequest(int result) {
        // The last request must carry code 1560 and fine location only. Calling
        // onRequestPermissionsResult directly hands the screen the answer the system would give.
        ShadowActivity.PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
        assertEquals(1560, request.requestCode);
        assertEquals(Arrays.asList(Manifest.permission.ACCESS_FINE_LOCATION), Arrays.asList(request.requestedPermissions));
        screen.onRequestPermissionsResult(1560, request.requestedPermissions, new int[]{result});
    }

    private AlertDialog answerPermission(int result) {
        answerLocationRequest(result);
        // The latest dialog is the one this answer showed.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return (AlertDialog) dialog;
    }

    private void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // Idling runs whatever the button's handler posted to the main thread.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String message(Dialog dialog) {
        // android.R.id.message is the view that holds an AlertDialog's message text.
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void grantedWithGpsOnOpensTheMapsScreenAtTheLastKnownLocation() throws Exception {
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // GPS is on, has a last known point and fine location is granted: everything the maps
        // screen needs.
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(26.9);
        here.setLongitude(75.8);
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);

        answerLocationRequest(PackageManager.PERMISSION_GRANTED);
        // The maps screen starts after a delay, so the looper is advanced 1.5 seconds first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        Intent started = shadowOf(screen).getNextStartedActivity();
        assertNotNull("maps screen after the wait", started);
        Activity maps = Screens.open(started);
        assertEquals(R_MapsActivity.class, maps.getClass());

        // A one-slot array holds the map, because the lambda can only write through an effectively
        // final reference.
        final GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) ((R_MapsActivity) maps).getSupportFragmentManager().findFragmentById(R.id.map))
                .getMapAsync(googleMap -> map[0] = googleMap);
        // Idling delivers the getMapAsync callback.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, map[0].getMarkers().size());
        Marker marker = map[0].getMarkers().get(0);
        // Both the marker and the camera sit on the last known GPS point.
        assertEquals(new LatLng(26.9, 75.8), marker.getPosition());
        assertEquals(new LatLng(26.9, 75.8), map[0].getCameraPosition().target);
    }

    @Test
    public void grantedWithGpsOffOffersSettingsAndDeniedAsksAgain() {
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // With GPS off, a granted answer leads to the settings dialog.
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        AlertDialog settings = answerPermission(PackageManager.PERMISSION_GRANTED);
        assertEquals(app.getString(R.string.Gps_cheack), message(settings));
        click(settings, DialogInterface.BUTTON_POSITIVE);
        // The settings screen is started for a result, so its return comes back through
        // receiveResult.
        Intent settingsScreen = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, settingsScreen.getAction());
        // Back from the settings with GPS on, and no data: the maps screen follows.
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // A cancelled result with null data is enough; what matters is that GPS is now on.
        shadowOf(screen).receiveResult(settingsScreen, Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(R_MapsActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        // A denial shows its own message; the positive button asks again with the same request
        // code.
        AlertDialog again = answerPermission(PackageManager.PERMISSION_DENIED);
        assertEquals(app.getString(R.string.Gps_notOpen_massege), message(again));
        click(again, DialogInterface.BUTTON_POSITIVE);
        assertEquals(1560, shadowOf(screen).getLastRequestedPermission().requestCode);

        // The negative button on the denial dialog gives up and finishes the screen.
        click(answerPermission(PackageManager.PERMISSION_DENIED), DialogInterface.BUTTON_NEGATIVE);
        assertTrue("declining closes the screen", screen.isFinishing());
    }
}
