/*
 * Connects to the push connection on first access to the object and routes every push through
 * onPush. Normal listeners must match both the outer and the payload type and decode the bytes
 * themselves; common listeners match the payload type alone and get UTF-8 text. Both sets are
 * copy-on-write, so a listener added or removed during a dispatch does not change that dispatch.
 */
package com.didi.sdk.foundation.push.didi

import com.didi.sdk.business.api.push.CommonDiPushListener
import com.didi.sdk.foundation.push.didi.listener.base.AbsNormalDiPushListener
import com.didi.sdk.push.PushConnection
import com.didi.sdk.tools.utils.ThreadUtils
import java.util.concurrent.CopyOnWriteArraySet

/**
 * Hands each push from the push connection, on the main thread, to the listeners of its type:
 * [AbsNormalDiPushListener]s by outer and payload type, [CommonDiPushListener]s by payload type.
 */
object DiPushManager {
    private val normalListeners = CopyOnWriteArraySet<AbsNormalDiPushListener<*>>()
    private val commonListeners = CopyOnWriteArraySet<CommonDiPushListener>()

    init {
        PushConnection.connect { msgType, payloadType, payload -> onPush(msgType, payloadType, payload) }
    }

    @JvmStatic
    fun registerListener(listener: AbsNormalDiPushListener<*>) {
        normalListeners.add(listener)
    }

    @JvmStatic
    fun unregisterListener(listener: AbsNormalDiPushListener<*>) {
        normalListeners.remove(listener)
    }

    @JvmStatic
    fun registerListener(listener: CommonDiPushListener) {
        commonListeners.add(listener)
    }

    @JvmStatic
    fun unregisterListener(listener: CommonDiPushListener) {
        commonListeners.remove(listener)
    }

    /** One push: its outer type, payload type and payload (JSON text). */
    private fun onPush(msgType: Int, payloadType: Int, payload: ByteArray) {
        ThreadUtils.runOnUiThread {
            normalListeners.filter {
                it.getMsgTypeEnum().value == msgType && it.getPayloadTypeEnum().value == payloadType
            }.forEach { it.dispatch(payload) }
            // Matches the payload type only, so a pass-through number such as 2089 reaches a
            // common listener whatever the outer type.
            commonListeners.filter { it.getTargetMsgType() == payloadType }
                .forEach { it.onReceived(String(payload, Charsets.UTF_8)) }
        }
    }
}
