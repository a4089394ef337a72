/*
 * A single request helper. It GETs drunk/wakeInfo under apiV1DriverUrl, with the order id as oid
 * and no headers. The parsed DrunkWakeInfo arrives through the callback.
 */
package com.peltelin.driver.order_serving.serving.component.drunkwake.model

import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.NetRequestManager

object DrunkWakeModel {

    /** Asks the driver API for the order's drunk-wake reminder; returns the tag that cancels it. */
    fun requestDrunkWakeInfo(oid: String, callback: NetRequestCallback<DrunkWakeInfo>): Any {
        return NetRequestManager.get().sendRequest(
            "GET", RequestEnvService.getInstance().apiV1DriverUrl + "drunk/wakeInfo", mapOf("oid" to oid), emptyMap(), callback
        )
    }
}
