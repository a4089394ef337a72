/*
 * Each value is the Int DiPushManager matches, together with a MsgType, against an incoming push
 * before handing it to a normal listener.
 */
package com.didi.sdk.foundation.protobuf

/**
 * Type of a push's payload; pass-through pushes use their own numbers (such as 2089).
 */
enum class PushMessageType(val value: Int) {
    kPushMessageTypeDriverNewOrderComingReq(1),
    kPushMessageTypeDriverOrderCancelledReq(2),
    kPushMessageTypeOspreyOrderStriveFailReq(3),
    kPushMessageTypeOspreyOrderStriveSuccReq(4),
    kPushMessageTypeOspreyOrderStrivedReq(5)
}
