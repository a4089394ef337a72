/*
 * Passes tag and message straight to Log.d, at debug level.
 */
package com.kf.universal.base.log;

import android.util.Log;

/**
 * Logging for the pay module.
 */
public class LogUtil {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
