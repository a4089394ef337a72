/*
 * Keeps the message-centre configuration passed to initialize and hands it back through getters.
 * Until initialize runs, the object getters return null and isNewVersion returns false. Tab
 * caching, push listeners and the remote switch are not stored here; those calls go straight to
 * the CacheManager, DmcDiPush and SwitchManager singletons, so every caller shares that state.
 */
package com.didi.sdk.business.core.msg

import com.didi.sdk.business.api.SwitchManager
import com.didi.sdk.business.api.push.DmcDiPush
import com.didi.sdk.business.api.push.DmcDiPushListener
import com.didi.sdk.business.core.msg.api.MsgBusinessServiceProvider
import com.didi.sdk.business.core.msg.api.card.CacheManager
import com.didi.sdk.business.core.msg.api.card.IBusinessFunction
import com.didi.sdk.business.core.msg.api.card.ICardFactory
import com.didi.sdk.business.core.msg.api.card.IMsgData
import com.didi.sdk.business.core.msg.api.card.MsgCenterConfig
import com.didi.sdk.business.core.msg.api.card.MsgTracker
import com.didi.sdk.business.core.msg.api.model.PagerInfo
import com.didichuxing.foundation.spi.annotation.ServiceProvider

@ServiceProvider(MsgBusinessServiceProvider::class)
class MsgBusinessServiceProviderImpl : MsgBusinessServiceProvider {

    // 数据
    private var mBusinessFunction: IBusinessFunction? = null

    private var mMsgData: IMsgData? = null

    private var mCardFactory: ICardFactory? = null

    /**
     * Stays null until initialize copies it from the config; isNewVersion turns that null into
     * false.
     */
    private var mIsNewVersion: Boolean? = null   // 是否开启新版消息中心

    private var mIsOnline: Boolean? = null

    private var mIsAccessible: Boolean? = null

    /**
     * Each call overwrites every stored value, so a second call replaces the earlier objects, even
     * with nulls from a sparse config. The tracker is set on MsgTracker globally, so it reaches
     * every MsgTracker user and not just this instance.
     */
    override fun initialize(config: MsgCenterConfig) {
        // 数据
        this.mIsNewVersion = config.isNewVersion
        this.mBusinessFunction = config.businessFunction
        this.mMsgData = config.msgData
        this.mCardFactory = config.cardFactory
        MsgTracker.setDelegate(config.tracker)
    }

    override fun getBusinessFunction(): IBusinessFunction? {
        return mBusinessFunction
    }

    override fun getMsgData(): IMsgData? {
        return mMsgData
    }

    override fun getCardFactory(): ICardFactory? {
        return mCardFactory
    }

    override fun isNewVersion(): Boolean {
        // For example, a config built without calling isNewVersion leaves null here, so this
        // reports false.
        return mIsNewVersion ?: false
    }

    override fun getTabCache(): MutableList<PagerInfo.Tab> {
        // The list comes from the shared CacheManager, so it can change through any other caller
        // of setTabCache.
        return CacheManager.getInstance().tabCache
    }

    override fun setTabCache(tabs: MutableList<PagerInfo.Tab>?) {
        CacheManager.getInstance().setTabCache(tabs)
    }

    override fun registerDmcDiPushListener(listener: DmcDiPushListener<*>?) {
        DmcDiPush.getInstance().registerListener(listener)
    }

    override fun unregisterDmcDiPushListener(listener: DmcDiPushListener<*>?) {
        DmcDiPush.getInstance().unregisterListener(listener)
    }

    override fun isNewVersionApollo(): Boolean{
        // Reads a runtime switch instead of the config, so it can disagree with isNewVersion(). A
        // missing switch or a null isOpen gives false.
        return SwitchManager.getInstance().getSwitch("hhdriver_swich_msgcenter_new")?.isOpen?:false
    }
}
