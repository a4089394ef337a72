/*
 * Each instance registers one default-network callback when built and forwards every change to its
 * listeners on the main thread. getInstance keeps one instance for the current application context
 * and builds a new one when given a different one.
 */
package com.didichuxing.tracklib.cache.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import com.didi.sdk.tools.utils.ThreadUtils
import java.util.concurrent.CopyOnWriteArrayList

/**
 * INetworkManager fed by ConnectivityManager's default-network callback.
 */
class NetworkManager private constructor(private val context: Context) : INetworkManager {
    private val listeners = CopyOnWriteArrayList<INetworkManager.NetworkStateListener>()

    init {
        val connectivity = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        connectivity.registerDefaultNetworkCallback(object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                // Fires again for each new default network, so a switch can bring onAvailable
                // twice without onUnavailable between.
                ThreadUtils.runOnUiThread { listeners.forEach { it.onAvailable() } }
            }

            override fun onLost(network: Network) {
                ThreadUtils.runOnUiThread { listeners.forEach { it.onUnavailable() } }
            }
        })
    }

    override fun registerListener(listener: INetworkManager.NetworkStateListener) {
        // addIfAbsent ignores a listener already present, so each listener is told once per
        // change.
        listeners.addIfAbsent(listener)
    }

    override fun unregisterListener(listener: INetworkManager.NetworkStateListener) {
        listeners.remove(listener)
    }

    companion object {
        @Volatile
        private var instance: NetworkManager? = null

        /** The manager of the application context, made on first use (again for a new application). */
        @JvmStatic
        fun getInstance(context: Context): NetworkManager = synchronized(this) {
            // synchronized makes the check and the creation one step, so concurrent first calls
            // build a single manager.
            instance?.takeIf { it.context === context.applicationContext }
                ?: NetworkManager(context.applicationContext).also { instance = it }
        }
    }
}
