/*
 * Declares one no-argument callback, stored and handed out by SmartCall.
 */
package com.didi.sdk.business.core.smartcall.api.config

/**
 * @description 打开通知
 *
 */
interface IOpenNotification {

    fun openNotification()
}
