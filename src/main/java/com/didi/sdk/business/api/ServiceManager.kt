/*
 * Caches one provider per interface in a concurrent map, loading the first ServiceLoader entry on
 * the first request for that interface.
 */
package com.didi.sdk.business.api

import java.util.ServiceLoader
import java.util.concurrent.ConcurrentHashMap

/**
 * Finds the @ServiceProvider implementation of an interface (META-INF/services) and keeps it, so
 * everyone asking for the interface gets the same instance.
 */
object ServiceManager {
    private val services = ConcurrentHashMap<Class<*>, Any>()

    @JvmStatic
    fun <T : Any> getService(type: Class<T>): T =
        type.cast(services.getOrPut(type) { ServiceLoader.load(type).first() })
}
