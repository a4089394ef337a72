/*
 * Starts an ACTION_VIEW intent for the URI, preferring the tracked current activity and falling
 * back to the application context.
 */
package com.didi.sdk.business.api

import android.content.Intent
import android.net.Uri

/**
 * Opens a URI with the activity that handles it, from the current activity when there is one.
 */
class UriRouterService private constructor() {
    fun openUri(uri: Uri) {
        val intent = Intent(Intent.ACTION_VIEW, uri)
        val activity = ContextProviderService.getInstance().currentActivity
        if (activity != null) {
            activity.startActivity(intent)
        } else {
            // Starting an activity from a non-activity context needs FLAG_ACTIVITY_NEW_TASK.
            // Before ContextProviderService.init, both the activity and the app context are null.
            ContextProviderService.getInstance().appContext
                .startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }

    companion object {
        private val INSTANCE = UriRouterService()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
