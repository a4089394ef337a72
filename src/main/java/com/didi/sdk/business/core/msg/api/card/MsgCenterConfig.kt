/*
 * Immutable bundle of message-centre settings handed to the provider's initialize. It can be built
 * with the constructor or with Builder. Any builder setter left uncalled leaves its field null.
 */
package com.didi.sdk.business.core.msg.api.card

/**
 * 新版消息中心配置数据
 */
class MsgCenterConfig(
    val isNewVersion: Boolean?,                         //是否开启新版消息功能
    val businessFunction: IBusinessFunction?,
    val msgData: IMsgData?,
    val cardFactory: ICardFactory?,
    val tracker: MsgTracker.ITrackerDelegate?
) {

    companion object {
        /**
         * Runs block on a new Builder and then builds it. For example, build { isNewVersion(true)
         * } gives isNewVersion true and leaves the other four fields null.
         */
        inline fun build(block: Builder.() -> Unit) = Builder().apply(block).build()
    }

    class Builder {

        /**
         * Each setter returns the same Builder through apply, so calls can be chained. Calling a
         * setter twice keeps the last value.
         */
        fun isNewVersion(isNewVersion: Boolean) = apply { this.mIsNewVersion = isNewVersion }

        fun businessFunction(businessFunction: IBusinessFunction) = apply { this.mBusinessFunction = businessFunction }

        fun msgData(msgData: IMsgData) = apply { this.mMsgData = msgData }

        fun cardFactory(cardFactory: ICardFactory) = apply { this.mCardFactory = cardFactory }

        fun tracker(tracker: MsgTracker.ITrackerDelegate) = apply { this.mTracker = tracker }


        private var mIsNewVersion: Boolean? = null

        private var mBusinessFunction: IBusinessFunction? = null

        private var mMsgData: IMsgData? = null

        private var mCardFactory: ICardFactory? = null

        private var mTracker: MsgTracker.ITrackerDelegate? = null

        /**
         * No check is done here, so unset fields pass through as null.
         */
        fun build() = MsgCenterConfig(mIsNewVersion, mBusinessFunction, mMsgData, mCardFactory, mTracker)
    }
}
