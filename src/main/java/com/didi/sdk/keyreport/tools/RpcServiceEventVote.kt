/*
 * Posts the caller's map unchanged to the event/vote path and parses the answer, error fields
 * included, into EventVoteDetail.
 */
package com.didi.sdk.keyreport.tools

import com.didi.sdk.keyreport.unity.fromserver.EventVoteDetail
import com.didichuxing.foundation.rpc.RpcService

/** Reads a report's vote detail (params eventId, userId) from the key-report server. */
class RpcServiceEventVote {
    fun fetchEventVoteDetail(params: HashMap<String, Any>, callBack: RpcService.Callback<EventVoteDetail>) =
        KeyReportRpc.post("event/vote", params, EventVoteDetail::class.java, callBack)
}
