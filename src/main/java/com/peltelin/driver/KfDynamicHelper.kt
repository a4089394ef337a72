/*
 * Builds one dynamic-library configuration from the application, with bridge, plugin and tracking
 * delegates attached, and passes it to KfDynamic.init.
 */
package com.peltelin.driver

import android.app.Application
import com.lorretro.libdynamic.KfDynamicConfig as DynamicConfig
import com.lorretro.libdynamic.KfDynamic

object KfDynamicHelper {

    fun init(app: Application) {
        KfDynamic.init(
            DynamicConfig.Builder(app)
                .setBridgeDelegate(DynamicBridgeImpl())
                .setPluginDelegate(DynamicPlugin())
                .setTrackerDelegate(TrackDelegate())
                .build()
        )
    }
}
