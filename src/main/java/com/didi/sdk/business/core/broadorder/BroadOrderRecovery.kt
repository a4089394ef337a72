/*
 * When the app returns to the foreground, waits one second and then checks two caches through
 * shared singletons. A valid cached serving order with nothing running is recorded and cancelled.
 * Otherwise a cached broadcast order may be cancelled, or, when expired and the config flag
 * allows, closed by posting a result for its id. Moving to the background is only logged.
 */
package com.didi.sdk.business.core.broadorder

import com.didi.sdk.business.api.AppStateServiceProvider
import com.didi.sdk.business.api.ContextProviderService
import com.didi.sdk.business.api.ErrorLogger
import com.didi.sdk.business.api.ForegroundChecker
import com.didi.sdk.business.api.serving.OrderServingService
import com.didi.sdk.business.api.serving.model.Order
import com.didi.sdk.business.core.broadorder.api.BroadOrderManager
import com.didi.sdk.business.core.broadorder.util.BroadCacheFixApollo as BroadOrderConfig
import com.didi.sdk.business.core.broadorder.model.BroadOrder
import com.didi.sdk.business.core.broadorder.model.BroadOrderStriveResult
import com.didi.sdk.business.core.broadorder.record.BroadOrderRecorder
import com.didi.sdk.tools.utils.ThreadUtils

/**
 * responsible for checking order cache/order service
 * and recover or cancel the broadOrder, when the appState change to front
 */
class BroadOrderRecovery : AppStateServiceProvider.ForegroundStateChangeListener {
    /**
     * Any state other than STATE_FOREGROUND goes to the else branch and is only logged.
     */
    override fun onForegroundStateChanged(state: Int) {
        when (state) {
            AppStateServiceProvider.STATE_FOREGROUND -> {
                ErrorLogger.getInstance().info(TAG, "onAppStatChanged to ACTIVE")
                // 延迟1秒后检查订单缓存
                ThreadUtils.postDelayed({
                    // Runs one second after the event, so the services and caches are read as they
                    // stand at that later time.
                    val servingService: OrderServingService = OrderServingService.getInstance()
                    val cache = servingService.orderCache
                    val order: Order? = cache.record()
                    // Handling a stale serving order ends this pass, so the broadcast order cache
                    // is not checked in the same run.
                    if (order != null && order.isValid() && !servingService.isOrderRunning()) {
                        BroadOrderRecorder.recordOrder(
                            order.orderId
                        )
                        servingService.orderController.cancel(order.orderId)
                        return@postDelayed
                    }

                    val broadOrderManager = BroadOrderManager.getInstance()
                    if (broadOrderManager.hasCachedOrder())
                        // Both conditions must hold: a broadcast order is cached and the current
                        // activity is not reported as foreground; otherwise nothing is done.
                        if (!ForegroundChecker.getInstance()
                                .isForeground(ContextProviderService.getInstance().currentActivity)
                        ) {
                            // 缓存已过期时直接发布取消结果
                            if (BroadOrderConfig
                                    .isAllowClearWhenGlobalPushResult
                            ) {
                                val broadOrder: BroadOrder =
                                    broadOrderManager.orderCache.order
                                // An expired order is closed by posting a result built from its id
                                // instead of calling cancelOrder, and the task then returns.
                                if (broadOrder.isExpired) {
                                    ErrorLogger.getInstance().info(
                                        TAG,
                                        "check broadOrder cache when enter foreground, cache is expired, post canceled"
                                    )
                                    broadOrderManager.orderCache.postResult(
                                        BroadOrderStriveResult(
                                            broadOrderManager.orderCache.order.id
                                        )
                                    )
                                    return@postDelayed
                                }
                            }
                            // Reached when the config flag is off or the cached order has not
                            // expired.
                            broadOrderManager.cancelOrder(broadOrderManager.orderCache.order)
                        }
                }, 1000L)
            }
            else -> {
                ErrorLogger.getInstance().info(TAG, "onAppStatChanged to INACTIVE");
            }
        }
    }

    companion object {
        private const val TAG = "BroadOrderRecovery"
    }


}
