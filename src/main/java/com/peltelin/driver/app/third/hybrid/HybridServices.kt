/*
 * Short aliases for WebServiceInitConfig's service interfaces, plus factories that return
 * anonymous implementations adding no members of their own.
 */
package com.peltelin.driver.app.third.hybrid

import com.didi.sdk.business.api.WebServiceInitConfig

typealias OnlineService = WebServiceInitConfig.OnlineService
typealias ModeSettingService = WebServiceInitConfig.ModeSettingService

internal fun createOnlineService(): OnlineService = object : OnlineService {}

internal fun createModeSettingService(): ModeSettingService = object : ModeSettingService {}
