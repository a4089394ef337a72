/*
 * Decides whether a message-center voice broadcast is suppressed, based on mute state, order
 * serving state and online state.
 */
package com.peltelin.driver.msg_new

import com.didi.sdk.business.api.ContextProviderService
import com.didi.sdk.business.api.serving.OrderServingService
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessService
import com.didi.sdk.business.core.msg.api.MsgTTSInterceptorServiceProvider
import com.didi.sdk.tools.utils.voice.VoiceStateUtil

class TTSInterceptor : MsgTTSInterceptorServiceProvider.IMsgCenterTTSInterceptor() {
    override fun isIntercepted(isEmergencyType: Boolean): Boolean {
        // Muting is checked first, so it blocks even emergency messages.
        if (VoiceStateUtil.shouldMute(ContextProviderService.getInstance().appContext)) {
            return true
        }

        // 服务中只放行急单；未上线时再按VoiceStateUtil判断是否拦截
        return if (OrderServingService.getInstance()
                .isServing() && !isEmergencyType || !OnlineStateBusinessService.getInstance()
                .isOnline() && !VoiceStateUtil.canSpeakOffline(
                ContextProviderService.getInstance().appContext
            )
        )
            // && binds before ||, so the result is true when serving a non-emergency message, or
            // when offline without offline speech; online, serving and emergency gives false.
            true else false
    }
}
