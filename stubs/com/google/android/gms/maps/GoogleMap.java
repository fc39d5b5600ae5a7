// Stand-in for Google Maps, whose map only becomes ready through Google Play services on a device,
// which the host lacks.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A map that draws nothing but keeps what it is given: its settings, the circles and markers
 * added to it, the camera position it was moved to and its circle-click listener. getCircles()
 * and getMarkers() read back what the map holds.
 */
public final class GoogleMap {

    public static final int MAP_TYPE_NORMAL = 1;

    private final UiSettings uiSettings = new UiSettings();
    private final List<Circle> circles = new ArrayList<>();
    private final List<Marker> markers = new ArrayList<>();
    private boolean myLocationEnabled;
    private int mapType = MAP_TYPE_NORMAL;
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(0, 0), 0f, 0f, 0f);
    private OnCircleClickListener onCircleClickListener;

    GoogleMap() {
    }

    /**
     * No permission check here; the real map throws SecurityException when location permission is
     * missing.
     */
    public void setMyLocationEnabled(boolean enabled) {
        this.myLocationEnabled = enabled;
    }

    public void setMapType(int type) {
        this.mapType = type;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public Circle addCircle(CircleOptions options) {
        Circle circle = new Circle(options);
        circles.add(circle);
        return circle;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        return marker;
    }

    /** The camera takes the update's position at once; the callback may be null. */
    public void animateCamera(CameraUpdate update, CancelableCallback callback) {
        this.cameraPosition = update.getCameraPosition();
        if (callback != null) {
            // Runs before animateCamera returns; the real map calls it later, once the animation
            // ends.
            callback.onFinish();
        }
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public void setOnCircleClickListener(OnCircleClickListener listener) {
        this.onCircleClickListener = listener;
    }

    /** The listener last set, so a test can play a click on one of getCircles(). */
    public OnCircleClickListener getOnCircleClickListener() {
        return onCircleClickListener;
    }

    /** The circles added so far, in order. */
    public List<Circle> getCircles() {
        return Collections.unmodifiableList(new ArrayList<>(circles));
    }

    /** The markers added so far and not removed, in order. */
    public List<Marker> getMarkers() {
        List<Marker> live = new ArrayList<>();
        for (Marker marker : markers) {
            if (!marker.isRemoved()) {
                live.add(marker);
            }
        }
        return Collections.unmodifiableList(live);
    }

    public interface OnCircleClickListener {

        void onCircleClick(Circle circle);
    }

    public interface CancelableCallback {

        void onFinish();

        void onCancel();
    }
}
