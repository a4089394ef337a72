/*
 * Reports metrics for Hummer config fetches, bundle downloads, bundle unzips and page interaction
 * time. Each start and end pair tracks the same indicator, first bare and then with a success flag
 * and an error message. Download and unzip events use the fully labelled tracker from getTracker.
 * Config events build a model holding only the SDK version and platform. The interaction event
 * builds its own fully labelled model plus the page URL.
 */
package com.didi.casper.hummermodule

import com.didi.crossplatform.track.PTracker
import com.didi.crossplatform.track.model.EngineItem
import com.didi.crossplatform.track.model.PerformanceItem
import com.didi.crossplatform.track.model.TrackModel

internal class CAHummerOmegaReporter {

    companion object {

        /**
         * 拉取bundle配置开始
         */
        fun reportConfigUpdateStart() {
            // Only the SDK version and platform are set here, unlike getTracker, which also fills
            // the app, module and bundle labels.
            val trackModel = TrackModel()
            trackModel.sdkVersion = HUMMER_SDK_VERSION
            trackModel.platform = "Hummer"
            PTracker(trackModel).track(EngineItem.CommonIndicator.UPDATE_CONFIG)
        }

        /**
         * 拉取bundle配置结束
         */
        fun reportConfigUpdateEnd(success: Boolean = false, errorMsg: String?) {
            val trackModel = TrackModel()
            trackModel.sdkVersion = HUMMER_SDK_VERSION
            trackModel.platform = "Hummer"
            // A null error message is sent as an empty string.
            PTracker(trackModel).track(EngineItem.CommonIndicator.UPDATE_CONFIG, success, errorMsg ?: "")
        }

        /**
         * bundle包下载开始并上报指标
         */
        fun reportBundleDownloadStart() {
            // Each call gets a new tracker on its own labelled model.
            getTracker().track(EngineItem.CommonIndicator.DOWNLOAD_BUNDLE)
        }

        /**
         * bundle包下载结束
         */
        fun reportBundleDownloadEnd(
            success: Boolean = false,
            errorMsg: String?
        ) {
            getTracker().track(
                EngineItem.CommonIndicator.DOWNLOAD_BUNDLE,
                success,
                errorMsg ?: ""
            )
        }

        /**
         * bundle包解压开始
         */
        fun reportBundleUnzipStart() {
            getTracker().track(EngineItem.CommonIndicator.UNZIP_BUNDLE)
        }

        /**
         * bundle包解压结束
         */
        fun reportBundleUnzipEnd(success: Boolean = false, errorMsg: String?) {
            getTracker().track(EngineItem.CommonIndicator.UNZIP_BUNDLE, success, errorMsg ?: "")
        }

        /**
         * 上报bundle包可用时间
         */
        fun reportBizInteractionTime(startTime: Long, pageUrl: String?) {
            // No metric is sent when the page URL is null or empty.
            if (pageUrl.isNullOrEmpty()) return
            val moment = System.currentTimeMillis()
            // startTime must come from System.currentTimeMillis. For example, a start of 1000 and
            // a current time of 1500 give 500 ms.
            val interactionTime = moment - startTime

            val trackModel = TrackModel()
            trackModel.sdkVersion = HUMMER_SDK_VERSION
            trackModel.platform = "Hummer"
            trackModel.appName = CASPER_MODULE_NAME
            trackModel.moduleName = CASPER_MODULE_NAME
            trackModel.moduleVersion = CASPER_MODULE_VERSION
            trackModel.bundleName = CASPER_MODULE_NAME
            trackModel.bundleVersion = CASPER_MODULE_VERSION
            trackModel.pageUrl = pageUrl

            PTracker(trackModel).track(PerformanceItem.CommonIndicator.INTERACTION_TIME, interactionTime)
        }
    }
}
