/*
 * Decides by reference identity against the resumed activity held by AppStateServiceProvider; a
 * null activity is never foreground.
 */
package com.didi.sdk.business.api

import android.app.Activity

/** Whether an activity is in front, i.e. the one resumed (as AppStateServiceProvider sees it). */
class ForegroundChecker private constructor() {

    fun isForeground(activity: Activity?): Boolean =
        activity != null && activity === AppStateServiceProvider.getInstance().resumedActivity

    companion object {
        private val INSTANCE = ForegroundChecker()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
