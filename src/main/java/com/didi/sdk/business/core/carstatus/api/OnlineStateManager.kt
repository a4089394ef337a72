package com.didi.sdk.business.core.carstatus.api

/**
 * Holds the online state the app has applied.
 */
class OnlineStateManager private constructor() {
    @Volatile
    var onlineState = OnlineStateBusinessServiceProvider.OnlineStateType.OFFLINE

    companion object {
        private val INSTANCE = OnlineStateManager()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
