/*
 * Reports the drunk-wake reminder's show and click events through TrackService. Each event carries
 * the order id, which may be null.
 */
package com.peltelin.driver.order_serving.track

import com.didi.sdk.business.api.TrackService

/**
 * Analytics events of the serving page.
 */
object OrderServingTrack {

    @JvmStatic
    fun trackDrunkWakeShow(orderId: String?) {
        TrackService.getInstance().trackEvent("hh_drunk_wake_sw", mapOf("order_id" to orderId))
    }

    @JvmStatic
    fun trackDrunkWakeClick(orderId: String?) {
        TrackService.getInstance().trackEvent("hh_drunk_wake_ck", mapOf("order_id" to orderId))
    }
}
