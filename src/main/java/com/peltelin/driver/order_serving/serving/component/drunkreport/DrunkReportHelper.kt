/*
 * Sends drunk-passenger report requests through DrunkReportApi and turns each network reply into
 * one success or failure call on a caller-supplied callback. report checks its three ids first,
 * and requestWhenWaitPassenger fetches report info for an order. A reply counts as success only
 * when it is non-null, its errno is 0 and it carries data. Otherwise, or on a network error, the
 * failure method runs. TripInfoPageReportCallback supplies a success handler that broadcasts
 * ACTION_TRIP_DRUNK_REPORT_SUCCEED and leaves onReportFailed to subclasses.
 */
package com.peltelin.driver.order_serving.serving.component.drunkreport

import com.didi.sdk.business.api.ErrorLogger
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.tools.BroadcastUtils
import com.didi.sdk.tools.utils.StringColorizer
import com.peltelin.driver.order_serving.serving.component.drunkreport.model.DrunkReportInfo
import com.peltelin.driver.order_serving.serving.component.drunkreport.model.DrunkReportResult

/**
 * 醉酒举报相关请求
 *
 */
class DrunkReportHelper private constructor() {

    interface RequestReportInfoCallback {
        fun onGetReportInfo(info: DrunkReportInfo.Data)
        fun onGetReportInfoFailed()
    }

    interface ReportCallback {
        fun onReportSucceed(info: DrunkReportResult.Data)
        fun onReportFailed()
    }

    /**
     * Subclasses that keep this onReportSucceed get the success broadcast; overriding it without
     * calling super drops the broadcast.
     */
    abstract class TripInfoPageReportCallback : ReportCallback {

        override fun onReportSucceed(info: DrunkReportResult.Data) {
            BroadcastUtils.sendBroadcast(ACTION_TRIP_DRUNK_REPORT_SUCCEED)
        }
    }

    companion object {
        internal const val REPORT_RESULT_SHOW_DURATION_IN_SECOND = 3
        internal const val REPORT_LOADING_TIMEOUT: Long = 6000
        internal const val ACTION_TRIP_DRUNK_REPORT_SUCCEED = "com.didi.sdk.business.api.action.drunk_report_succeed"

        /**
         * Java-facing overload: the cast selects the ReportCallback overload below, which also
         * accepts a nullable answerType, so this call does not recurse into itself.
         */
        @JvmStatic
        fun report(orderId: String?, questionId: String?, answerType: String, callback: TripInfoPageReportCallback) {
            report(orderId, questionId, answerType, callback as ReportCallback)
        }

        fun report(orderId: String?, questionId: String?, answerType: String?, callback: ReportCallback) {
            // Ids that StringColorizer.isEmpty rejects fail at once without a network call, so
            // onReportFailed can run on the caller's thread before report returns.
            if (StringColorizer.isEmpty(orderId) || StringColorizer.isEmpty(questionId) || StringColorizer.isEmpty(answerType)) {
                ErrorLogger.getInstance().log("", "report cancel")
                callback.onReportFailed()
            } else {
                DrunkReportApi.report(orderId!!, questionId!!, answerType!!, object : NetRequestCallback<DrunkReportResult> {
                    override fun onReceiveResponse(id: String?, result: DrunkReportResult?) {
                        // Only errno 0 means success; a non-zero errno or missing data is handled
                        // like a failed request.
                        if (result == null || result.errno != 0 || result.data == null) {
                            callback.onReportFailed()
                        } else {
                            callback.onReportSucceed(result.data)
                        }
                    }

                    override fun onReceiveError(id: String?, response: BaseNetResponse?) {
                        callback.onReportFailed()
                    }
                })
            }
        }

        fun requestWhenWaitPassenger(orderId: String, callback: RequestReportInfoCallback) {
            DrunkReportApi.getReportInfo(orderId, object : NetRequestCallback<DrunkReportInfo> {
                override fun onReceiveResponse(id: String?, result: DrunkReportInfo?) {
                    if (result == null || result.errno != 0 || result.data == null) {
                        callback.onGetReportInfoFailed()
                    } else {
                        callback.onGetReportInfo(result.data)
                    }
                }

                override fun onReceiveError(id: String?, response: BaseNetResponse?) {
                    callback.onGetReportInfoFailed()
                }
            })
        }
    }
}
