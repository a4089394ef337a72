/*
 * Declares the two services a web container receives at start, each an empty marker interface for
 * the app to implement.
 */
package com.didi.sdk.business.api

/**
 * The services [WebViewService] is set up with at start.
 */
interface WebServiceInitConfig {
    fun getOnlineService(): OnlineService

    fun getModeSettingService(): ModeSettingService

    /** The driver's online state, for web pages. */
    interface OnlineService

    /** The driver's mode settings, for web pages. */
    interface ModeSettingService
}
