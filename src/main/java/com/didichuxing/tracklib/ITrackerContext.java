/*
 * Implemented by the host to hand over key and secret.
 */
package com.didichuxing.tracklib;

/**
 * The app's credentials for the track gateway.
 */
public interface ITrackerContext {

    String getAppKey();

    String getAppSecret();
}
