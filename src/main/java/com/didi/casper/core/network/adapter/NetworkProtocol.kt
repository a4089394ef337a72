package com.didi.casper.core.network.adapter

/** Casper's network, given by the app: registered with CasperManager under this protocol. */
interface NetworkProtocol {

    /** Sends [params] to the server [path] at once and returns the body; throws when it fails. */
    fun request(path: String, params: Map<String, Any?>): String
}
