/*
 * Counts location-upload errors and sends a tracking event each time the count reaches a
 * threshold. The threshold comes from a remote toggle: it is read once when the companion first
 * initializes and refreshed whenever the toggle changes. The count and the threshold are
 * companion-level state shared by every caller. Calling resetLocReportErrCount clears the count,
 * so the threshold is reached only after that many errors with no reset in between.
 */
package com.didi.sdk.business.core.locationreport

import com.didi.sdk.business.api.ErrorLogger
import com.didi.sdk.business.api.TrackService
import com.didichuxing.apollo.sdk.IToggle
import com.didichuxing.apollo.sdk.ToggleManager

/**
 * 异常监控：坐标流上传异常监控
 */
class LocationReportTrackUtil {

    companion object : ToggleManager.OnToggleChangedListener {
        private const val TAG = "HhLocationReportTrackUtil -> "

        private var locUploadErrCount = 0       // 坐标流上传异常埋点：上传错误次数
        private var locUploadErrCountLimit = 0  // 坐标流上传异常埋点：刻度线，达到此值才上报埋点

        init {
            // 订阅开关状态变化（初始化时首次主动调一次）
            val toggle = ToggleManager.getToggle("kfdriver_mixing_err_report", false, this)
            // The toggle is applied immediately, so the threshold is set before the first error is
            // recorded.
            refreshLocReportErrCountLimit(toggle as IToggle)
        }

        const val ERR_TYPE_LOC_EMPTY = 1                            // 坐标上传错误原因：坐标为空
        const val ERR_TYPE_REPORT_EXCEPTION = 2                     // 坐标上传错误原因：坐标上报异常
        const val ERR_TYPE_REPORT_FAIL_WITH_PUSH_CONNECTED = 3      // 坐标上传错误原因：上报失败且推送长连已建立
        const val ERR_TYPE_REPORT_FAIL_WITH_PUSH_DISCONNECTED = 4   // 坐标上传错误原因：上报失败且推送长连未建立

        @Retention(AnnotationRetention.RUNTIME)
        annotation class LocReportErrType

        // 开关状态变化时刷新刻度线
        override fun onToggleChanged(toggle: IToggle) {
            // A changed threshold does not clear the current count, so a count already at or above
            // a lowered limit fires on the next error.
            refreshLocReportErrCountLimit(toggle)
        }

        /**
         * 重置坐标流上传异常监控：清空计数值
         */
        @JvmStatic
        fun resetLocReportErrCount() {
            locUploadErrCount = 0
        }

        /**
         * 记录坐标流上传异常：错误次数达到刻度线时上报埋点
         */
        @JvmStatic
        fun trackLocReportErr(@LocReportErrType errType: Int) {
            // If the limit is zero or negative, errors are not counted at all, so enabling the
            // toggle later starts from the existing count.
            if (locUploadErrCountLimit <= 0) return // 开关不开或开关配置不合法

            locUploadErrCount += 1
            // For example, with a limit of 3, the first two calls only count. The third call logs
            // "已连续失败3次", tracks that call's errType and resets the count to 0.
            if (locUploadErrCount >= locUploadErrCountLimit) {
                val logMsg = "${TAG}坐标流上报异常（已连续失败${locUploadErrCount}次）"
                ErrorLogger.getInstance().info(logMsg)

                TrackService.getInstance().trackEvent("tech_loc_report_fail", mapOf("err_type" to errType))

                // 重置回0：重新计数，避免次数越叠越多
                locUploadErrCount = 0
            }
        }

        /**
         * 刷新坐标流上传异常埋点的刻度线参数
         * 此方法会在订阅的开关状态变化时被回调
         */
        private fun refreshLocReportErrCountLimit(toggle: IToggle) {
            val toggleAllow = toggle.isEnabled()

            locUploadErrCountLimit =
                    if (toggleAllow) {
                        // If there is no experiment or no such param, the value is 0, which
                        // disables tracking just as a disabled toggle does.
                        toggle.getExperiment()?.getParam("loc_report_err_count_down", 0) ?: 0
                    } else {
                        0
                    }

            if (locUploadErrCountLimit > 0) {
                ErrorLogger.getInstance().info(TAG + "坐标流上传异常监控已开启，每出错${locUploadErrCountLimit}次上报一次埋点")
            } else {
                ErrorLogger.getInstance().info(TAG + "坐标流上传异常监控已禁用")
            }
        }
    }
}
