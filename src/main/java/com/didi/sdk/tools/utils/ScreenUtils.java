/*
 * Reads screen height in pixels from the app context's resources, or from Resources.getSystem
 * while ContextProviderService has no context, so a value comes back either way.
 */
package com.didi.sdk.tools.utils;

import android.content.Context;
import android.content.res.Resources;

import com.didi.sdk.business.api.ContextProviderService;

/**
 * Screen size in pixels, from the application's display metrics.
 */
public final class ScreenUtils {
    private ScreenUtils() {
    }

    private static Resources resources() {
        Context context = ContextProviderService.getInstance().getAppContext();
        return context != null ? context.getResources() : Resources.getSystem();
    }

    public static int getScreenHeight() {
        return resources().getDisplayMetrics().heightPixels;
    }
}
