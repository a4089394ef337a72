/*
 * Registers this HomeBusinessServiceProvider through the ServiceProvider annotation, exposing the
 * home fragment and a trigger for the listen-order guide.
 */
package com.didi.sdk.business.core.home.impl

import androidx.fragment.app.Fragment

import com.didi.sdk.business.core.home.HHHomeFragment
import com.didi.sdk.business.core.home.ListenOrderGuideHelper
import com.didi.sdk.business.core.home.api.HomeBusinessServiceProvider
import com.didichuxing.foundation.spi.annotation.ServiceProvider

/**
 * 首页能力输出
 *
 */
@ServiceProvider(HomeBusinessServiceProvider::class)
class HomeBusinessServiceProviderImpl : HomeBusinessServiceProvider {
    override fun getHHHomeFragment(): Fragment {
        // A new fragment is built on every call, so each caller owns its own instance.
        return HHHomeFragment()
    }

    override fun requestListenOrderGuide() {
        ListenOrderGuideHelper.requestGuide(32)
    }
}
