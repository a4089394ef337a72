/*
 * Reads the debuggable bit from the app's ApplicationInfo flags.
 */
package com.sdk.poibase;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.didi.sdk.business.api.ContextProviderService;

/**
 * Whether the address SDK runs in debug mode: true when the app is built debuggable.
 */
public final class DebugConfig {
    private DebugConfig() {
    }

    public static boolean isDebuggable() {
        Context context = ContextProviderService.getInstance().getAppContext();
        // Returns false when ContextProviderService has no app context yet, for example before
        // DriverApplication.onCreate sets it up.
        return context != null && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
