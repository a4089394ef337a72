/*
 * Builds the business API configuration from the Application context and a fixed source type, then
 * passes it to BusinessApi's setConfig. Driver info is supplied as a provider lambda rather than a
 * prebuilt object. Each time the provider is invoked, a new SugDriverInfo is filled from the
 * current DriverInfoService, LocationService and AppInfoService values, not from values captured
 * when init ran.
 */
package com.peltelin.driver.app.third.map

import android.app.Application
import com.didi.map.sug.business.data.SugDriverInfo
import com.didi.sdk.business.api.AppInfoService
import com.didi.sdk.business.api.BusinessApi
import com.didi.sdk.business.api.BusinessApiConfig
import com.didi.sdk.business.api.DriverInfoService
import com.didi.sdk.business.api.LocationService
import com.didi.sdk.foundation.protobuf.SourceType

object MapInitHelper {
    private const val MAP_ACCESS_KEY = "YOUR_MAP_ACCESS_KEY"
    private const val MAP_PRODUCT_ID = 598

    @JvmStatic
    private fun buildMapRouterDriverInfo(): SugDriverInfo {
        // apply sets every field on the new object and returns it, so the caller always gets a
        // fully populated instance.
        return SugDriverInfo().apply {
            DriverInfoService.getInstance().let {
                token = it.token
                driverId = it.driverId
                driverPhoneNum = it.driverPhoneNum
                ticket = it.ticket
            }
            cityName = LocationService.getInstance().cityName
            bizType = AppInfoService.getInstance().bizType
            // The product here is 3000.
            roadDestDist = 3 * 1000
            accKey = MAP_ACCESS_KEY
            productId = MAP_PRODUCT_ID
            accessKeyId = AppInfoService.getInstance().accessKeyId
            companyId = AppInfoService.getInstance().companyId
            appMarketChannel = AppInfoService.getInstance().appMarketChannel
            caseId = "1"
            textCursorColor = AppInfoService.getInstance().textCursorColor
        }

    }

    @JvmStatic
    fun init(app: Application) {
        // Only the context, source type and driver-info provider are set before build().
        BusinessApi.getInstance().setConfig(
            BusinessApiConfig.Builder().setContext(app)
                .setSourceType(SourceType.SourceTypeHonghu)

                // 地图信息，Maprouter 使用
                .setDriverInfoProvider { buildMapRouterDriverInfo() }
                .build()
        )
    }
}
