package com.didi.sdk.business.core.locationreport.api.listener

/**
 * 上报监听器
 */
interface IReportListener {

    /**
     * 上报时回调
     */
    fun onReport()

}
