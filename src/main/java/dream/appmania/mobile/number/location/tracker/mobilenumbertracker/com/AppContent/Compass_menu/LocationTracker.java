/*
 * Reads one cached fix at construction, exposes its coordinates, and offers a dialog that sends
 * the user to the location settings. The constructor asks the GPS provider first and falls back to
 * the network provider only when GPS has no fix. The result stays fixed for the object's lifetime,
 * so a fresh reading needs a new LocationTracker. Callers check isLocationAvailable before reading
 * the coordinates, as R_MapsActivity does.
 */
package dream.appmania.mobile.number.location.tracker.mobilenumbertracker.com.AppContent.Compass_menu;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;
import android.util.Log;

/**
 * Finds the device's last known location once, from the GPS provider or else the network one.
 */
public class LocationTracker {
    private final Context context;
    /**
     * Stays null when neither provider has a last known fix or when the permission is missing.
     */
    private Location location;

    @SuppressLint("MissingPermission")
    public LocationTracker(Context context) {
        this.context = context;
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Without the location permission no location is known.
        try {
            // getLastKnownLocation returns a stored fix and does not wait for a new one, so the
            // result may be old or null.
            location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (location == null) {
                location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            }
        } catch (SecurityException e) {
            Log.d("LocationTracker", "no location permission " + e);
        }
    }

    public boolean isLocationAvailable() {
        return location != null;
    }

    /**
     * Call this only after isLocationAvailable returns true, because the value is read straight
     * from location; the same holds for getLongitude.
     */
    public double getLatitude() {
        return location.getLatitude();
    }

    public double getLongitude() {
        return location.getLongitude();
    }

    /**
     * Offers the system's location settings; the negative button only closes the dialog.
     */
    public void promptLocationSettings() {
        // The same context both builds the dialog and starts the settings screen from the positive
        // button.
        new AlertDialog.Builder(context)
                .setTitle("Location is off")
                .setMessage("Turn on location to see your coordinates.")
                .setPositiveButton("Settings", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        context.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                })
                .show();
    }
}
