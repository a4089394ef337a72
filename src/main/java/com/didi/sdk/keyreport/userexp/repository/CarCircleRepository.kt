/*
 * Implements IUserExpCarCircleRepository by handing each call's request and callback unchanged to
 * the injected RpcServiceCarCircle. None of the methods returns a value or keeps state of its own,
 * so results reach the caller only through the callback.
 */
package com.didi.sdk.keyreport.userexp.repository

import com.didi.sdk.keyreport.tools.RpcServiceCarCircle
import com.didi.sdk.keyreport.userexp.entry.ExpGreatRequest
import com.didi.sdk.keyreport.userexp.entry.ExpPostCommentEntry
import com.didi.sdk.keyreport.userexp.entry.ExpPostCommentRequest
import com.didichuxing.foundation.rpc.RpcService

class CarCircleRepository(private val rpcServiceCarCircle: RpcServiceCarCircle) :
    IUserExpCarCircleRepository {

    override fun postExpComment(
        request: ExpPostCommentRequest,
        callBack: RpcService.Callback<ExpPostCommentEntry>
    ) {
        rpcServiceCarCircle.postExpComment(request, callBack)
    }

    override fun addExpGreat(
        request: ExpGreatRequest,
        callBack: RpcService.Callback<ExpPostCommentEntry>
    ) {
        // Adding and deleting take the same ExpGreatRequest and report back with the same
        // ExpPostCommentEntry type that posting a comment uses.
        rpcServiceCarCircle.addExpGreat(request, callBack)
    }

    override fun delExpGreat(
        request: ExpGreatRequest,
        callBack: RpcService.Callback<ExpPostCommentEntry>
    ) {
        rpcServiceCarCircle.delExpGreat(request, callBack)
    }

}
