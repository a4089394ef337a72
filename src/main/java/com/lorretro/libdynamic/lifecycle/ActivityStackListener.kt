/*
 * The callback contract for ActivityStackMonitor's reports about the activity stack and the
 * foreground state.
 */
package com.lorretro.libdynamic.lifecycle

import android.util.SparseArray

interface ActivityStackListener {
    /** [stack]: the living activities, identity hash -> class name; [isInForeground]: one is started. */
    fun onActivityChanged(stack: SparseArray<String>, isInForeground: Boolean)
}
