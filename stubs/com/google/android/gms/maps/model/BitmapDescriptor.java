// Stand-in for Google Maps, whose map only becomes ready through Google Play services on a device,
// which the host lacks.
package com.google.android.gms.maps.model;

/** A marker image; the stand-in keeps only the hue of a default marker. */
public final class BitmapDescriptor {

    private final float hue;

    BitmapDescriptor(float hue) {
        this.hue = hue;
    }
}
