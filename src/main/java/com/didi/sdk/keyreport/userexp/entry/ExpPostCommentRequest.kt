package com.didi.sdk.keyreport.userexp.entry

/** A comment a user posts on a report. */
class ExpPostCommentRequest(
    var eventId: String? = null,
    var userId: String? = null,
    var content: String? = null
)
