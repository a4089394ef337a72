// Stand-in for the security SDK's package-info collector: reads the package name from the context.
package com.didichuxing.security.safecollector;

import android.content.Context;

public final class PackageInfoCollector {
    private PackageInfoCollector() {
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }
}
