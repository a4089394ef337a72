/*
 * Fields absent from the answer keep their defaults: comments disabled, maxLength 0, no hint.
 */
package com.didi.sdk.keyreport.userexp.entry

import com.didi.sdk.foundation.net.BaseNetResponse

/** How comments on a report may be written: whether allowed, the longest text and the input hint. */
class ExpCommentConfig : BaseNetResponse() {
    var enabled = false
    var maxLength = 0
    var hint: String? = null
}
