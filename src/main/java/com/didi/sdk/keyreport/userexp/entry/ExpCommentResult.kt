/*
 * Parsed from the comment/list answer; comments stays null rather than empty when the answer lacks
 * it, so readers must handle null.
 */
package com.didi.sdk.keyreport.userexp.entry

import com.didi.sdk.foundation.net.BaseNetResponse

/** A report's comments, oldest first. */
class ExpCommentResult : BaseNetResponse() {
    var eventId: String? = null
    var total = 0
    var comments: List<Comment>? = null

    class Comment {
        var commentId: String? = null
        var userId: String? = null
        var content: String? = null
        var createTime = 0L
        var greatCount = 0
        /** Whether the user the list was asked for likes this comment. */
        var great = false
    }
}
