/*
 * Initializes the broad order manager with options whose only setting here is the application
 * context; nothing else in this object uses TAG.
 */
package com.peltelin.driver.app.third.broadorder

import android.app.Application
import com.didi.sdk.business.core.broadorder.api.BroadOrderManager
import com.didi.sdk.business.core.broadorder.api.BroadOrderOptions

object BroadOrderInitHelper {
    private const val TAG = "DialogInitHelper"
    @JvmStatic
    fun init(app: Application) {
        BroadOrderManager.getInstance().init(
            BroadOrderOptions.Builder()
                .context(app)
                .build()
        )
    }

}
