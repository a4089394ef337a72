package com.didi.sdk.business.api;

/**
 * The IM (chat with the passenger) service.
 */
public interface IMServiceProvider {

    /** The order a chat belongs to. */
    interface OrderInfo {
    }
}
