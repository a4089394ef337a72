// Stand-in for the Omega analytics SDK: logs each event (tag "OmegaSDK": event id, label, attributes).
package com.didichuxing.omega.sdk.init;

import android.util.Log;

import java.util.Map;
import java.util.TreeMap;

public final class OmegaSDK {
    public static final String TAG = "OmegaSDK";

    private OmegaSDK() {
    }

    public static void trackEvent(String eventId, Map<String, Object> attrs) {
        trackEvent(eventId, "", attrs);
    }

    public static void trackEvent(String eventId, String label, Map<String, Object> attrs) {
        Log.i(TAG, eventId + (label == null || label.isEmpty() ? "" : " [" + label + "]") + " "
                + (attrs == null ? "{}" : new TreeMap<>(attrs)));
    }
}
