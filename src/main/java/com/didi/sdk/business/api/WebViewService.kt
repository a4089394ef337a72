/*
 * Stores the app's WebServiceInitConfig and launches WebActivity with the page URL and type as
 * intent extras.
 */
package com.didi.sdk.business.api

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.didi.onehybrid.container.WebActivity

/**
 * Opens web pages in [WebActivity]; the app inits it with its [WebServiceInitConfig] at start.
 */
class WebViewService private constructor() {
    var initConfig: WebServiceInitConfig? = null
        private set

    fun init(config: WebServiceInitConfig) {
        initConfig = config
    }

    fun openPage(context: Context, url: String, config: WebViewOptions.Config) {
        // The type is read from the built Config, so it is 0 unless the builder's setType was
        // called.
        val intent = Intent(context, WebActivity::class.java)
            .putExtra(WebActivity.EXTRA_URL, url)
            .putExtra(WebActivity.EXTRA_TYPE, config.type)
        // A non-activity context, such as the application context, cannot start an activity
        // without a new task, so the flag is added only in that case.
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }

    companion object {
        private val INSTANCE = WebViewService()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
