package com.didichuxing.tracklib.cache.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import com.didi.sdk.tools.utils.ThreadUtils
import java.util.concurrent.CopyOnWriteArrayList

/**
 * INetworkManager fed by ConnectivityManager's default-network callback.
 */
class NetworkManager private constructor(context: Context) : INetworkManager {
    private val listeners = CopyOnWriteArrayList<INetworkManager.NetworkStateListener>()

    init {
        val connectivity = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        connectivity.registerDefaultNetworkCallback(object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                ThreadUtils.runOnUiThread { listeners.forEach { it.onAvailable() } }
            }

            override fun onLost(network: Network) {
                ThreadUtils.runOnUiThread { listeners.forEach { it.onUnavailable() } }
            }
        })
    }

    override fun registerListener(listener: INetworkManager.NetworkStateListener) {
        listeners.addIfAbsent(listener)
    }

    override fun unregisterListener(listener: INetworkManager.NetworkStateListener) {
        listeners.remove(listener)
    }

    companion object {
        @Volatile
        private var instance: NetworkManager? = null

        /** The one manager, made with the application context on first use. */
        @JvmStatic
        fun getInstance(context: Context): NetworkManager = instance ?: synchronized(this) {
            instance ?: NetworkManager(context.applicationContext).also { instance = it }
        }
    }
}
