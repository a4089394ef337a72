/*
 * Keeps a mutable global base URL that starts at production and is reassigned by the two switch
 * methods.
 */
package com.sdk.poibase;

public class UrlConfig {

    private static final String PRODUCTION_URL = "https://poi-map.example";
    private static final String TEST_URL = "https://map-poi.example";
    public static String baseUrl = PRODUCTION_URL;

    public static void switchToProduction() {
        baseUrl = PRODUCTION_URL;
    }

    public static void switchToTest() {
        baseUrl = TEST_URL;
    }
}
