/*
 * Sends an action-only broadcast from the app context, restricted by setPackage to receivers in
 * this app's own package.
 */
package com.didi.sdk.foundation.tools

import android.content.Intent
import com.didi.sdk.business.api.ContextProviderService

/**
 * Sends broadcasts within the app.
 */
object BroadcastUtils {

    @JvmStatic
    fun sendBroadcast(action: String) {
        val context = ContextProviderService.getInstance().appContext
        context.sendBroadcast(Intent(action).setPackage(context.packageName))
    }
}
