/*
 * Loads the url string extra into a full-screen WebView once in onCreate; without that extra the
 * page stays blank, and recreating the activity reloads from the same intent.
 */
package com.didi.onehybrid.container

import android.app.Activity
import android.os.Bundle
import android.webkit.WebView

/**
 * Shows the web page [EXTRA_URL] names in a WebView.
 */
class WebActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val webView = WebView(this)
        setContentView(webView)
        intent.getStringExtra(EXTRA_URL)?.let { webView.loadUrl(it) }
    }

    companion object {
        const val EXTRA_URL = "url"
        const val EXTRA_TYPE = "type"
    }
}
