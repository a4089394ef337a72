/*
 * One shared instance, created with the companion and returned by getInstance, forwards each
 * RpcRequest to NetRequestManager; the private constructor keeps it the only one.
 */
package com.didi.sdk.foundation.net

/** Sends RPC calls: a POST to the request's URL with param method=<method>, through NetRequestManager. */
class RpcService private constructor() {

    /** The answer reaches [callback] on the main thread, parsed as its type; returns the tag to cancel with. */
    fun <T> sendRequest(request: RpcRequest, callback: NetRequestCallback<T>): Any =
        NetRequestManager.get().sendRequest("POST", request.url, mapOf("method" to request.method), emptyMap(), callback)

    companion object {
        private val INSTANCE = RpcService()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
