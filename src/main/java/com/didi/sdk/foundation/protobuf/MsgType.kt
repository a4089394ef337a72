/*
 * Values are the Ints DiPushManager matches against a push's outer type.
 */
package com.didi.sdk.foundation.protobuf

/**
 * Outer type of a push from the push connection.
 */
enum class MsgType(val value: Int) {
    kMsgTypeAppPushMessageReq(1)
}
