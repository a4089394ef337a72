/*
 * The text is assigned before hiding, so empty content also clears any old text.
 */
package com.didi.sdk.foundation.tools

import android.view.View
import android.widget.TextView

/**
 * Shows [content]; an empty content hides the view. A null view is left alone.
 */
fun TextView?.setContentText(content: CharSequence?) {
    this ?: return
    text = content
    visibility = if (content.isNullOrEmpty()) View.GONE else View.VISIBLE
}
