/*
 * Holds Casper's global state: the init config, the render engine class, and a map from protocol
 * class to provider. context and tenant are read through the config, so before init they give null
 * and an empty tenant. A provider is stored under the exact Class it was registered with, so get
 * only finds it when asked with that same class.
 */
package com.didi.casper.core.manager

import android.content.Context
import com.didi.casper.core.base.protocol.CasperLogger
import com.didi.casper.core.config.CasperInitConfig
import java.util.concurrent.ConcurrentHashMap

/**
 * Casper's entry: keeps the init config (context, tenant), the providers registered under their
 * protocols and the render engine class the card managers build their engine from.
 */
object CasperManager {

    @Volatile
    var initConfig: CasperInitConfig? = null
        private set

    @Volatile
    var renderEngineClass: Class<*>? = null
        private set

    /**
     * A concurrent map lets register and get run on different threads; each protocol class holds
     * at most one provider.
     */
    private val providers = ConcurrentHashMap<Class<*>, Any>()

    val context: Context?
        get() = initConfig?.context

    val tenant: String
        get() = initConfig?.businessConfig?.tenant ?: ""

    @JvmStatic
    fun init(config: CasperInitConfig) {
        initConfig = config
        CasperLogger.log("init, tenant: ${config.businessConfig.tenant}")
    }

    /** Registers [provider] as the one serving [protocol]; a later one replaces it. */
    @JvmStatic
    fun <T : Any> register(provider: T, protocol: Class<T>) {
        providers[protocol] = provider
    }

    @JvmStatic
    fun <T : Any> get(protocol: Class<T>): T? = providers[protocol]?.let { protocol.cast(it) }

    /** The render engine class (a CARenderEngineProtocol with a no-arg constructor) cards are drawn with. */
    @JvmStatic
    fun registerRenderEngine(engineClass: Class<*>) {
        renderEngineClass = engineClass
    }
}
