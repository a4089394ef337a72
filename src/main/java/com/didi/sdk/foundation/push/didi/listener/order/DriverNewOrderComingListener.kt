/*
 * Abstract listener for pushes about a new order, typed on DriverNewOrderComingReq; subclasses add
 * the handling, while the final overrides fix the message and payload types it declares.
 */
package com.didi.sdk.foundation.push.didi.listener.order

import com.didi.sdk.foundation.protobuf.DriverNewOrderComingReq
import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.protobuf.PushMessageType
import com.didi.sdk.foundation.push.didi.listener.base.AbsNormalDiPushListener

/**
 * 监听新订单
 */
abstract class DriverNewOrderComingListener : AbsNormalDiPushListener<DriverNewOrderComingReq>() {

    /**
     * The same outer message type is used by all five order listeners.
     */
    final override fun getMsgTypeEnum(): MsgType = MsgType.kMsgTypeAppPushMessageReq

    /**
     * Only this payload type sets it apart from its siblings.
     */
    final override fun getPayloadTypeEnum(): PushMessageType = PushMessageType.kPushMessageTypeDriverNewOrderComingReq

    /**
     * Must name the same class as the generic argument.
     */
    final override fun getPayloadMsgTypeClazz(): Class<DriverNewOrderComingReq> = DriverNewOrderComingReq::class.java
}
