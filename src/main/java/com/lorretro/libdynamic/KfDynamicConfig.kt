/*
 * An immutable set of start-up inputs made through Builder. Each setter stores one value and
 * returns the builder, so calls chain. build copies the builder's values into a new config with
 * read-only fields. Anything never set, the application included, stays null.
 */
package com.lorretro.libdynamic

import android.app.Application
import com.lorretro.libdynamic.track.DynamicTracker

/** What the dynamic library starts with: the application, the Casper tenant and the app's delegates. */
class KfDynamicConfig private constructor(builder: Builder) {
    val application: Application? = builder.application
    val casperConfig: CasperConfig? = builder.casperConfig
    val bridgeDelegate: BridgeDelegate? = builder.bridgeDelegate
    val pluginDelegate: PluginDelegate? = builder.pluginDelegate
    val trackerDelegate: DynamicTracker.TrackerDelegate? = builder.trackerDelegate

    /** The Casper business, named by its tenant. */
    class CasperConfig(val name: String?)

    /** The app's bridge for dynamic pages. */
    interface BridgeDelegate

    /** The app's plugins for dynamic pages. */
    interface PluginDelegate

    /**
     * Only the application is given up front, and even it may be null. Every other input defaults
     * to null until its setter runs.
     */
    class Builder(internal val application: Application?) {
        internal var casperConfig: CasperConfig? = null
        internal var bridgeDelegate: BridgeDelegate? = null
        internal var pluginDelegate: PluginDelegate? = null
        internal var trackerDelegate: DynamicTracker.TrackerDelegate? = null

        /**
         * apply returns this builder for chaining. Calling a setter twice keeps only the last
         * value.
         */
        fun setCasperConfig(config: CasperConfig?) = apply { casperConfig = config }
        fun setBridgeDelegate(delegate: BridgeDelegate?) = apply { bridgeDelegate = delegate }
        fun setPluginDelegate(delegate: PluginDelegate?) = apply { pluginDelegate = delegate }
        fun setTrackerDelegate(delegate: DynamicTracker.TrackerDelegate?) = apply { trackerDelegate = delegate }
        /**
         * The values are copied once here, so changing the builder later does not touch configs
         * already built.
         */
        fun build() = KfDynamicConfig(this)
    }
}
