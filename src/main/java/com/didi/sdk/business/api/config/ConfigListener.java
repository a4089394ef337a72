/*
 * Declares the refresh callback, which may throw, and the priority value used to order listeners.
 */
package com.didi.sdk.business.api.config;

/**
 * Told by ConfigManager each time the remote config has been refreshed. Implementations are found
 * through META-INF/services; a higher priority is told first.
 */
public interface ConfigListener {
    void onConfigChanged(String configName) throws Exception;

    int getPriority();
}
