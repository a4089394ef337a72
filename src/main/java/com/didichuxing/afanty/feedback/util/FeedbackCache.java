/*
 * Keeps a static handle on a "feedback" folder inside the app's cache directory; init creates it,
 * and getFeedbackDir returns null until init has run with a non-null Context.
 */
package com.didichuxing.afanty.feedback.util;

import android.content.Context;

import java.io.File;

public class FeedbackCache {
    private static File feedbackDir;

    public static void init(Context context) {
        if (context == null)
            return;
        File cache = context.getCacheDir();
        feedbackDir = new File(cache, "feedback");
        ensureExists(feedbackDir);
    }

    public static File getFeedbackDir() {
        return feedbackDir;
    }

    public static void ensureExists(File f) {
        if (!f.exists()) {
            f.mkdirs();
        }
    }
}
