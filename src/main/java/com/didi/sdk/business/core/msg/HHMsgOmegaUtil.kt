/*
 * Reports a message item switch as a tracking event through TrackService, with a parameter map
 * built from the page and statistics content.
 */
package com.didi.sdk.business.core.msg

import com.didi.sdk.business.api.TrackService

object HHMsgOmegaUtil {
    /**
     * 事件ID前缀
     */
    private var EVENT_ID_PREFIX = "hh_"

    @JvmStatic
    fun reportMsgItemSwitch(page: String?, statisticsContent: String?) {
        val params: HashMap<String, String> = HashMap()
        // A null argument adds no key at all, so the event can carry one, both or neither
        // parameter.
        page?.let {
            params["page"] = it
        }
        statisticsContent?.let {
            params["statistics_content"] = it
        }
        TrackService.getInstance().trackEvent(EVENT_ID_PREFIX + "msg_item_sw", params)
    }
}
