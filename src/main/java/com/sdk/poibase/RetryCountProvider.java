/*
 * Declares a source for the current and maximum retry counts.
 */
package com.sdk.poibase;

public interface RetryCountProvider {
    int getRetryCount();

    int getMaxRetryCount();
}
