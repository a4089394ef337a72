/*
 * Extends BaseNetResponse, so one object carries both the vote data and the server's status
 * fields; absent counts stay 0.
 */
package com.didi.sdk.keyreport.unity.fromserver

import com.didi.sdk.foundation.net.BaseNetResponse

/** A report with its votes: how many users like it, whether this user does, and its comment count. */
class EventVoteDetail : BaseNetResponse() {
    var eventId: String? = null
    var title: String? = null
    var upCount = 0
    var voted = false
    var commentCount = 0
}
