/*
 * Single-method callback that is notified through onFinish when a scene finishes.
 */
package com.didi.map.sdk.assistant.business;

public interface SceneCallback {

    void onFinish();
}
