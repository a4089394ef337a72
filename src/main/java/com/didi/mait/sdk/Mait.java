/*
 * Holds a shared, writable user agent built at class load from the Android release string; the
 * private constructor prevents instances.
 */
package com.didi.mait.sdk;

import android.os.Build;

/**
 * Mait SDK settings shared by its reports.
 */
public final class Mait {
    /** Sent as the user agent (ua) of every stat report. */
    public static String userAgent = "Mait-Android/" + Build.VERSION.RELEASE;

    private Mait() {
    }
}
