/*
 * Keeps process-wide gateway settings in static fields: an app key and secret taken from a tracker
 * context, and a gateway URL plus header map taken from an environment context. Getters return the
 * current values. The setters are private, so within this class the two configure overloads are
 * the only writers, and each ignores a null context.
 */
package com.didichuxing.tracklib.common;

import android.text.TextUtils;

import com.didichuxing.tracklib.IEnvContext;
import com.didichuxing.tracklib.ITrackerContext;

import java.util.HashMap;
import java.util.Map;

public class GatewayConfig {

    // Constants for URLs
    public static final String safetyGatewayUrl = "https://gateway-a.example:443/gateway?";
    public static final String kopGatewayUrl = "https://gateway-b.example:443/kop_osim/gateway?";

    // Private fields
    private static String appKey = "";
    private static String appSecret = "";
    /**
     * Starts as safetyGatewayUrl and only changes when configure(IEnvContext) supplies a non-empty
     * URL, since TextUtils.isEmpty rejects both null and "".
     */
    private static String gatewayUrl = safetyGatewayUrl;
    /**
     * Stays null until configure(IEnvContext) runs, so getKopHeaders may return null.
     */
    private static Map<String, String> kopHeaders;

    // Accessors
    public static String getGatewayUrl() {

        return gatewayUrl;
    }

    public static String getAppKey() {
        return appKey;
    }

    private static void setAppKey(String appKey) {
        // A null key keeps the previous value, but an empty string is accepted, unlike the URL
        // setter.
        if (appKey != null) {
            GatewayConfig.appKey = appKey;
        }
    }

    public static String getAppSecret() {
        return appSecret;
    }

    private static void setAppSecret(String appSecret) {
        if (appSecret != null) {
            GatewayConfig.appSecret = appSecret;
        }
    }

    private static void setGatewayUrl(String gatewayUrl) {
        if (!TextUtils.isEmpty(gatewayUrl)) {
            GatewayConfig.gatewayUrl = gatewayUrl;
        }
    }

    public static Map<String, String> getKopHeaders() {
        return kopHeaders;
    }

    private static void setKopHeaders(Map<String, String> headers) {
        // Copies the map, so later changes to the caller's map do not show here. The argument must
        // be non-null, because the HashMap copy constructor throws NullPointerException on null.
        GatewayConfig.kopHeaders = new HashMap<>(headers);
    }

    // Static configure methods
    public static void configure(ITrackerContext trackerContext) {
        if (trackerContext != null) {
            setAppKey(trackerContext.getAppKey());
            setAppSecret(trackerContext.getAppSecret());
        }
    }

    public static void configure(IEnvContext envContext) {
        if (envContext != null) {
            setGatewayUrl(envContext.getUrlKop());
            setKopHeaders(envContext.getKopHeaders());
        }
    }
}
