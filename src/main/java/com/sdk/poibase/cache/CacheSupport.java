/*
 * A single check that callers run before using the cache.
 */
package com.sdk.poibase.cache;

import android.content.Context;

import java.io.File;

/**
 * Whether the local cache can be used: the app's cache directory exists (or can be made) and is
 * writable.
 */
public final class CacheSupport {

    private CacheSupport() {
    }

    public static boolean isAvailable(Context context) {
        if (context == null) {
            return false;
        }
        File dir = context.getCacheDir();
        // Checks short-circuit in order. A null directory gives false. An existing directory skips
        // mkdirs. A failed mkdirs gives false before canWrite is asked.
        return dir != null && (dir.isDirectory() || dir.mkdirs()) && dir.canWrite();
    }
}
