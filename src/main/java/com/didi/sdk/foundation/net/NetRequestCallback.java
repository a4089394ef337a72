/*
 * Generic callback whose type argument, found by NetRequestManager.responseType, sets what the
 * body is parsed into.
 */
package com.didi.sdk.foundation.net;

/**
 * Answer of a request: the parsed response, or the failure. Called on the main thread; id is the
 * request's URL.
 */
public interface NetRequestCallback<T> {
    void onReceiveResponse(String id, T response);

    void onReceiveError(String id, BaseNetResponse response);
}
