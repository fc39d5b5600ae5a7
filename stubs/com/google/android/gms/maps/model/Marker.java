// Stand-in for Google Maps, whose map only becomes ready through Google Play services on a device,
// which the host lacks.
package com.google.android.gms.maps.model;

/** A marker on the map, made from MarkerOptions; remove() takes it off the map. */
public final class Marker {

    private final LatLng position;
    private final String title;
    private boolean removed;

    public Marker(MarkerOptions options) {
        this.position = options.getPosition();
        this.title = options.getTitle();
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Only sets a flag; Google Maps removes the marker.
     */
    public void remove() {
        this.removed = true;
    }

    public boolean isRemoved() {
        return removed;
    }
}
