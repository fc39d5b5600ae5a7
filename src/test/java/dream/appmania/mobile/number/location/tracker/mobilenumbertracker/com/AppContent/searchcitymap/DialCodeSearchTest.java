/*
 * Drives the city and country dial-code screens through their search box and button under
 * Robolectric, with ShadowDeviceGeocoder answering place lookups from names each test registers.
 * Each test opens a screen from the main menu, types into its box, taps search and idles the main
 * looper. It then checks the shown name and code, the codes panel's visibility, the latest toast
 * and the map's markers and circle. A city or country with no registered point still gets its code
 * but no marker.
 */
package dream.appmania.mobile.number.location.tracker.mobilenumbertracker.com.AppContent.searchcitymap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ListAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import dream.appmania.mobile.number.location.tracker.mobilenumbertracker.com.AppContent.activity.R_MainActivity;
import dream.appmania.mobile.number.location.tracker.mobilenumbertracker.com.AppContent.searchcountrybymap.R_DialcodeCountryActivity;
import dream.appmania.mobile.number.location.tracker.mobilenumbertracker.com.R;
import dream.appmania.mobile.number.location.tracker.mobilenumbertracker.com.Screens;
import dream.appmania.mobile.number.location.tracker.mobilenumbertracker.com.ShadowDeviceGeocoder;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The city (R_DialcodeCity) and country (R_DialcodeCountryActivity) dial-code screens. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowDeviceGeocoder.class)
public class DialCodeSearchTest {

    /**
     * The geocoder's maps are static and outlive a single test, so without this a place registered
     * by one test would still resolve in the next.
     */
    @Before
    public void clearPlaces() throws Exception {
        ShadowDeviceGeocoder.places.clear();
        ShadowDeviceGeocoder.points.clear();
    }

    /**
     * Sets the box's text, taps search, then runs everything queued on the main looper, so toasts,
     * view changes and map updates posted by the click have happened before the caller asserts.
     * Both screens use R.id.btn_search; only the box id differs.
     */
    private static void search(Activity screen, int box, String text) {
        ((TextView) screen.findViewById(box)).setText(text);
        screen.findViewById(R.id.btn_search).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Reads a TextView's current text; the cast fails if the id names another kind of view.
     */
    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Checks that exactly one marker exists, that it sits at the given point and that the camera
     * was moved onto it. LatLng equality compares both coordinates exactly, so the values must
     * match those given to the geocoder.
     */
    private static void assertOneMarkerAt(GoogleMap map, double lat, double lng) {
        List<Marker> markers = map.getMarkers();
        assertEquals("markers on the map", 1, markers.size());
        assertEquals(new LatLng(lat, lng), markers.get(0).getPosition());
        assertEquals(new LatLng(lat, lng), map.getCameraPosition().target);
    }

    /**
     * Clearing the active network info makes ConnectivityManager report no network, the offline
     * case for both screens.
     */
    private static void goOffline() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
    }

