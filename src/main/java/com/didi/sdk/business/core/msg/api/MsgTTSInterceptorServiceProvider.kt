/*
 * SPI contract that returns a non-null interceptor. IMsgCenterTTSInterceptor is an abstract class,
 * so implementations must extend it, and isIntercepted gets only the emergency flag to decide on.
 */
package com.didi.sdk.business.core.msg.api

import com.didichuxing.foundation.spi.annotation.ServiceProviderInterface

/**
 * Gives the interceptor that decides whether a message-center message may be spoken.
 */
@ServiceProviderInterface
interface MsgTTSInterceptorServiceProvider {
    fun getITTSInterceptor(): IMsgCenterTTSInterceptor

    abstract class IMsgCenterTTSInterceptor {
        /** True suppresses speaking the message. */
        abstract fun isIntercepted(isEmergencyType: Boolean): Boolean
    }
}
