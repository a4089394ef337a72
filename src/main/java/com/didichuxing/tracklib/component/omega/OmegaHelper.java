/*
 * Sends one Omega event, tech_tracklib_exception, per caught exception, with the step name, the
 * exception's text and its full stack trace.
 */
package com.didichuxing.tracklib.component.omega;

import android.util.Log;

import com.didichuxing.omega.sdk.Omega;

import java.util.HashMap;
import java.util.Map;

/**
 * Track-lib's Omega events.
 */
public final class OmegaHelper {
    private OmegaHelper() {
    }

    /** Reports an exception caught in the given track-lib step. */
    public static void trackException(String where, Throwable e) {
        Map<String, Object> attrs = new HashMap<>();
        attrs.put("where", where);
        // A null throwable gives "null" here, and getStackTraceString returns an empty string for
        // it.
        attrs.put("exception", String.valueOf(e));
        attrs.put("stack", Log.getStackTraceString(e));
        Omega.trackEvent("tech_tracklib_exception", attrs);
    }
}
