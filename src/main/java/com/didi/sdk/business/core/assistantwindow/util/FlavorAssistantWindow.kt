/*
 * Supplies size and position values for a floating view; both size getters read the same 70dp
 * dimension resource, so the view is square.
 */
package com.didi.sdk.business.core.assistantwindow.util

import android.content.Context
import com.didi.sdk.business.core.assistantwindow.R
import com.didi.sdk.foundation.tools.DisplayUtils
import com.didi.sdk.tools.utils.ScreenUtils

class FlavorAssistantWindow {
    // 悬浮球宽高
    companion object {
        @JvmStatic
        fun getFloatViewHeight(context: Context): Int {
            return DisplayUtils.getDimensionPixelSize(R.dimen._70_dp)
        }

        @JvmStatic
        fun getFloatViewWidth(context: Context): Int {
            return DisplayUtils.getDimensionPixelSize(R.dimen._70_dp)
        }

        @JvmField
        val DEFAULT_GUARD_ICON_X = DisplayUtils.dp2px(12)
        @JvmField
        val DEFAULT_GUARD_ICON_Y = ScreenUtils.getScreenHeight() * 2 / 3

        @JvmStatic
        fun getTrackEventIdPrefix(): String {
            return "hh"
        }
    }
}