    @Test
    public void delhiInIndiaShowsItsCodeAndMarker() throws Exception {
        // Registered under city and country together while the box gets only "Delhi", so the
        // marker appears only if the screen's lookup adds the country to the city name; the shadow
        // matches keys in any case.
        ShadowDeviceGeocoder.place("Delhi India", 28.61, 77.21);
        R_DialcodeCity screen = Screens.fromMainMenu(R.id.btn_city_codes);
        search(screen, R.id.actext_namaprov, "Delhi");
        assertEquals("Delhi", text(screen, R.id.tv_cityname));
        assertEquals("011", text(screen, R.id.tv_city_code));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_codes).getVisibility());
        assertOneMarkerAt(screen.map, 28.61, 77.21);

        // A city the geocoder has no point for shows its code and no stale marker.
        search(screen, R.id.actext_namaprov, "Mumbai");
        // Mumbai has no registered place, so the geocoder returns an empty list; the code still
        // shows, and the Delhi marker must be gone rather than left behind.
        assertEquals("022", text(screen, R.id.tv_city_code));
        assertTrue(screen.map.getMarkers().isEmpty());
    }

    @Test
    public void choosingPakistanClearsTheBoxAndLoadsItsCitiesMatchedInAnyCase() throws Exception {
        ShadowDeviceGeocoder.place("Delhi India", 28.61, 77.21);
        ShadowDeviceGeocoder.place("Lahore Pakistan", 31.55, 74.34);
        R_DialcodeCity screen = Screens.fromMainMenu(R.id.btn_city_codes);
        search(screen, R.id.actext_namaprov, "Delhi");

        ((Spinner) screen.findViewById(R.id.sp_country)).setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        // Changing country empties the box and hides the codes panel, so nothing from the Delhi
        // search stays on screen.
        assertEquals("", text(screen, R.id.actext_namaprov));
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.ll_codes).getVisibility());
        ListAdapter suggestions = ((AutoCompleteTextView) screen.findViewById(R.id.actext_namaprov)).getAdapter();
        // The box's suggestions are now that country's cities, four of them with Lahore first.
        assertEquals(4, suggestions.getCount());
        assertEquals("Lahore", suggestions.getItem(0));

        // Typed in lower case yet shown as "Lahore", so the city is matched ignoring case and the
        // shown name is not taken from the box.
        search(screen, R.id.actext_namaprov, "lahore");
        assertEquals("Lahore", text(screen, R.id.tv_cityname));
        assertEquals("042", text(screen, R.id.tv_city_code));
        assertOneMarkerAt(screen.map, 31.55, 74.34);
    }

    @Test
    public void citySearchRefusesAnEmptyBoxAnUnknownCityAndNoConnection() throws Exception {
        R_DialcodeCity screen = Screens.fromMainMenu(R.id.btn_city_codes);
        search(screen, R.id.actext_namaprov, "");
        // The latest toast is read after each search, so each check sees only the message of the
        // step just before it.
        assertEquals("Please Enter City Name!", ShadowToast.getTextOfLatestToast());
        search(screen, R.id.actext_namaprov, "Atlantis");
        assertEquals("City not Found!", ShadowToast.getTextOfLatestToast());
        // Offline, even a known city is refused: the panel stays invisible and no marker is added.
        goOffline();
        search(screen, R.id.actext_namaprov, "Delhi");
        assertEquals("Please Check Internet Connenction", ShadowToast.getTextOfLatestToast());
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.ll_codes).getVisibility());
        assertTrue(screen.map.getMarkers().isEmpty());
    }

    @Test
    public void indiaShowsPlus91AndItsMarker() throws Exception {
        // Countries are registered by their name alone, unlike cities.
        ShadowDeviceGeocoder.place("India", 20.59, 78.96);
        R_DialcodeCountryActivity screen = Screens.fromMainMenu(R.id.btn_country_codes);
        search(screen, R.id.search_isb, "India");
        assertEquals("India", text(screen, R.id.tv_countryname));
        assertEquals("+91", text(screen, R.id.tv_country_code));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_codes).getVisibility());
        assertOneMarkerAt(screen.googleMap, 20.59, 78.96);
    }

    @Test
    public void countrySearchBeforeTheMapOrWithoutAPointShowsTheCodeAlone() throws Exception {
        ShadowDeviceGeocoder.place("India", 20.59, 78.96);
        // Built by hand rather than through Screens, whose setup runs the whole lifecycle;
        // create() alone stops before the map's ready callback, so googleMap is still null.
        Activity menu = Robolectric.buildActivity(R_MainActivity.class).setup().get();
        menu.findViewById(R.id.btn_country_codes).performClick();
        // Created, with the map's callback still to come.
        R_DialcodeCountryActivity screen = Robolectric.buildActivity(R_DialcodeCountryActivity.class,
                shadowOf(menu).getNextStartedActivity()).create().get();
        assertNull(screen.googleMap);
        // Searching with no map yet must not fail: the code is still shown.
        search(screen, R.id.search_isb, "India");
        assertEquals("+91", text(screen, R.id.tv_country_code));
        // The search's idle lets the map callback arrive, but no marker is added afterwards, so
        // the map stays empty.
        assertTrue("the map came ready after the search", screen.googleMap.getMarkers().isEmpty());

        // Pakistan has no registered point, so even with the map ready there is no marker.
        search(screen, R.id.search_isb, "Pakistan");
        assertEquals("+92", text(screen, R.id.tv_country_code));
        assertTrue(screen.googleMap.getMarkers().isEmpty());
    }

    @Test
    public void countrySearchRefusesAnEmptyBoxAnUnknownCountryAndNoConnection() throws Exception {
        R_DialcodeCountryActivity screen = Screens.fromMainMenu(R.id.btn_country_codes);
        search(screen, R.id.search_isb, "");
        assertEquals("Please Enter Country Name!", ShadowToast.getTextOfLatestToast());
        search(screen, R.id.search_isb, "Atlantis");
        assertEquals("Country code not found!", ShadowToast.getTextOfLatestToast());
        // As on the city screen, a known country is refused once offline.
        goOffline();
        search(screen, R.id.search_isb, "India");
        assertEquals("Please Check Internet Connenction", ShadowToast.getTextOfLatestToast());
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.ll_codes).getVisibility());
        assertTrue(screen.googleMap.getMarkers().isEmpty());
    }

    @Test
    public void bothScreensDrawTheCircleWhoseTapInvertsItsStroke() throws Exception {
        R_DialcodeCity city = Screens.fromMainMenu(R.id.btn_city_codes);
        R_DialcodeCountryActivity country = Screens.fromMainMenu(R.id.btn_country_codes);
        // The same checks run over both maps, each from a screen opened through its own main menu.
        for (GoogleMap map : new GoogleMap[] {city.map, country.googleMap}) {
            assertEquals(1, map.getCircles().size());
            Circle circle = map.getCircles().get(0);
            assertEquals(new LatLng(37.4, -122.1), circle.getCenter());
            assertEquals(1000, circle.getRadius(), 0);
            assertEquals(Color.GREEN, circle.getStrokeColor());
            // Calling the listener by hand plays a tap on the circle. Color.GREEN is 0xff00ff00,
            // so flipping its red, green and blue bits while keeping alpha gives 0xffff00ff, the
            // value checked next.
            map.getOnCircleClickListener().onCircleClick(circle);
            assertEquals(0xffff00ff, circle.getStrokeColor());
        }
    }
}
