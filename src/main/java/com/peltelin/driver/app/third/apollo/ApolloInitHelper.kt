/*
 * Sets up the remote configuration manager with a fixed base URL and namespace and a provider of
 * device, driver and app details. The same singleton listens for login changes, so registering it
 * here is what makes each later change trigger a refresh.
 */
package com.peltelin.driver.app.third.apollo

import android.app.Application
import com.didi.sdk.business.api.AppInfoService
import com.didi.sdk.business.api.ConfigManager
import com.didi.sdk.business.api.ConfigOptions
import com.didi.sdk.business.api.DeviceInfoService
import com.didi.sdk.business.api.DriverInfoService
import com.didi.sdk.business.api.DriverInfoServiceProvider

object ApolloInitHelper : DriverInfoServiceProvider.LoginStateChangedListener {
    private const val BASE_URL = "https://config.example/"
    private const val NAMESPACE="gulf_driver"
    @JvmStatic
    fun init(app: Application) {
        DriverInfoService.getInstance()
            .addLoginStateChangedListener(this)
        ConfigManager.getInstance().init(
            ConfigOptions.Builder()
                .context(app)
                .baseUrl(BASE_URL)
                .namespace(NAMESPACE)
                .extraInfoProvider {
                    // A new map is built on each call of the provider, so the values are read at
                    // that moment rather than when init ran.
                    val info = mutableMapOf<String, Any?>()
                    info["model"] = DeviceInfoService.getInstance().model
                    // Car level and registered city become empty strings when null, while the
                    // other fields are stored as returned, which the nullable value type allows.
                    info["car_level"] = DriverInfoService.getInstance().carLevel.orEmpty()
                    info["registered_city"] = DriverInfoService.getInstance().registeredCity.orEmpty()
                    info["app_id"] = AppInfoService.getInstance().appId
                    info["company_id"] = AppInfoService.getInstance().companyId
                    info["package_name"] = AppInfoService.getInstance().packageName
                    info
                }.build()
        )
    }

    // Refresh the remote configuration whenever the login state changes
    override fun onLoginStateChanged(isLogin: Boolean) {
        ConfigManager.getInstance().refresh()
    }
}
