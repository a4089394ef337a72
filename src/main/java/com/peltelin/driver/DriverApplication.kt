/*
 * Start-up runs in this order: the context and app-state services first, then the network layer
 * with its privacy filter, then the third-party helpers. After them come the pay parameter
 * provider, the web view and dialog services, the message center, the foreground listener and
 * finally the grey style. Services that later steps read are set up before those steps run.
 */
package com.peltelin.driver

import android.app.Activity
import android.app.Application
import com.didi.payment.base.utils.PayBaseParamUtil
import com.didi.sdk.business.api.AppStateServiceProvider
import com.didi.sdk.business.api.ContextProviderService
import com.didi.sdk.business.api.DialogService
import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.api.DriverInfoService
import com.didi.sdk.business.api.ServiceManager
import com.didi.sdk.business.api.TrackService
import com.didi.sdk.business.api.WebViewOptions
import com.didi.sdk.business.api.WebViewService
import com.didi.sdk.business.api.dialog.config.DialogConfig
import com.didi.sdk.business.core.broadorder.BroadOrderRecovery
import com.didi.sdk.business.core.msg.api.MsgBusinessServiceProvider
import com.didi.sdk.business.core.msg.api.card.MsgCenterConfig
import com.didi.sdk.foundation.net.NetRequestManager
import com.didi.sdk.tools.widgets.graystyle.GreyStyleManager
import com.peltelin.driver.app.third.apollo.ApolloInitHelper
import com.peltelin.driver.app.third.broadorder.BroadOrderInitHelper
import com.peltelin.driver.app.third.hybrid.HybridServiceHolder
import com.peltelin.driver.app.third.map.MapInitHelper
import com.peltelin.driver.app.third.permission.PermissionInitHelper
import com.peltelin.driver.gray.GrayWhitePages
import com.peltelin.driver.gray.net.DriverGreyStyleFlagRequest
import com.peltelin.driver.msg_new.HHCardFactory

/**
 * Sets up the app's services, runs the start-up helpers and registers the listeners nothing else
 * registers.
 */
class DriverApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        // This must run first, because DebugConfig and DriverPkgDownloadProvider read the app
        // context through ContextProviderService.
        ContextProviderService.getInstance().init(this)
        // This must run before registerForegroundStateChangeListener at the end of onCreate, which
        // uses this provider.
        AppStateServiceProvider.getInstance().init(this)
        // The same key set is passed as both filter arguments. The network layer is configured
        // before any helper below runs.
        NetRequestManager.get().init(
            NetRequestManager.NetConfig(NetRequestManager.PrivacyFilter(PRIVACY_KEYS, PRIVACY_KEYS))
        )

        ApolloInitHelper.init(this)
        MapInitHelper.init(this)
        PermissionInitHelper.init(this)
        BroadOrderInitHelper.init(this)
        KfDynamicHelper.init(this)
        // Read at each call, so the events carry the driver logged in at that time.
        PayBaseParamUtil.setProvider {
            // The lambda builds a fresh map on each call, with the keys uid and city_id.
            mapOf("uid" to DriverInfoService.getInstance().driverId, "city_id" to DriverInfoService.getInstance().registeredCity)
        }

        WebViewService.getInstance().init(HybridServiceHolder.Companion.HybridInitConfig())
        // Inside the build block, this is the builder, so the application has to be named as
        // this@DriverApplication.
        DialogService.getInstance().init(DialogConfig.build {
            app(this@DriverApplication)
            callback(object : DialogConfig.Callback {
                override fun notifyDialogAction(params: Map<String, Any?>) {
                    // Every dialog action is tracked under one event name, with the dialog's
                    // params passed through unchanged.
                    TrackService.getInstance().trackEvent("hh_dialog_action", params)
                }

                override fun handleButtonSchemeClick(
                    activity: Activity,
                    buttonInfo: DialogServiceProvider.DialogInfo.DialogButtonInfo
                ) {
                    // A button with no scheme does nothing. A button with a scheme opens it as a
                    // web page with default options.
                    buttonInfo.scheme?.let {
                        WebViewService.getInstance().openPage(activity, it, WebViewOptions.Config.Builder().build())
                    }
                }
            })
        })
        // The message center's cards are built by HHCardFactory.
        ServiceManager.getService(MsgBusinessServiceProvider::class.java)
            .initialize(MsgCenterConfig.build { cardFactory(HHCardFactory()) })
        // BroadOrderRecovery is told about each foreground change from here on.
        AppStateServiceProvider.getInstance().registerForegroundStateChangeListener(BroadOrderRecovery())
        // The grey-style flag is fetched with DriverGreyStyleFlagRequest, and
        // GrayWhitePages.whitePages is passed along with it.
        GreyStyleManager.init(this, DriverGreyStyleFlagRequest(), GrayWhitePages.whitePages)
    }

    companion object {
        /** Device and personal identifiers the privacy filter keeps out of headers and params. */
        private val PRIVACY_KEYS = setOf("imei", "mac", "android_id", "phone")
    }
}
