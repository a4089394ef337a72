/*
 * Immutable public pair of a LatLng and its system name; nothing here converts between systems, so
 * readers must check coordinateType.
 */
package com.didi.sdk.map.common.base.model;

import com.didi.common.map.model.LatLng;

/**
 * A position with the name of its coordinate system, such as "gcj02" or "wgs84".
 */
public class Coordinate {
    public final LatLng latLng;
    public final String coordinateType;

    public Coordinate(LatLng latLng, String coordinateType) {
        this.latLng = latLng;
        this.coordinateType = coordinateType;
    }
}
