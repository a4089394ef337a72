/*
 * Forwards listener registration and removal to DiPushManager, dropping null listeners so callers
 * need no null check.
 */
package com.didi.sdk.business.api.push

import com.didi.sdk.foundation.push.didi.DiPushManager

/**
 * (Un)registers DMC push listeners with DiPushManager; null is ignored.
 */
class DmcDiPush private constructor() {
    fun registerListener(listener: DmcDiPushListener<*>?) {
        listener?.let { DiPushManager.registerListener(it) }
    }

    fun unregisterListener(listener: DmcDiPushListener<*>?) {
        listener?.let { DiPushManager.unregisterListener(it) }
    }

    companion object {
        private val INSTANCE = DmcDiPush()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
