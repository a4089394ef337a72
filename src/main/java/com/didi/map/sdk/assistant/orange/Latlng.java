/*
 * A mutable lat and lng pair, set by the constructor and writable afterwards.
 */
package com.didi.map.sdk.assistant.orange;

/**
 * A scene's position in degrees.
 */
public class Latlng {
    public double lat;
    public double lng;

    public Latlng(double lat, double lng) {
        this.lat = lat;
        this.lng = lng;
    }
}
