/*
 * Immutable settings for one permission check, created only through the Builder, which starts with
 * no context, mode 0 and no callback. Anything left unset is passed on as null or 0; a null
 * context makes PermissionManager skip the check entirely.
 */
package com.didi.sdk.business.api

import android.content.Context
import com.didi.sdk.business.api.model.PermissionCategory

/**
 * What PermissionManager checks: [mode] is a [PermissionCategory]; [callback] hears when its
 * permissions are held.
 */
class PermissionConfig private constructor(
    val context: Context?,
    @PermissionCategory val mode: Int,
    val callback: Callback?
) {
    interface Callback {
        fun onGranted()
    }

    class Builder {
        private var context: Context? = null
        private var mode = 0
        private var callback: Callback? = null

        fun context(context: Context) = apply { this.context = context }

        fun mode(@PermissionCategory mode: Int) = apply { this.mode = mode }

        fun callback(callback: Callback) = apply { this.callback = callback }

        fun build() = PermissionConfig(context, mode, callback)
    }
}
