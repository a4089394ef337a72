/*
 * Defines integer codes from zero to three that tell message card layouts apart, grouped in a
 * runtime-retained annotation.
 */
package com.didi.sdk.business.core.msg.api.card

@Retention(AnnotationRetention.RUNTIME)
annotation class CardViewType {
    companion object {
        const val HOLDER_TYPE_BROADCAST = 0    // 公告栏

        const val HOLDER_TYPE_SERVICE_NOTICE = 1 // 服务通知

        const val HOLDER_TYPE_TEXT = 2 // 文字跳转

        const val HOLDER_TYPE_PIC = 3 // 图片跳转
    }
}
