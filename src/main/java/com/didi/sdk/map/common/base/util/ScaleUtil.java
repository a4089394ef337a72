/*
 * A single stateless formula from zoom level to ground resolution.
 */
package com.didi.sdk.map.common.base.util;

/**
 * Map scale per zoom level.
 */
public final class ScaleUtil {
    /** Metres per pixel at zoom 0 on a 256-pixel Web Mercator tile at the equator. */
    private static final double METERS_PER_PIXEL_ZOOM_0 = 156543.03392;

    private ScaleUtil() {
    }

    /** Metres one pixel covers at the zoom level; each level halves it. */
    public static float getScaleFactor(int zoom) {
        // Zoom 10 gives 156543.03392 / 1024 ≈ 152.87; a negative zoom doubles the value per step
        // instead.
        return (float) (METERS_PER_PIXEL_ZOOM_0 / Math.pow(2, zoom));
    }
}
