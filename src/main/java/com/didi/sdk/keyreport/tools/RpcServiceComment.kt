/*
 * Unlike RpcServiceCarCircle, callers build the params map themselves and it is posted as given;
 * the two calls differ only in path and answer class.
 */
package com.didi.sdk.keyreport.tools

import com.didi.sdk.keyreport.userexp.entry.ExpCommentConfig
import com.didi.sdk.keyreport.userexp.entry.ExpCommentResult
import com.didichuxing.foundation.rpc.RpcService

/** Reads a report's comments (params eventId, userId) and the comment settings from the key-report server. */
class RpcServiceComment {
    fun fetchCommentList(params: HashMap<String, Any>, callBack: RpcService.Callback<ExpCommentResult>) =
        KeyReportRpc.post("comment/list", params, ExpCommentResult::class.java, callBack)

    fun fetchCommentConfig(params: HashMap<String, Any>, callBack: RpcService.Callback<ExpCommentConfig>) =
        KeyReportRpc.post("comment/config", params, ExpCommentConfig::class.java, callBack)
}
