/*
 * Robolectric tests that open three list screens from the main menu and check the rows they bind:
 * country names with flag pixels, polluted cities with rank and country, and travel destinations
 * whose tap opens a dialog. Rows are read straight from the list's laid-out children, so the tall
 * screen qualifier decides how many exist. Pictures that arrive later are waited for with image(),
 * and pixel() then samples their top-left corner. The country test also follows
 * CountryInfo.flagStream and treats an IllegalStateException from read as proof that a bind or a
 * tap closed the stream it replaced.
 */
package dream.appmania.mobile.number.location.tracker.mobilenumbertracker.com.AppContent.CityInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.io.InputStream;

import dream.appmania.mobile.number.location.tracker.mobilenumbertracker.com.AppContent.Polluted_Cities.R_most_polluted_city_Activity;
import dream.appmania.mobile.number.location.tracker.mobilenumbertracker.com.AppContent.TOP_TRAVEL.R_Top_TravelActivity;
import dream.appmania.mobile.number.location.tracker.mobilenumbertracker.com.R;
import dream.appmania.mobile.number.location.tracker.mobilenumbertracker.com.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** Country facts, most polluted cities and top travel destinations, from the main menu. */
@RunWith(RobolectricTestRunner.class)
// A phone tall enough for every row above the ad card.
@Config(qualifiers = "w411dp-h891dp")
// Glide crops its pictures on a Canvas, which draws only in native graphics.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CountryListsTest {

    /**
     * Casts the found view to TextView, so a wrong id fails with a NullPointerException and a
     * non-text view with a ClassCastException, not with an assertion message.
     */
    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * Searches from the decor view, so ids in the toolbar are found as well as ids in the content.
     */
    private static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    /** Waits for Glide, which decodes on its own threads and hands the image to the main thread. */
    private static Drawable image(ImageView view) throws InterruptedException {
        // Polls up to 100 times at 50 ms each, about five seconds. The sleep lets the background
        // decode finish, and idling the main looper runs the posted step that sets the drawable.
        // If nothing arrives it returns null, and callers assert on that.
        for (int i = 0; i < 100 && view.getDrawable() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return view.getDrawable();
    }

    private static int pixel(ImageView view) {
        // Expects a BitmapDrawable and reads pixel (0, 0) as an ARGB int, so every expected colour
        // carries the 0xFF alpha byte.
        return ((BitmapDrawable) view.getDrawable()).getBitmap().getPixel(0, 0);
    }

    /**
     * Only an IllegalStateException counts as closed. If read returns normally, whether with a
     * byte or -1, the test fails, and any other exception propagates and fails it too.
     */
    private static void assertClosed(InputStream stream) throws Exception {
        try {
            stream.read();
            fail("the replaced flag stream is still open");
        } catch (IllegalStateException closed) {
        }
    }

    @Test
    public void countryListShowsEachCountryWithItsFlag() throws Exception {
        Activity list = Screens.fromMainMenu(R.id.btn_country_info);
        ViewGroup rows = list.findViewById(R.id.listView);
        // Parallel arrays: flagColours[i] is the expected top-left pixel of the flag in row i.
        String[] names = {"Afghanistan", "India", "Japan", "United States"};
        int[] flagColours = {0xFF000000, 0xFFFF9933, 0xFFBC002D, 0xFF3C3B6E};
        // A count of four means every row is laid out at once, which depends on the tall screen
        // set in @Config.
        assertEquals(names.length, rows.getChildCount());
        for (int i = 0; i < names.length; i++) {
            View row = rows.getChildAt(i);
            assertEquals(names[i], text(row, R.id.name));
            assertEquals(names[i] + "'s flag", flagColours[i], pixel(row.findViewById(R.id.flag)));
        }
        // The toolbar icon works as back, so tapping it finishes the list.
        list.findViewById(R.id.ivToolbarIcon).performClick();
        assertTrue(list.isFinishing());
    }

    @Test
    public void secondCountryOpensItsDetailsWhoseSectionsFold() throws Exception {
        Activity list = Screens.fromMainMenu(R.id.btn_country_info);
        ViewGroup rows = list.findViewById(R.id.listView);
        // A bind and a tap each close the flag stream they replace.
        InputStream lastBound = CountryInfo.flagStream;
        ((ListView) rows).getAdapter().getView(0, null, rows);
        // The bind above asks the adapter for row 0 with no view to recycle, so it must replace
        // the stream captured before it and close that stream.
        assertClosed(lastBound);
        // Keeps the stream from that bind so the tap on India can be checked to close it in turn.
        InputStream rebound = CountryInfo.flagStream;
        rows.getChildAt(1).performClick();
        assertClosed(rebound);
        Activity details = Screens.open(shadowOf(list).getNextStartedActivity());

        assertEquals("India", text(details, R.id.title_dialog));
        // ids and facts run in parallel, 18 entries each. For example, tv_iso3 pairs with "IND"
        // and tv_population with "1173108018".
        int[] ids = {R.id.tv_capital, R.id.tv_iso2, R.id.tv_iso3, R.id.tv_currency, R.id.tv_currency1,
                R.id.tv_language, R.id.tv_language_codes, R.id.tv_population, R.id.km_area, R.id.tv_gdp,
                R.id.tv_mobile, R.id.tv_internet_user, R.id.tv_current_time, R.id.tv_continent,
                R.id.tv_literacy, R.id.tv_poverty, R.id.tv_exports, R.id.tv_major_corps};
        String[] facts = {"New Delhi", "IN", "IND", "Rupee", "INR", "Hindi, English", "en-IN,hi,bn,te,mr,ta",
                "1173108018", "3287590", "$2.7 trillion", "893862000", "61338000", "Asia/Kolkata", "Asia",
                "74.4%", "21.9%", "Petroleum products, gems and jewellery, machinery, drugs",
                "Rice, wheat, cotton, sugarcane"};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(facts[i], text(details, ids[i]));
        }
        assertEquals("the tapped country's flag, not the last row's", 0xFFFF9933, pixel(details.findViewById(R.id.tv_flag)));

        // Each pair is a header to tap and the section that tap folds.
        int[][] headers = {{R.id.rlSelection, R.id.llmain1}, {R.id.rlabout, R.id.llmain2}, {R.id.rlagriculture, R.id.llmain3}};
        // One tap hides only its own section and a second tap shows it again. Each pass therefore
        // ends with all three sections visible, which the next pass relies on when it expects the
        // others to be VISIBLE.
        for (int[] header : headers) {
            View section = details.findViewById(header[1]);
            details.findViewById(header[0]).performClick();
            assertEquals(View.GONE, section.getVisibility());
            for (int[] other : headers) {
                assertEquals(other == header ? View.GONE : View.VISIBLE, details.findViewById(other[1]).getVisibility());
            }
            details.findViewById(header[0]).performClick();
            assertEquals(View.VISIBLE, section.getVisibility());
        }
        details.onBackPressed();
        assertTrue(details.isFinishing());
    }

    @Test
    public void pollutedListShowsCityCountryAndRank() throws Exception {
        R_most_polluted_city_Activity polluted = Screens.fromMainMenu(R.id.btn_polluted);
        assertEquals(polluted.getString(R.string.polutedCities), text(polluted, R.id.title_toolbar));
        ViewGroup grid = polluted.findViewById(R.id.rvTopDest);
        // Each row is rank, city, country. The city is shown in tv_country_name and the country in
        // tv_description.
        String[][] cities = {{"1", "Delhi", "India"}, {"2", "Lahore", "Pakistan"}, {"3", "Dhaka", "Bangladesh"}, {"4", "Kolkata", "India"}};
        assertEquals(cities.length, grid.getChildCount());
        for (int i = 0; i < cities.length; i++) {
            View row = grid.getChildAt(i);
            assertEquals(cities[i][0], text(row, R.id.tv_rank));
            assertEquals(cities[i][1], text(row, R.id.tv_country_name));
            assertEquals(cities[i][2], text(row, R.id.tv_description));
            assertEquals("nothing to open", View.GONE, row.findViewById(R.id.right_arrow).getVisibility());
        }
        // Waits for the first row's picture before sampling it, because the image is set after the
        // row is bound.
        assertNotNull(image(grid.getChildAt(0).findViewById(R.id.mainIv)));
        assertEquals("Delhi's picture", 0xFF8D6E63, pixel(grid.getChildAt(0).findViewById(R.id.mainIv)));
        polluted.onBackPressed();
        assertTrue(polluted.isFinishing());
    }

    @Test
    public void travelListOpensTheTappedDestinationInADialog() throws Exception {
        R_Top_TravelActivity travel = Screens.fromMainMenu(R.id.btn_travel);
        ViewGroup grid = travel.findViewById(R.id.rvTopDest);
        String[] places = {"Paris", "Bali", "Rome", "Kyoto"};
        assertEquals(places.length, grid.getChildCount());
        for (int i = 0; i < places.length; i++) {
            View row = grid.getChildAt(i);
            // The rank is the position plus one, so row 0 shows "1".
            assertEquals(String.valueOf(i + 1), text(row, R.id.tv_rank));
            assertEquals(places[i], text(row, R.id.tv_country_name));
            assertEquals(View.VISIBLE, row.findViewById(R.id.right_arrow).getVisibility());
        }
        // The same text is expected in the row and in the dialog, so the dialog is shown to carry
        // the tapped item's description.
        String bali = "An Indonesian island of beaches, rice terraces and Hindu temples.";
        assertEquals(bali, text(grid.getChildAt(1), R.id.tv_description));

        grid.getChildAt(1).performClick();
        // The latest dialog Robolectric recorded is the one the tap opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Bali", ((TextView) dialog.findViewById(R.id.tv_country_name)).getText().toString());
        assertEquals(bali, ((TextView) dialog.findViewById(R.id.tv_description)).getText().toString());
        ImageView picture = dialog.findViewById(R.id.iv_creationzoom);
        assertNotNull(image(picture));
        assertEquals("Bali's picture", 0xFF26A69A, pixel(picture));
        // iv_back dismisses only the dialog; the activity finishes later, through back.
        dialog.findViewById(R.id.iv_back).performClick();
        assertFalse(dialog.isShowing());

        travel.onBackPressed();
        assertTrue(travel.isFinishing());
    }
}
