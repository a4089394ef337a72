/*
 * Source-retained marker for Int values that should hold one of the companion constants, HH or KF.
 */
package com.didi.sdk.business.api.dialog.config

/**
 * 弹窗类型
 */
@Retention(AnnotationRetention.SOURCE)
@MustBeDocumented
@Target(
    AnnotationTarget.FIELD,
    AnnotationTarget.VALUE_PARAMETER,
    AnnotationTarget.FUNCTION
)
annotation class DialogStyle {
    companion object {
        const val HH = 1

        // KF风格
        const val KF = 2
    }
}
