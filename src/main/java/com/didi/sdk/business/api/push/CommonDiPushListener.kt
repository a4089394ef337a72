/*
 * Declares a push listener that names its message type and receives the raw message text, which
 * may be null.
 */
package com.didi.sdk.business.api.push

/**
 * Gets the pass-through pushes of one type from DiPushManager, as their JSON text.
 */
interface CommonDiPushListener {
    fun getTargetMsgType(): Int

    fun onReceived(msg: String?)
}
