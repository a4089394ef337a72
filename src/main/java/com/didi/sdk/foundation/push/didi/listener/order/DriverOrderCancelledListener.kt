/*
 * Abstract listener for pushes saying an order was cancelled, typed on DriverOrderCancelledReq;
 * the final overrides keep subclasses from changing the message and payload types it declares.
 */
package com.didi.sdk.foundation.push.didi.listener.order

import com.didi.sdk.foundation.protobuf.DriverOrderCancelledReq
import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.protobuf.PushMessageType
import com.didi.sdk.foundation.push.didi.listener.base.AbsNormalDiPushListener

/**
 * 监听订单被取消
 */
abstract class DriverOrderCancelledListener : AbsNormalDiPushListener<DriverOrderCancelledReq>() {

    /**
     * Shared outer message type for the app push requests.
     */
    final override fun getMsgTypeEnum(): MsgType = MsgType.kMsgTypeAppPushMessageReq

    /**
     * The payload type is unique to the cancellation listener.
     */
    final override fun getPayloadTypeEnum(): PushMessageType = PushMessageType.kPushMessageTypeDriverOrderCancelledReq

    /**
     * Matches the generic argument of the base class.
     */
    final override fun getPayloadMsgTypeClazz(): Class<DriverOrderCancelledReq> = DriverOrderCancelledReq::class.java

}
