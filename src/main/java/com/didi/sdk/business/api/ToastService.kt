/*
 * Posts a short toast to the UI thread using the application context that ContextProviderService
 * tracks.
 */
package com.didi.sdk.business.api

import android.widget.Toast
import com.didi.sdk.tools.utils.ThreadUtils

/**
 * Shows short toasts on the main thread with the application context; a null or empty message
 * shows none.
 */
class ToastService private constructor() {
    fun showToast(msg: String?) {
        if (msg.isNullOrEmpty()) return
        ThreadUtils.runOnUiThread {
            // The app context is read when the posted block runs, not when showToast is called;
            // before ContextProviderService.init it is null.
            Toast.makeText(ContextProviderService.getInstance().appContext, msg, Toast.LENGTH_SHORT).show()
        }
    }

    companion object {
        private val INSTANCE = ToastService()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
