/*
 * Singleton adapter that passes a NetRequest's method name, URL and params to
 * NetRequestManager.execute with no headers.
 */
package com.didi.sdk.foundation.net

/**
 * Sends NetRequests through NetRequestManager.
 */
class NetManager private constructor() {
    /** Sends at once on the calling thread and tells callback the body or the failure. */
    fun execute(request: NetRequest, callback: NetCallback) {
        val body = try {
            NetRequestManager.get().execute(request.method.name, request.url, request.params, emptyMap())
        } catch (e: Exception) {
            callback.onFailure(e)
            return
        }
        // This call is outside the try, so an exception from onSuccess reaches the caller instead
        // of onFailure.
        callback.onSuccess(body)
    }

    companion object {
        private val INSTANCE = NetManager()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
