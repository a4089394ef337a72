/*
 * Only GET and POST are defined; no other verb is representable.
 */
package com.didi.sdk.foundation.net.core

/**
 * HTTP method of a NetRequest.
 */
enum class NetRequestType {
    GET, POST
}
