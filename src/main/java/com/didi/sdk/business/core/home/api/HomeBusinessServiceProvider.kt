/*
 * SPI contract of the home module: the home fragment getter and a guide request that takes no
 * arguments.
 */
package com.didi.sdk.business.core.home.api

import androidx.fragment.app.Fragment
import com.didichuxing.foundation.spi.annotation.ServiceProviderInterface

/**
 * What the home module offers the app: the home page and the listen-order guide.
 */
@ServiceProviderInterface
interface HomeBusinessServiceProvider {
    fun getHHHomeFragment(): Fragment

    fun requestListenOrderGuide()
}
