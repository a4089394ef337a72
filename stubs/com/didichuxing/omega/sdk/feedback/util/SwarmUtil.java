// Stand-in for the Omega feedback SDK's host helper: gives the running Application.
package com.didichuxing.omega.sdk.feedback.util;

import android.app.Application;
import android.content.Context;

import com.didi.sdk.business.api.ContextProviderService;

public final class SwarmUtil {
    private SwarmUtil() {
    }

    public static Application getApplication() {
        Context context = ContextProviderService.getInstance().getAppContext();
        return context == null ? null : (Application) context.getApplicationContext();
    }
}
