/*
 * Starts the dynamic library from one config. It stores the config, hands the config's tracker
 * delegate to DynamicTracker, then starts Casper with the same config.
 */
package com.lorretro.libdynamic

import com.lorretro.libdynamic.casper.init.CasperInitHelper
import com.lorretro.libdynamic.track.DynamicTracker

/** The dynamic library's entry: keeps the config, routes DynamicTracker to its delegate, starts Casper. */
object KfDynamic {

    /**
     * Volatile, so a thread reading the config after init sees the stored one; it is null before
     * init.
     */
    @Volatile
    var config: KfDynamicConfig? = null
        private set

    @JvmStatic
    fun init(config: KfDynamicConfig) {
        this.config = config
        DynamicTracker.delegate = config.trackerDelegate
        CasperInitHelper.init(config)
    }
}
