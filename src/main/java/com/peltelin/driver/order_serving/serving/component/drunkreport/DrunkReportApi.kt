/*
 * Two calls to the driver API's drunk-report endpoints. getReportInfo GETs the order's question,
 * and report POSTs the driver's answer. Results reach the caller's NetRequestCallback, and neither
 * call sends headers.
 */
package com.peltelin.driver.order_serving.serving.component.drunkreport

import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.NetRequestManager
import com.peltelin.driver.order_serving.serving.component.drunkreport.model.DrunkReportInfo
import com.peltelin.driver.order_serving.serving.component.drunkreport.model.DrunkReportResult

/**
 * The drunk-report requests to the driver API.
 */
object DrunkReportApi {

    fun report(orderId: String, questionId: String, answerType: String, callback: NetRequestCallback<DrunkReportResult>) {
        // The map keys are the wire names oid, question_id and answer_type, with the values passed
        // through as given.
        val params = mapOf("oid" to orderId, "question_id" to questionId, "answer_type" to answerType)
        NetRequestManager.get().sendRequest("POST", url("drunk/report"), params, emptyMap(), callback)
    }

    fun getReportInfo(orderId: String, callback: NetRequestCallback<DrunkReportInfo>) {
        NetRequestManager.get().sendRequest("GET", url("drunk/reportInfo"), mapOf("oid" to orderId), emptyMap(), callback)
    }

    /**
     * The path is appended directly to apiV1DriverUrl, for example the base URL plus drunk/report.
     */
    private fun url(path: String) = RequestEnvService.getInstance().apiV1DriverUrl + path
}
