/*
 * Forwards info and error messages to Android's Log, tagged with FeedbackConstants.SDK_NAME.
 */
package com.didichuxing.afanty.feedback.util;

import android.util.Log;

public class FeedbackLog {
    public static void info (String msg) {
        Log.i(FeedbackConstants.SDK_NAME, msg);
    }

    public static void error(String msg) {
        Log.e(FeedbackConstants.SDK_NAME, msg);
    }
}
