/*
 * Both helpers read resources from the app context, or from system resources while
 * ContextProviderService has none.
 */
package com.didi.sdk.foundation.tools;

import android.content.Context;
import android.content.res.Resources;

import com.didi.sdk.business.api.ContextProviderService;

/**
 * Pixel sizes from dimensions and dp, on the application's display metrics.
 */
public final class DisplayUtils {
    private DisplayUtils() {
    }

    private static Resources resources() {
        Context context = ContextProviderService.getInstance().getAppContext();
        return context != null ? context.getResources() : Resources.getSystem();
    }

    public static int getDimensionPixelSize(int resId) {
        return resources().getDimensionPixelSize(resId);
    }

    public static int dp2px(int dp) {
        // Adding 0.5 before truncating rounds to nearest: 3 dp at density 2.75 is 8.25, plus 0.5
        // is 8.75, giving 8.
        return (int) (dp * resources().getDisplayMetrics().density + 0.5f);
    }
}
