/*
 * Declares the online query and the OFFLINE/ONLINE constants. OnlineStateType also keeps its own
 * volatile state, starting OFFLINE, which is separate from the value OnlineStateManager holds.
 */
package com.didi.sdk.business.core.carstatus.api

/**
 * Whether the driver is online (listening for orders).
 */
interface OnlineStateBusinessServiceProvider {
    fun isOnline(): Boolean

    /** The state the driver has chosen, [OFFLINE] or [ONLINE]. */
    object OnlineStateType {
        const val OFFLINE = 0
        const val ONLINE = 1

        @Volatile
        private var state = OFFLINE

        @JvmStatic
        fun getState() = state

        @JvmStatic
        fun setState(value: Int) {
            state = value
        }
    }
}
