/*
 * Fans voice session callbacks out to registered listeners: each onVoice method calls every
 * listener in registration order with the same arguments. destroy marks the presenter and drops
 * all current listeners, so callbacks made after it reach no one until a listener is added again.
 */
package com.didi.map.sdk.assistant.ui;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Plain stand-in for the voice UI presenter: it hands the voice session's messages to its listeners
 * until it is destroyed.
 */
public class DidiVoicePresenter {
    /**
     * A copy-on-write list means an add or a destroy during a dispatch does not disturb the
     * running loop, which keeps iterating the snapshot it started with. Duplicates are kept, so a
     * listener added twice is called twice per event.
     */
    private final List<DidiVoiceListener> listeners = new CopyOnWriteArrayList<>();
    /**
     * Only destroy sets this, and nothing resets it.
     */
    private boolean destroyed;

    public void addListener(DidiVoiceListener listener) {
        listeners.add(listener);
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    public void destroy() {
        destroyed = true;
        listeners.clear();
    }

    public void onVoiceStart(VoiceMessage message) {
        for (DidiVoiceListener l : listeners) {
            l.onVoiceStart(message);
        }
    }

    /**
     * sessionId is forwarded to every listener unchanged.
     */
    public void onVoiceEvent(VoiceMessage message, int sessionId) {
        for (DidiVoiceListener l : listeners) {
            l.onVoiceEvent(message, sessionId);
        }
    }

    public void onVoiceEnd(VoiceMessage message) {
        for (DidiVoiceListener l : listeners) {
            l.onVoiceEnd(message);
        }
    }

    public void onVoiceError(VoiceMessage message) {
        for (DidiVoiceListener l : listeners) {
            l.onVoiceError(message);
        }
    }

    public interface DidiVoiceListener {
        void onVoiceStart(VoiceMessage event);

        void onVoiceEvent(VoiceMessage event, int sessionId);

        void onVoiceEnd(VoiceMessage event);

        void onVoiceError(VoiceMessage event);
    }
}
