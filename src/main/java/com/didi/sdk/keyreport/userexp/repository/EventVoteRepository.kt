/*
 * Implements IEventVoteRepository by passing the parameter map and callback straight to the
 * injected RpcServiceEventVote. The vote detail reaches the caller only through the callback.
 */
package com.didi.sdk.keyreport.userexp.repository

import com.didi.sdk.keyreport.tools.RpcServiceEventVote
import com.didi.sdk.keyreport.unity.fromserver.EventVoteDetail
import com.didichuxing.foundation.rpc.RpcService

import java.util.HashMap

class EventVoteRepository(private val rpcServiceEventVote: RpcServiceEventVote) :
    IEventVoteRepository {
    override fun fetchEventVoteDetail(
        params: HashMap<String, Any>,
        callBack: RpcService.Callback<EventVoteDetail>
    ) {
        rpcServiceEventVote.fetchEventVoteDetail(params, callBack)
    }
}
