/*
 * Forwards text-to-speech playback and cancellation to TTService, and reads the driver API URL
 * from RequestEnvService, through @JvmStatic companion methods that Java can call directly.
 */
package com.didi.sdk.foundation.msg_audio_player

import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.business.api.TTService
import com.didi.sdk.business.api.TTServiceProvider

class SpiDepsApi {

    companion object {
        /**
         * Resolved on first access and then shared by both play methods.
         */
        private val ttsService by lazy { TTService.getInstance() }
        private val reqEnv by lazy { RequestEnvService.getInstance() }

        @JvmStatic
        fun playTtsFromDmc(
            voiceData: ByteArray,
            @TTServiceProvider.Priority priority: Int,
            listener: TTServiceProvider.Listener,
            msgId: String,
            extInfo: String?
        ): Int {
            // Returns whatever Int play gives back unchanged; playTtsFromTrip makes the identical
            // call.
            return ttsService.play(voiceData, priority, listener, msgId, extInfo)
        }

        @JvmStatic
        fun playTtsFromTrip(
                voiceData: ByteArray,
                @TTServiceProvider.Priority priority: Int,
                listener: TTServiceProvider.Listener,
                msgId: String,
                extInfo: String?
        ): Int {
            return ttsService.play(voiceData, priority, listener, msgId, extInfo)
        }

        @JvmStatic
        fun cancelTtsTask(taskId: Int) {
            // Fetches TTService.getInstance() on each call rather than using the cached
            // ttsService.
            TTService.getInstance().cancel(taskId)
        }

        @JvmStatic
        fun getApiV1DriverUrl():String? {
            // Nullable, so callers must handle a missing URL.
            return reqEnv.apiV1DriverUrl
        }

    }


}
