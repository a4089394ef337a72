/*
 * Abstract listener for pushes saying an order has been grabbed, typed on OspreyOrderStrivedReq;
 * subclasses add handling, with the type overrides made final.
 */
package com.didi.sdk.foundation.push.didi.listener.order

import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.protobuf.OspreyOrderStrivedReq
import com.didi.sdk.foundation.protobuf.PushMessageType
import com.didi.sdk.foundation.push.didi.listener.base.AbsNormalDiPushListener

/**
 * 订单被抢
 */
abstract class OrderStrivedListener : AbsNormalDiPushListener<OspreyOrderStrivedReq>() {

    /**
     * Same app push message type as the other listeners.
     */
    final override fun getMsgTypeEnum(): MsgType = MsgType.kMsgTypeAppPushMessageReq

    /**
     * The grabbed payload type is unique among these five listeners.
     */
    final override fun getPayloadTypeEnum(): PushMessageType = PushMessageType.kPushMessageTypeOspreyOrderStrivedReq

    /**
     * Class object matching the generic payload type.
     */
    final override fun getPayloadMsgTypeClazz(): Class<OspreyOrderStrivedReq> = OspreyOrderStrivedReq::class.java
}
