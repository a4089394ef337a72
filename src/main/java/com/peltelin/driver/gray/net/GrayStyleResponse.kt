/*
 * Gson fills data and gray_style by their JSON names. Absent values stay null and 0.
 */
package com.peltelin.driver.gray.net

import com.didi.sdk.foundation.net.BaseNetResponse
import com.google.gson.annotations.SerializedName

/** The getIndexGrayStyle answer: data.gray_style 1 means the grey style is on. */
class GrayStyleResponse : BaseNetResponse() {
    @SerializedName("data")
    var data: Data? = null

    class Data {
        @SerializedName("gray_style")
        var grayStyle: Int = 0

        /**
         * Only exactly 1 counts as on; 0, 2 or a missing field all read as off.
         */
        fun isGreyStyle(): Boolean = grayStyle == 1
    }
}
