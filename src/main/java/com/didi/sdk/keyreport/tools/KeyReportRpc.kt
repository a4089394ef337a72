/*
 * Used by the RpcService* classes: post joins the path to BASE_URL, has NetRequestManager parse
 * the answer as the given class, and adapts its two callbacks to RpcService.Callback.
 */
package com.didi.sdk.keyreport.tools

import com.didi.sdk.business.api.HostResolver
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.NetRequestManager
import com.didichuxing.foundation.rpc.RpcService
import com.google.gson.Gson
import java.io.IOException

/**
 * The key-report server calls: POSTs the params through NetRequestManager and answers on the main
 * thread with the body parsed as [type], or with the failure when the call, the HTTP status or the
 * body fails. A server refusal is a parsed answer with its errno and errmsg set.
 */
internal object KeyReportRpc {
    /**
     * Resolved once when the object loads; paths are appended directly, so "comment/post" becomes
     * the base followed by comment/post with no slash added.
     */
    private val BASE_URL = HostResolver.getInstance().resolve("keyreport.map.example/userexp/")
    private val gson = Gson()

    fun <T> post(path: String, params: Map<String, Any?>, type: Class<T>, callBack: RpcService.Callback<T>) {
        NetRequestManager.get().sendRequest("POST", BASE_URL + path, params, emptyMap(), type, object : NetRequestCallback<T> {
            override fun onReceiveResponse(id: String?, response: T?) {
                // A null response becomes a failure naming the path, so onSuccess never receives
                // null.
                if (response == null) callBack.onFailure(IOException("empty answer from $path")) else callBack.onSuccess(response)
            }

            override fun onReceiveError(id: String?, response: BaseNetResponse?) {
                // A null error still yields an IOException, whose message is then null.
                callBack.onFailure(IOException(response?.errmsg))
            }
        })
    }

    /** A request object's non-null fields as params. */
    fun params(request: Any): Map<String, Any?> =
        gson.toJsonTree(request).asJsonObject.entrySet().associate { it.key to it.value.asString }
}
