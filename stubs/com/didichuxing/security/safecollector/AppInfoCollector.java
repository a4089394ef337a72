// Stand-in for the security SDK's app-info collector: reads the version name from the package manager.
package com.didichuxing.security.safecollector;

import android.content.Context;
import android.content.pm.PackageManager;

public final class AppInfoCollector {
    private AppInfoCollector() {
    }

    public static String getAppVersion(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
