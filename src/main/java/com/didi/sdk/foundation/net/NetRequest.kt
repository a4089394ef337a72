/*
 * Immutable request built through RequestBuilder, which defaults to an empty URL, GET and no
 * params; build does not check the URL.
 */
package com.didi.sdk.foundation.net

import com.didi.sdk.foundation.net.core.NetRequestType

/**
 * One request for NetManager: URL, method and params. needCache and needEncrypt are
 * carried as asked; NetManager sends plain and uncached.
 */
class NetRequest private constructor(builder: RequestBuilder) {
    val url: String = builder.url
    val method: NetRequestType = builder.method
    /**
     * Copied, so params added to the builder after build do not reach this request. LinkedHashMap
     * keeps insertion order, which becomes the query order, and re-adding a key replaces its value
     * but keeps its first position.
     */
    val params: Map<String, Any?> = LinkedHashMap(builder.params)
    val needCache: Boolean = builder.needCache
    val needEncrypt: Boolean = builder.needEncrypt

    class RequestBuilder {
        internal var url = ""
        internal var method = NetRequestType.GET
        internal val params = LinkedHashMap<String, Any?>()
        internal var needCache = false
        internal var needEncrypt = false

        fun url(url: String) = apply { this.url = url }
        fun method(method: NetRequestType) = apply { this.method = method }
        fun addParam(key: String, value: Any?) = apply { params[key] = value }
        fun needCache(needCache: Boolean) = apply { this.needCache = needCache }
        fun needEncrypt(needEncrypt: Boolean) = apply { this.needEncrypt = needEncrypt }
        fun build() = NetRequest(this)
    }
}
