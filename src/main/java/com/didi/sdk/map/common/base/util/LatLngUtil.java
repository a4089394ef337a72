/*
 * Compares LatLng values axis by axis with a fixed tolerance.
 */
package com.didi.sdk.map.common.base.util;

import com.didi.common.map.model.LatLng;

/**
 * Position comparisons.
 */
public final class LatLngUtil {
    /** Positions closer than this many degrees (about 0.1 m) count as the same. */
    private static final double EPSILON = 1e-6;

    private LatLngUtil() {
    }

    public static boolean isSameLatLng(LatLng a, LatLng b) {
        // Either null gives false, even both; latitudes 30.0000001 and 30.0000009 differ by 8e-7
        // and match.
        return a != null && b != null && Math.abs(a.latitude - b.latitude) < EPSILON
                && Math.abs(a.longitude - b.longitude) < EPSILON;
    }
}
