package com.didi.map.sdk.assistant.business;

/**
 * Runs the assistant's scenes; each entered scene lives in a SceneSession.
 */
public class SceneManager {

    /** One entered scene. */
    public static class SceneSession {

        /** Told about the session by the scene presenter that runs it. */
        public interface SessionListener {
        }
    }
}
