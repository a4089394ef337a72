/*
 * Process-wide holder of the applied online state, starting OFFLINE. setOnlineState stores any Int
 * without checking it, and the volatile field lets other threads see the newest value.
 */
package com.didi.sdk.business.core.carstatus.api

/**
 * Holds the online state the app has applied.
 */
class OnlineStateManager private constructor() {
    @Volatile
    var onlineState = OnlineStateBusinessServiceProvider.OnlineStateType.OFFLINE
        private set

    fun setOnlineState(state: Int) {
        onlineState = state
    }

    companion object {
        private val INSTANCE = OnlineStateManager()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
