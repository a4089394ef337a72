/*
 * Listeners are added and removed by reference; NetworkManager, the implementation shown, ignores
 * a second registration of the same listener.
 */
package com.didichuxing.tracklib.cache.network

/**
 * Tells registered listeners when the network becomes available or is lost.
 */
interface INetworkManager {
    fun registerListener(listener: NetworkStateListener)

    fun unregisterListener(listener: NetworkStateListener)

    /** Called on the main thread. */
    interface NetworkStateListener {
        fun onAvailable()

        fun onUnavailable()
    }
}
