/*
 * Routes tracking events to at most one listener per app id, held in a static concurrent map that
 * all threads share.
 */
package com.didi.mait.sdk.track;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class EventBus {

    public interface Listener {
        void onEvent(String event, Map<String, Object> params);
    }

    private static Map<String, Listener> listeners = new ConcurrentHashMap<>();

    /**
     * The first listener registered for an app id is kept; later calls for that id and null
     * listeners are ignored.
     */
    public static void register(String appId, Listener listener) {
        if (listeners.containsKey(appId) || listener == null) {
            return;
        }
        listeners.put(appId, listener);
    }

    public static void dispatch(String appId, String event, Map<String, Object> params) {
        Listener listener = listeners.get(appId);
        if (listener != null) {
            listener.onEvent(event, params);
        }
    }

}
