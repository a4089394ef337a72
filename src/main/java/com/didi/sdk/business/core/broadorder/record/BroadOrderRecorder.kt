/*
 * Singleton that writes one info line per order id to ErrorLogger, tagged BroadOrderRecorder; it
 * stores nothing.
 */
package com.didi.sdk.business.core.broadorder.record

import com.didi.sdk.business.api.ErrorLogger

/** Records in the app's log the orders recovery found held but not running. */
object BroadOrderRecorder {
    private const val TAG = "BroadOrderRecorder"

    @JvmStatic
    fun recordOrder(orderId: String) {
        ErrorLogger.getInstance().info(TAG, "record order $orderId")
    }
}
