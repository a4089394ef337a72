/*
 * Initializes the permission manager for the location category with the application context, and
 * links its grant callback to the online-state manager.
 */
package com.peltelin.driver.app.third.permission

import android.app.Application
import com.didi.sdk.business.api.PermissionConfig
import com.didi.sdk.business.api.PermissionManager
import com.didi.sdk.business.api.model.PermissionCategory
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessServiceProvider
import com.didi.sdk.business.core.carstatus.api.OnlineStateManager

object PermissionInitHelper {
    @JvmStatic
    fun init(app: Application) {
        PermissionManager.getInstance().init(
            PermissionConfig.Builder()
                .context(app)
                .mode(PermissionCategory.LOCATION)
                .callback(object : PermissionConfig.Callback {
                    // Only the grant case is overridden here.
                    override fun onGranted() {
                        // On a grant, the online state is set to whatever getState returns at that
                        // moment.
                        OnlineStateManager.getInstance()
                            .setOnlineState(OnlineStateBusinessServiceProvider.OnlineStateType.getState())
                    }
                })
                .build()
        )
    }
}
