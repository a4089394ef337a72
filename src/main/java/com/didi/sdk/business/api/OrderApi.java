/*
 * Declares a read-only view of an order as two integer codes, its state and its mode.
 */
package com.didi.sdk.business.api;

/**
 * The order API.
 */
public interface OrderApi {

    interface Order {
        int getState();

        int getMode();
    }
}
