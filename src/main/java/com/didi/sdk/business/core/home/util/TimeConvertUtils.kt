package com.didi.sdk.business.core.home.util

/**
 * 时间计算
 */
object TimeConvertUtils {

    /**
     * 格式化为倒计时格式
     * eg: 60s   -> 01:00
     *     250s  -> 04:10
     * @param time 单位：毫秒
     */
    fun getFormattedCountdown(time: Long): String {
        val seconds = time / 1000
        val second = seconds % 60
        // Hours are dropped: 3,661,000 ms gives 3661 s, shown as 01:01.
        val minute = seconds / 60 % 60
        return String.format("%02d:%02d", minute, second)
    }

}
