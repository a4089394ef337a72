/*
 * Both methods are open no-ops, so subclasses override only what they need.
 */
package com.didi.sdk.foundation.net

/**
 * Answer of a NetManager request; the base class ignores both outcomes.
 */
open class NetCallback {
    open fun onSuccess(body: String) {}

    open fun onFailure(e: Exception) {}
}
