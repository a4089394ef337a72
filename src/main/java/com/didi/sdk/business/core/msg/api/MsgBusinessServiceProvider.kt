/*
 * SPI contract for the message center. It groups setup, the configured components, version checks,
 * the tab cache and DMC push listener registration. The component getters are nullable, so callers
 * must handle an absent business function, message data or card factory.
 */
package com.didi.sdk.business.core.msg.api

import com.didi.sdk.business.api.push.DmcDiPushListener
import com.didi.sdk.business.core.msg.api.card.IBusinessFunction
import com.didi.sdk.business.core.msg.api.card.ICardFactory
import com.didi.sdk.business.core.msg.api.card.IMsgData
import com.didi.sdk.business.core.msg.api.card.MsgCenterConfig
import com.didi.sdk.business.core.msg.api.model.PagerInfo
import com.didichuxing.foundation.spi.annotation.ServiceProviderInterface

/**
 * The message center: its configuration, tab cache and DMC push listeners.
 */
@ServiceProviderInterface
interface MsgBusinessServiceProvider {
    fun initialize(config: MsgCenterConfig)

    fun getBusinessFunction(): IBusinessFunction?

    fun getMsgData(): IMsgData?

    fun getCardFactory(): ICardFactory?

    fun isNewVersion(): Boolean

    fun getTabCache(): MutableList<PagerInfo.Tab>

    /**
     * Accepts null, while getTabCache is declared never to return null.
     */
    fun setTabCache(tabs: MutableList<PagerInfo.Tab>?)

    fun registerDmcDiPushListener(listener: DmcDiPushListener<*>?)

    fun unregisterDmcDiPushListener(listener: DmcDiPushListener<*>?)

    fun isNewVersionApollo(): Boolean
}
