package com.didi.sdk.business.core.msg.api.model

/**
 * The number of unread messages after a change.
 */
data class UnReadMsgCountChangedMsg(val count: Int)
