/*
 * Connects the Casper dynamic-UI framework to the app using a KfDynamicConfig. It first
 * initializes the core manager with the application and a tenant, then starts the Hummer module.
 * Next it registers this library's implementations of the dynamic, network, fragment and business
 * protocols. The local cache is initialized asynchronously on the main thread, and an
 * activity-stack listener is attached when an application is present.
 */
package com.lorretro.libdynamic.casper.init

import android.util.SparseArray
import com.didi.casper.core.base.protocol.BusinessProtocol
import com.didi.casper.core.base.protocol.DynamicProtocol
import com.didi.casper.core.business.CACasperPreviewRequestModel
import com.didi.casper.core.business.CasperPreviewManager
import com.didi.casper.core.config.CasperBusinessConfig
import com.didi.casper.core.config.CasperInitConfig
import com.didi.casper.core.fragment.FragmentProtocol
import com.didi.casper.core.loader.cache.CasperCacheManager
import com.didi.casper.core.manager.CasperManager
import com.didi.casper.core.network.adapter.NetworkProtocol
import com.didi.casper.hummermodule.CasperHummerModule
import com.lorretro.libdynamic.KfDynamicConfig
import com.lorretro.libdynamic.casper.CasperDynamicProvider
import com.lorretro.libdynamic.casper.CasperFragmentProvider
import com.lorretro.libdynamic.casper.CasperNetworkAdapter
import com.lorretro.libdynamic.casper.CasperProtocolProvider
import com.lorretro.libdynamic.lifecycle.ActivityStackListener
import com.lorretro.libdynamic.lifecycle.ActivityStackMonitor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object CasperInitHelper {

    /**
     * Lets Java callers invoke init as a static method on the object.
     */
    @JvmStatic
    fun init(config: KfDynamicConfig) {

        // The core manager is set up before any provider is registered; if casperConfig or its
        // name is null, a fallback tenant is passed.
        CasperManager.init(
            CasperInitConfig(
                config.application,
                CasperBusinessConfig(
                    tenant = config.casperConfig?.name ?: "",
                )
            )
        )

        CasperHummerModule().init()

        // Each implementation is registered under its protocol interface's class; only the dynamic
        // and business providers receive the config.
        CasperManager.register(
            CasperDynamicProvider(config),
            DynamicProtocol::class.java
        )

        CasperManager.register(
            CasperNetworkAdapter(),
            NetworkProtocol::class.java
        )

        CasperManager.register(
            CasperFragmentProvider(),
            FragmentProtocol::class.java
        )

        CasperManager.register(
            CasperProtocolProvider(config),
            BusinessProtocol::class.java
        )


        // The launch returns at once, so the cache may not be ready when init returns, and the job
        // is not tied to any lifecycle.
        GlobalScope.launch(Dispatchers.Main) {
            // init local cache
            CasperCacheManager.init()
        }

        // With a null application, no listener is attached, though the manager is still
        // initialized above.
        config.application?.let {
            ActivityStackMonitor.instance.register(
                it,
                object : ActivityStackListener {
                    // The monitor passes the current activity stack and a foreground flag; only
                    // the background case is handled.
                    override fun onActivityChanged(
                        stack: SparseArray<String>,
                        isInForeground: Boolean
                    ) {
                        if (!isInForeground) {
                            GlobalScope.launch(Dispatchers.Main) {
                            }
                        }
                    }
                }
            )
        }
    }

    private fun casperCardsPreviewDownload() {
        GlobalScope.launch(Dispatchers.Main) {
            CasperPreviewManager.downloadPreviewCards {
                CACasperPreviewRequestModel()
            }
        }
    }
}
