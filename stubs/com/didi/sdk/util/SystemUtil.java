// Stand-in for the SDK's system helper: the channel id comes from the app's "channel" meta-data.
package com.didi.sdk.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.didi.sdk.business.api.ContextProviderService;

public final class SystemUtil {
    private SystemUtil() {
    }

    /** The "channel" meta-data of the application, or "" when there is none. */
    public static String getChannelId() {
        Context context = ContextProviderService.getInstance().getAppContext();
        if (context == null) {
            return "";
        }
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Object channel = info.metaData == null ? null : info.metaData.get("channel");
            return channel == null ? "" : String.valueOf(channel);
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
