// Stand-in for the Omega analytics SDK: logs each event and keeps it in memory instead of uploading.
package com.didichuxing.omega.sdk;

import android.util.Log;

import com.didichuxing.omega.sdk.common.record.Event;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class Omega {
    private static final String TAG = "Omega";
    private static final List<Event> TRACKED = new CopyOnWriteArrayList<>();

    private Omega() {
    }

    public static Event newEvent(String eventId) {
        return new Event(eventId);
    }

    public static void trackEvent(Event event) {
        Log.i(TAG, "trackEvent " + event);
        TRACKED.add(event);
    }

    public static void trackEvent(String eventId, Map<String, ?> attrs) {
        Event event = newEvent(eventId);
        event.putAllAttrs(attrs);
        trackEvent(event);
    }

    /** Events tracked so far in this process. */
    public static List<Event> tracked() {
        return TRACKED;
    }
}
