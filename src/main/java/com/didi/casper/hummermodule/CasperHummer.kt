/*
 * Holds the shared module constants and a factory for a fully labelled tracker.
 */
package com.didi.casper.hummermodule

import com.didi.crossplatform.track.PTracker
import com.didi.crossplatform.track.model.TrackModel

internal const val CASPER_MODULE_NAME = "Casper"

internal const val CASPER_MODULE_VERSION = "1.0.0"

internal const val HUMMER_SDK_VERSION = "0.4.4"

internal const val CASPER_HUMMER_CONFIG_NAMESPACE = "CasperNamespace"

/**
 * Builds a fresh TrackModel on every call and fills its SDK, platform, app, module and bundle
 * fields from the constants above, so each tracker gets its own model.
 */
internal fun getTracker(): PTracker {
    val trackModel = TrackModel()
    trackModel.sdkVersion = HUMMER_SDK_VERSION
    trackModel.platform = "Hummer"
    trackModel.appName = CASPER_MODULE_NAME
    trackModel.moduleName = CASPER_MODULE_NAME
    trackModel.moduleVersion = CASPER_MODULE_VERSION
    trackModel.bundleName = CASPER_MODULE_NAME
    trackModel.bundleVersion = CASPER_MODULE_VERSION
    return PTracker(trackModel)
}
