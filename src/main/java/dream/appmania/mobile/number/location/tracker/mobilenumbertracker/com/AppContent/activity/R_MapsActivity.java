/*
 * Asks the map fragment for its map asynchronously. Once onMapReady delivers the map, it drops a
 * marker on the device's last known position and animates the camera there. When no position is
 * known, the map is left as it is, with no marker.
 */
package dream.appmania.mobile.number.location.tracker.mobilenumbertracker.com.AppContent.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import dream.appmania.mobile.number.location.tracker.mobilenumbertracker.com.AppContent.Compass_menu.LocationTracker;
import dream.appmania.mobile.number.location.tracker.mobilenumbertracker.com.R;

/**
 * Shows the device's last known location on a map, opened from the number screen once the
 * location permission is granted and GPS is on.
 */
public class R_MapsActivity extends AppCompatActivity implements OnMapReadyCallback {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.r_activity_maps);
        ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(this);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // The tracker is created only after the map is ready, so the fix is read at that moment
        // and not at onCreate.
        LocationTracker locationTracker = new LocationTracker(this);
        if (locationTracker.isLocationAvailable()) {
            LatLng here = new LatLng(locationTracker.getLatitude(), locationTracker.getLongitude());
            googleMap.addMarker(new MarkerOptions().position(here).title("You are here"));
            // At zoom 15 the camera frames roughly street level; the null callback means nothing
            // runs when the animation ends or is cancelled.
            googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition.Builder().target(here).zoom(15).build()), null);
        }
    }
}
