/*
 * Gson model of the report-info answer: a data object with the question's id and text. Every field
 * is nullable, so callers must handle a missing value.
 */
package com.peltelin.driver.order_serving.serving.component.drunkreport.model

import com.didi.sdk.foundation.net.BaseNetResponse
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The drunk-report question shown while waiting for the passenger.
 */
class DrunkReportInfo(
    @SerializedName("data")
    val data: Data?
) : BaseNetResponse() {

    /**
     * Serializable, so Data can be put into an Intent or a Bundle.
     */
    class Data(
        @SerializedName("question_id")
        val questionId: String?,
        @SerializedName("content")
        val content: String?
    ) : Serializable
}
