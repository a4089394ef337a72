/*
 * Keeps the last camera position passed to moveCamera; getCameraPosition returns null until the
 * first move, and moving to null clears it.
 */
package com.didi.common.map;

import com.didi.common.map.model.CameraPosition;

/**
 * Plain stand-in for a map: it draws nothing and keeps only its camera position.
 */
public class Map {
    private CameraPosition cameraPosition;

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public void moveCamera(CameraPosition position) {
        cameraPosition = position;
    }
}
