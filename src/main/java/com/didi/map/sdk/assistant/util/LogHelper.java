/*
 * A single shared logger that forwards debug messages to Android's log under the caller's tag; the
 * private constructor makes getInstance the only way to reach it.
 */
package com.didi.map.sdk.assistant.util;

import android.util.Log;

/**
 * The assistant's logger.
 */
public final class LogHelper {
    private static final LogHelper INSTANCE = new LogHelper();

    private LogHelper() {
    }

    public static LogHelper getInstance() {
        return INSTANCE;
    }

    public void debug(String tag, String msg) {
        Log.d(tag, msg);
    }
}
