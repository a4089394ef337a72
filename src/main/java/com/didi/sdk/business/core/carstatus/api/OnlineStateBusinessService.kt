/*
 * Singleton provider whose isOnline reads OnlineStateManager on every call, so it is true only
 * while the manager holds ONLINE (1); any other stored value counts as offline.
 */
package com.didi.sdk.business.core.carstatus.api

/**
 * Reports the online state held by [OnlineStateManager].
 */
class OnlineStateBusinessService private constructor() : OnlineStateBusinessServiceProvider {
    override fun isOnline(): Boolean =
        OnlineStateManager.getInstance().onlineState == OnlineStateBusinessServiceProvider.OnlineStateType.ONLINE

    companion object {
        private val INSTANCE = OnlineStateBusinessService()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
