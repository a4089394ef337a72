/*
 * Gson model of the wake-info answer. Every field is nullable, so callers must cope with a missing
 * data, text, button text or url.
 */
package com.peltelin.driver.order_serving.serving.component.drunkwake.model

import com.didi.sdk.foundation.net.BaseNetResponse
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The drunk-wake reminder: its text, button text and the page the button opens.
 */
class DrunkWakeInfo(
    @SerializedName("data")
    val data: Data?
) : BaseNetResponse() {

    /**
     * Serializable, so Data can travel in an Intent or a Bundle.
     */
    class Data(
        @SerializedName("text")
        val text: String?,
        @SerializedName("btn_text")
        val btnText: String?,
        @SerializedName("url")
        val url: String?
    ) : Serializable
}
