/*
 * Sends one GET with the type param and no headers, then handles the answer on the main thread;
 * nothing is returned or kept. The body is parsed as GuideResponse because the callback is an
 * object expression naming that type, which NetRequestManager.responseType reads.
 */
package com.didi.sdk.business.core.home

import com.didi.sdk.business.api.ErrorLogger
import com.didi.sdk.business.api.ToastService
import com.didi.sdk.business.core.home.util.ServerConstants
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.NetRequestManager

/**
 * Asks the server for the listen-order guide of a type and shows its text as a toast.
 */
object ListenOrderGuideHelper {
    private const val TAG = "ListenOrderGuide"

    class GuideResponse : BaseNetResponse() {
        var data: Guide? = null
    }

    class Guide {
        var type = 0
        var text: String? = null
    }

    @JvmStatic
    fun requestGuide(type: Int) {
        NetRequestManager.get().sendRequest("GET", ServerConstants.DRIVER_API_URL + "listenOrderGuide",
            mapOf("type" to type), emptyMap(), object : NetRequestCallback<GuideResponse> {
                override fun onReceiveResponse(id: String?, response: GuideResponse?) {
                    val text = response?.data?.text
                    // A toast needs errno 0 and non-empty text. A null response, any other errno
                    // or empty text logs errmsg instead, printed as null when absent.
                    if (response?.errno == 0 && !text.isNullOrEmpty()) {
                        ToastService.getInstance().showToast(text)
                    } else {
                        ErrorLogger.getInstance().log(TAG, "no guide: " + response?.errmsg)
                    }
                }

                override fun onReceiveError(id: String?, response: BaseNetResponse?) {
                    // Network failures, HTTP 400+ and parse failures all arrive here with errmsg
                    // set to the exception text.
                    ErrorLogger.getInstance().log(TAG, "guide request failed: " + response?.errmsg)
                }
            })
    }
}
