/*
 * Each method flattens its request with KeyReportRpc.params and posts it under its own path; all
 * three parse the answer as ExpPostCommentEntry.
 */
package com.didi.sdk.keyreport.tools

import com.didi.sdk.keyreport.userexp.entry.ExpGreatRequest
import com.didi.sdk.keyreport.userexp.entry.ExpPostCommentEntry
import com.didi.sdk.keyreport.userexp.entry.ExpPostCommentRequest
import com.didichuxing.foundation.rpc.RpcService

/** Posts comments on reports and adds or removes likes on the key-report server. */
class RpcServiceCarCircle {
    fun postExpComment(request: ExpPostCommentRequest, callBack: RpcService.Callback<ExpPostCommentEntry>) =
        KeyReportRpc.post("comment/post", KeyReportRpc.params(request), ExpPostCommentEntry::class.java, callBack)

    /**
     * Gson omits null fields, so a null commentId sends no commentId param, marking a like on the
     * report itself.
     */
    fun addExpGreat(request: ExpGreatRequest, callBack: RpcService.Callback<ExpPostCommentEntry>) =
        KeyReportRpc.post("great/add", KeyReportRpc.params(request), ExpPostCommentEntry::class.java, callBack)

    /**
     * Same request type as addExpGreat; only the path differs.
     */
    fun delExpGreat(request: ExpGreatRequest, callBack: RpcService.Callback<ExpPostCommentEntry>) =
        KeyReportRpc.post("great/del", KeyReportRpc.params(request), ExpPostCommentEntry::class.java, callBack)
}
