/*
 * One answer class for comment/post, great/add and great/del; fields a given answer omits keep
 * their defaults of null, 0 and false.
 */
package com.didi.sdk.keyreport.userexp.entry

import com.didi.sdk.foundation.net.BaseNetResponse

/**
 * The answer to posting a comment or to adding/removing a like: the comment concerned, the
 * report's comment count, and the liked target's like count and whether this user likes it.
 */
class ExpPostCommentEntry : BaseNetResponse() {
    var commentId: String? = null
    var commentCount = 0
    var greatCount = 0
    var great = false
}
