/*
 * Global slot for one tracker delegate: setDelegate replaces any earlier one, null clears it, and
 * getDelegate returns null until one is set.
 */
package com.didi.sdk.business.core.msg.api.card

/**
 * Holds the tracker delegate the message center reports through.
 */
object MsgTracker {
    @Volatile
    private var sDelegate: ITrackerDelegate? = null

    @JvmStatic
    fun setDelegate(delegate: ITrackerDelegate?) {
        sDelegate = delegate
    }

    @JvmStatic
    fun getDelegate(): ITrackerDelegate? = sDelegate

    interface ITrackerDelegate
}
