/*
 * Mutable public fields, all set by the constructor; no range check applies to latitude, longitude
 * or altitude.
 */
package com.didi.sdk.map.common.base.model;

/**
 * A point in degrees with altitude in metres.
 */
public class GeoPoint {
    public double latitude;
    public double longitude;
    public double altitude;

    public GeoPoint(double latitude, double longitude, double altitude) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.altitude = altitude;
    }
}
