/*
 * Models a report-result network response whose optional payload carries an icon URL, message text
 * and display time in seconds, with accessors that fall back to an app string resource and a
 * shared default duration.
 */
package com.peltelin.driver.order_serving.serving.component.drunkreport.model

import com.didi.sdk.business.api.ContextProviderService
import com.didi.sdk.foundation.net.BaseNetResponse
import com.google.gson.annotations.SerializedName
import com.peltelin.driver.R
import com.peltelin.driver.order_serving.serving.component.drunkreport.DrunkReportHelper
import java.io.Serializable

class DrunkReportResult(
    @SerializedName("data")
    val data: Data?
) : BaseNetResponse() {

    class Data(
        @SerializedName("icon_url")
        val iconUrl: String?,
        @SerializedName("content")
        val content: String?,
        /**
         * 展示时长（单位：秒）
         */
        @SerializedName("show_time")
        val showDurationInSecond: Int? = DrunkReportHelper.REPORT_RESULT_SHOW_DURATION_IN_SECOND
    ) : Serializable {

        fun getContentOrDefault(): String {
            // Only null falls back to the resource string; an empty content string is returned
            // unchanged.
            return content ?: ContextProviderService.getInstance().appContext
                .getString(R.string.hh_main_drunk_report_succeed_tips)
        }

        fun durationOrDefault(): Int {
            // Null, zero or negative values use the default, so show_time 0 or -3 yields the
            // default while 5 yields 5.
            return showDurationInSecond?.takeIf { it > 0 } ?: DrunkReportHelper.REPORT_RESULT_SHOW_DURATION_IN_SECOND
        }
    }
}
