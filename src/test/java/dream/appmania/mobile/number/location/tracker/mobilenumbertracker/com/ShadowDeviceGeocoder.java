/*
 * Replaces Geocoder for tests: isPresent always reports true, a forward lookup returns the one
 * address registered under the name, matched ignoring case, and a reverse lookup returns every
 * address in places whose coordinates equal the query exactly. State lives in two static maps
 * keyed by lower-cased names, so tests register places before the screen searches and clear both
 * maps between tests.
 */
package dream.appmania.mobile.number.location.tracker.mobilenumbertracker.com;

import android.location.Address;
import android.location.Geocoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Plays the device's geocoder, which the host lacks on SDK 35: a place name the test gave gets its
 * point, and that point gets the place back.
 */
@Implements(Geocoder.class)
public class ShadowDeviceGeocoder {
    /**
     * Addresses both lookups can find, keyed by the lower-cased name.
     */
    public static final Map<String, Address> places = new HashMap<>();
    /** Names with a point that gets no address back. */
    public static final Map<String, Address> points = new HashMap<>();

    public static void place(String name, double latitude, double longitude) {
        Address address = new Address(Locale.getDefault());
        address.setFeatureName(name);
        address.setLatitude(latitude);
        address.setLongitude(longitude);
        places.put(name.toLowerCase(Locale.ROOT), address);
    }

    /**
     * Moves the entry from places to points, so the name still resolves forward but no reverse
     * lookup returns it.
     */
    public static void pointWithoutAddress(String name, double latitude, double longitude) {
        place(name, latitude, longitude);
        points.put(name.toLowerCase(Locale.ROOT), places.remove(name.toLowerCase(Locale.ROOT)));
    }

    @Implementation
    protected static boolean isPresent() {
        return true;
    }

    @Implementation
    protected List<Address> getFromLocationName(String name, int maxResults) {
        List<Address> found = new ArrayList<>();
        // places wins over points on the same key; maxResults is ignored, so the list holds at
        // most one address and is empty for an unknown name.
        Address address = places.getOrDefault(name.toLowerCase(Locale.ROOT), points.get(name.toLowerCase(Locale.ROOT)));
        if (address != null) {
            found.add(address);
        }
        return found;
    }

    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
        List<Address> found = new ArrayList<>();
        for (Address address : places.values()) {
            // Exact double comparison: only the very values passed to place match.
            if (address.getLatitude() == latitude && address.getLongitude() == longitude) {
                found.add(address);
            }
        }
        return found;
    }
}
