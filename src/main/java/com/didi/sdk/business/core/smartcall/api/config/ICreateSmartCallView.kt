package com.didi.sdk.business.core.smartcall.api.config

import com.didi.sdk.business.core.smartcall.api.model.SecurityCallEntity

/**
 * @description 来电提醒，由各个公司实现具体界面
 *
 */
interface ICreateSmartCallView {
    /**
     * 来电提醒界面，由各个公司自己开发
     */
    fun createSmartCallView(securityCallEntity: SecurityCallEntity): ICallIngInterface

}
