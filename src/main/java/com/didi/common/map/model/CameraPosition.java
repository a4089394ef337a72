/*
 * Holds one target that cannot be reassigned, with a null target accepted as given.
 */
package com.didi.common.map.model;

/**
 * Where the map camera looks.
 */
public class CameraPosition {
    public final LatLng target;

    public CameraPosition(LatLng target) {
        this.target = target;
    }
}
