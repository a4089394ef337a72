/*
 * Holds one process-wide set of call hooks, copied from a SmartCallConfig by initialize; the
 * getters return null until initialize succeeds.
 */
package com.didi.sdk.business.core.smartcall.api.config

import kotlin.jvm.JvmStatic

object SmartCall {
    private var mUploadCallStatus: IUploadCallStatus? = null
    private var mCreateSmartCallView: ICreateSmartCallView? = null
    private var mOpenNotification: IOpenNotification? = null

    @JvmStatic
    fun getInstance(): SmartCall {
        return this
    }

    fun initialize(config: SmartCallConfig) {

        // Only the view factory is required; a failed check leaves earlier hooks unchanged.
        if (config.mCreateSmartCallView == null) {
            throw IllegalArgumentException(
                """
                    [来电提醒]: 请提供View！
                """.trimIndent()
            )
        }

        // A later call replaces all three, clearing hooks the new config leaves null.
        mCreateSmartCallView = config.mCreateSmartCallView
        mUploadCallStatus = config.mUploadCallStatus
        mOpenNotification = config.mOpenNotification

    }

    fun getCallStatus() = mUploadCallStatus

    fun getSmartView() = mCreateSmartCallView

    fun getOpenNotification() = mOpenNotification

}
