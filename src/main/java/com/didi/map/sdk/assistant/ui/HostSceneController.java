package com.didi.map.sdk.assistant.ui;

/**
 * The host view that shows a scene.
 */
public interface HostSceneController {
    /** Milliseconds the host still shows the scene. */
    long getRemainTime();
}
