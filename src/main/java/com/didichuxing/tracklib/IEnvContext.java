/*
 * The host implements both getters; headers come as a name-to-value string map.
 */
package com.didichuxing.tracklib;

import java.util.Map;

/**
 * The environment the track library sends to: the KOP gateway URL and the headers it needs.
 */
public interface IEnvContext {

    String getUrlKop();

    Map<String, String> getKopHeaders();
}
