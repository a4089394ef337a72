/*
 * Model of a broad order; isExpired reads the clock on every access and is already true at exactly
 * expireTime.
 */
package com.didi.sdk.business.core.broadorder.model

/** An order broadcast to drivers to strive for; it is expired from [expireTime] (epoch ms) on. */
class BroadOrder(val id: String, val expireTime: Long) {
    val isExpired: Boolean
        get() = System.currentTimeMillis() >= expireTime
}
