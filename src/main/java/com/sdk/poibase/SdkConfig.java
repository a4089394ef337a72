/*
 * Holds fixed build constants: API version, build type, package and version names, two base URLs,
 * and testMode and mockEnabled set to false. Nothing in this class chooses between the two URLs.
 */
package com.sdk.poibase;

public final class SdkConfig {
    public static final int apiVersion = 1;
    public static final String buildType = "release";
    public static final String channel = "";
    public static final String packageName = "com.sdk.poibase";
    public static final String versionName = "5.0.0";

    public static final String baseUrl = "https://poi.map.example";

    public static final String testBaseUrl = "http://100.69.101.40:8095";

    public static final boolean testMode = false;

    public static final boolean mockEnabled = false;
}
