// Stand-in for the SDK's screen helper: reads the display density from the context.
package com.didi.sdk.util;

import android.content.Context;

public final class ScreenUtil {
    private ScreenUtil() {
    }

    public static float getDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }
}
