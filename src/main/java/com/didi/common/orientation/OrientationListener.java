/*
 * Callback that receives the azimuth, pitch and roll, in degrees, that OrientationManager reports.
 */
package com.didi.common.orientation;

public interface OrientationListener {
    public void onOrientation(float azimuth, float pitch, float roll);
}
