// Stand-in for the safety SDK's resource helper: reads strings from the application's resources.
package com.didi.safety.onesdk.util;

import com.didi.sdk.business.api.ContextProviderService;

public final class ResUtils {
    private ResUtils() {
    }

    public static String getString(int resId) {
        return ContextProviderService.getInstance().getAppContext().getString(resId);
    }

    public static String getString(int resId, Object... formatArgs) {
        return ContextProviderService.getInstance().getAppContext().getString(resId, formatArgs);
    }
}
