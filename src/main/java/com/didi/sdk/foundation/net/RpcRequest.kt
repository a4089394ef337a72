/*
 * Immutable description of an RPC call, built through Builder. The URL and method default to empty
 * strings and the thread type to MAIN, and build checks neither string.
 */
package com.didi.sdk.foundation.net

import com.didichuxing.foundation.rpc.annotation.ThreadType

/** A call of the RPC [method] at [url]. */
class RpcRequest private constructor(val url: String, val method: String, val threadType: ThreadType) {

    class Builder {
        private var url = ""
        private var method = ""
        private var threadType = ThreadType.MAIN

        fun setUrl(url: String) = apply { this.url = url }

        fun setMethod(method: String) = apply { this.method = method }

        fun setThreadType(threadType: ThreadType) = apply { this.threadType = threadType }

        fun build() = RpcRequest(url, method, threadType)
    }
}
