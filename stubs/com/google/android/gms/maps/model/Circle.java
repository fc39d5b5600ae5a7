// Stand-in for Google Maps, whose map only becomes ready through Google Play services on a device,
// which the host lacks.
package com.google.android.gms.maps.model;

/** A circle on the map, made from CircleOptions; its stroke colour can be changed. */
public final class Circle {

    private final LatLng center;
    private final double radius;
    private final float strokeWidth;
    private final int fillColor;
    private final boolean clickable;
    private int strokeColor;

    public Circle(CircleOptions options) {
        this.center = options.getCenter();
        this.radius = options.getRadius();
        this.strokeWidth = options.getStrokeWidth();
        this.strokeColor = options.getStrokeColor();
        this.fillColor = options.getFillColor();
        this.clickable = options.isClickable();
    }

    public LatLng getCenter() {
        return center;
    }

    public double getRadius() {
        return radius;
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
    }

    public int getFillColor() {
        return fillColor;
    }

    public boolean isClickable() {
        return clickable;
    }
}
