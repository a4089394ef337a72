/*
 * Asks the backend whether grey styling applies and reports the answer through the caller's
 * callback. request sends an RPC for "getIndexGrayStyle" to the environment's base URL on a worker
 * thread. An anonymous NetRequestCallback turns each outcome into onSuccess or onFailure.
 */
package com.peltelin.driver.gray.net

import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.RpcRequest
import com.didi.sdk.foundation.net.RpcService
import com.didi.sdk.tools.widgets.graystyle.net.GreyStyleFlagRequest
import com.didi.sdk.tools.widgets.graystyle.net.GreyStyleFlagRequest.Callback
import com.didichuxing.foundation.rpc.annotation.ThreadType

class DriverGreyStyleFlagRequest : GreyStyleFlagRequest {

    override fun request(callback: Callback) {
        val rpcRequest: RpcRequest = RpcRequest.Builder()
            .setUrl(RequestEnvService.getInstance().getBaseUrl())
            .setMethod("getIndexGrayStyle")
            .setThreadType(ThreadType.WORKER)
            .build()
        RpcService.getInstance()
            .sendRequest(
                rpcRequest,
                object : NetRequestCallback<GrayStyleResponse> {
                    override fun onReceiveResponse(id: String?, response: GrayStyleResponse?) {
                        // Succeeds only when the response, its data and isGreyStyle() all hold; a
                        // null response, null data or a false flag all call onFailure.
                        if (response != null && response.data != null && response.data!!.isGreyStyle()) {
                            callback.onSuccess()
                        } else {
                            callback.onFailure()
                        }
                    }

                    // Transport or server errors are reported the same way as a negative flag.
                    override fun onReceiveError(id: String?, response: BaseNetResponse?) {
                        callback.onFailure()
                    }
                }
            )
    }
}
