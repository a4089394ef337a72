/*
 * Process-wide singleton that holds at most one broad order in OrderCache. save replaces whatever
 * is cached. An order leaves through cancelOrder or OrderCache.postResult, which both log and then
 * call the same id-matched remove. OrderCache.order throws on an empty cache, so check
 * hasCachedOrder first. options stays null until init runs.
 */
package com.didi.sdk.business.core.broadorder.api

import com.didi.sdk.business.api.ErrorLogger
import com.didi.sdk.business.core.broadorder.model.BroadOrder
import com.didi.sdk.business.core.broadorder.model.BroadOrderStriveResult

/** Keeps the broad order shown to the driver until it is resolved or cancelled. */
class BroadOrderManager private constructor() {

    @Volatile
    var options: BroadOrderOptions? = null
        private set

    val orderCache = OrderCache()

    fun init(options: BroadOrderOptions) {
        this.options = options
    }

    fun hasCachedOrder(): Boolean = orderCache.cached != null

    /** Takes [order] back from the driver: it leaves the cache. */
    fun cancelOrder(order: BroadOrder) {
        ErrorLogger.getInstance().info(TAG, "cancel broad order ${order.id}")
        orderCache.remove(order.id)
    }

    inner class OrderCache {
        @Volatile
        internal var cached: BroadOrder? = null
            private set

        /** The cached order; read it only when hasCachedOrder() says there is one. */
        val order: BroadOrder
            get() = cached ?: throw IllegalStateException("no broad order cached")

        fun save(order: BroadOrder) {
            cached = order
        }

        /** Resolves the cached order with its strive result: the order leaves the cache. */
        fun postResult(result: BroadOrderStriveResult) {
            ErrorLogger.getInstance().info(TAG, "post strive result of ${result.orderId}")
            remove(result.orderId)
        }

        internal fun remove(orderId: String) {
            // Clears only on a matching id, so a late cancel or result for an older order leaves a
            // newer cached order in place; an empty cache is left as is.
            if (cached?.id == orderId) cached = null
        }
    }

    companion object {
        private const val TAG = "BroadOrderManager"
        private val INSTANCE = BroadOrderManager()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
