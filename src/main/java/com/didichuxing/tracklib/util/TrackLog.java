/*
 * i(msg) logs under the fixed tag TrackLib; the other methods use the caller's tag, and d logs at
 * debug level.
 */
package com.didichuxing.tracklib.util;

import android.util.Log;

/**
 * The track library's log lines.
 */
public final class TrackLog {
    private static final String TAG = "TrackLib";

    private TrackLog() {
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void i(String msg) {
        Log.i(TAG, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
