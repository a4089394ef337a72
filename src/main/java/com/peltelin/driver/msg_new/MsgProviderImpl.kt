/*
 * Registers, through the ServiceProvider annotation, a supplier of message-center TTS
 * interceptors.
 */
package com.peltelin.driver.msg_new

import com.didi.sdk.business.core.msg.api.MsgTTSInterceptorServiceProvider
import com.didichuxing.foundation.spi.annotation.ServiceProvider

@ServiceProvider(MsgTTSInterceptorServiceProvider::class)
class MsgProviderImpl : MsgTTSInterceptorServiceProvider {

    /**
     * Each call builds a new TTSInterceptor.
     */
    override fun getITTSInterceptor(): MsgTTSInterceptorServiceProvider.IMsgCenterTTSInterceptor {
        return TTSInterceptor()
    }
}
