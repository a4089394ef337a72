/*
 * Holds the served order in a volatile field of an inner cache and derives the serving and running
 * flags from it. The inner controller shares that cache: cancelling the id it holds clears it,
 * while any other id is only logged. Both inner objects are created once, together with the
 * singleton.
 */
package com.didi.sdk.business.api.serving

import com.didi.sdk.business.api.ErrorLogger
import com.didi.sdk.business.api.serving.model.Order

/**
 * The order the driver is serving: its cache and the controller that cancels it.
 */
class OrderServingService private constructor() {
    val orderCache = OrderCache()
    val orderController = OrderController()

    /** Serving means a valid order is held. */
    fun isServing(): Boolean = orderCache.record()?.isValid() == true

    fun isOrderRunning(): Boolean = orderCache.record()?.isRunning == true

    inner class OrderCache {
        @Volatile
        private var order: Order? = null

        val currentOrderId: String?
            get() = order?.orderId

        fun record(): Order? = order

        fun save(order: Order?) {
            this.order = order
        }
    }

    inner class OrderController {
        /** Cancelling the held order clears the cache. */
        fun cancel(orderId: String) {
            ErrorLogger.getInstance().info("OrderController", "cancel order $orderId")
            // Compared by string equality; when no order is cached, the id is null and never
            // matches.
            if (orderCache.currentOrderId == orderId) {
                orderCache.save(null)
            }
        }
    }

    companion object {
        private val INSTANCE = OrderServingService()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
