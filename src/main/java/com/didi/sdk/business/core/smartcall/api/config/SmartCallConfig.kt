/*
 * Carries the three optional call hooks into SmartCall.initialize; build runs a lambda on a fresh
 * Builder, whose setters return the Builder so calls chain.
 */
package com.didi.sdk.business.core.smartcall.api.config

class SmartCallConfig(
    // 上传通话状态
    val mUploadCallStatus: IUploadCallStatus?,
    // 提供来电提醒界面
    val mCreateSmartCallView: ICreateSmartCallView?,
    // 打开通知
    val mOpenNotification: IOpenNotification?
) {
    companion object {

        /**
         * Example: build { createSmartCallView(v) } yields a config with only the view set and the
         * other two null.
         */
        fun build(block: Builder.() -> Unit) = Builder().apply(block).build()

    }

    class Builder {
        private var mUploadCallStatus: IUploadCallStatus? = null
        private var mCreateSmartCallView: ICreateSmartCallView? = null
        private var mOpenNotification: IOpenNotification? = null

        // 上传通话状态
        fun uploadCallStatus(callStatus: IUploadCallStatus) = apply { mUploadCallStatus = callStatus }
        // 提供来电提醒界面
        fun createSmartCallView(smartView: ICreateSmartCallView) = apply { mCreateSmartCallView = smartView }
        // 打开通知
        fun openNotification(openNotification: IOpenNotification) = apply { mOpenNotification = openNotification }

        /**
         * No check for a missing view here; SmartCall.initialize rejects that case.
         */
        fun build() = SmartCallConfig(mUploadCallStatus, mCreateSmartCallView, mOpenNotification)
    }


}
