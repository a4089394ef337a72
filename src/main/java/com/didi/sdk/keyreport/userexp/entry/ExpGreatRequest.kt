package com.didi.sdk.keyreport.userexp.entry

/** A like ("great") given or taken back: on the comment commentId, or on the report itself when it is null. */
class ExpGreatRequest(
    var eventId: String? = null,
    var commentId: String? = null,
    var userId: String? = null
)
