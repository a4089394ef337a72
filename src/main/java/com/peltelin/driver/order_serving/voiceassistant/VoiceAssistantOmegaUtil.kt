/*
 * Sends the voice-assistant card show tracking event, adding order_id to the event map only when
 * it is non-null.
 */
package com.peltelin.driver.order_serving.voiceassistant

import com.didi.sdk.business.api.TrackService

class VoiceAssistantOmegaUtil {
    companion object {
        @JvmStatic
        fun voiceAssistantCardShow(orderId: String?) {
            val map = mutableMapOf<String, Any>()
            orderId?.run {
                map["order_id"] = orderId
            }
            TrackService.getInstance().trackEvent("hh_voice_assistant_card_sw", map)
        }
    }
}
