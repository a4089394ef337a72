/*
 * Builds the options that BroadOrderManager.init takes; context stays null unless Builder.context
 * is called before build.
 */
package com.didi.sdk.business.core.broadorder.api

import android.content.Context

/** The broad-order module's options. */
class BroadOrderOptions private constructor(val context: Context?) {

    class Builder {
        private var context: Context? = null

        fun context(context: Context) = apply { this.context = context }

        fun build() = BroadOrderOptions(context)
    }
}
