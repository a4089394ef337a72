/*
 * Supplies a WebServiceInitConfig whose online and mode-setting services are each built on first
 * request and then reused.
 */
package com.peltelin.driver.app.third.hybrid

import com.didi.sdk.business.api.WebServiceInitConfig

class HybridServiceHolder {
    companion object {
        class HybridInitConfig : WebServiceInitConfig {
            /**
             * lazy's default synchronized mode runs the factory under a lock, and once it succeeds
             * every later getter call returns that same instance.
             */
            private val modeSettings by lazy {
                createModeSettingService()
            }

            private val online by lazy {
                createOnlineService()
            }

            override fun getOnlineService(): OnlineService {
                return online
            }

            override fun getModeSettingService(): ModeSettingService {
                return modeSettings
            }
        }
    }
}
