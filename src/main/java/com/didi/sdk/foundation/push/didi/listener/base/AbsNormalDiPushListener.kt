/*
 * Base for typed push listeners: DiPushManager calls dispatch only when both the getMsgTypeEnum
 * and getPayloadTypeEnum values match the push, dispatch turns the bytes into a T with Gson, and
 * the subclass gets it in onReceive.
 */
package com.didi.sdk.foundation.push.didi.listener.base

import com.didi.sdk.business.api.ErrorLogger
import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.protobuf.PushMessageType
import com.google.gson.Gson
import com.google.gson.JsonParseException

/**
 * Gets the pushes of one outer type and payload type from DiPushManager, decoded to T.
 */
abstract class AbsNormalDiPushListener<T> {
    abstract fun getMsgTypeEnum(): MsgType

    abstract fun getPayloadTypeEnum(): PushMessageType

    abstract fun getPayloadMsgTypeClazz(): Class<T>

    abstract fun onReceive(payload: T)

    /** Decodes the JSON payload to [getPayloadMsgTypeClazz]; a payload that does not decode is dropped. */
    fun dispatch(payload: ByteArray) {
        val data = try {
            Gson().fromJson(String(payload, Charsets.UTF_8), getPayloadMsgTypeClazz())
        } catch (e: JsonParseException) {
            null
        }
        // Gson yields null for empty text, so an empty payload is logged and dropped like a parse
        // failure.
        if (data == null) {
            ErrorLogger.getInstance().error("AbsNormalDiPushListener", "undecodable " + getPayloadTypeEnum())
        } else {
            onReceive(data)
        }
    }
}
