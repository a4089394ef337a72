/*
 * Writes Casper messages to Android's log under one tag: text at info level, and throwables at
 * error level with their stack trace.
 */
package com.didi.casper.core.base.protocol

import android.util.Log

/** Casper's log. */
object CasperLogger {
    private const val TAG = "Casper"

    @JvmStatic
    fun log(msg: String) {
        Log.i(TAG, msg)
    }

    @JvmStatic
    fun logError(throwable: Throwable) {
        Log.e(TAG, throwable.toString(), throwable)
    }
}
