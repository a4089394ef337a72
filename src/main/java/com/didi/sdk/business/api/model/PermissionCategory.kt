/*
 * Tags values that must be one of the four permission-category ints below; the numbering starts at
 * 1, so 0 matches no category.
 */
package com.didi.sdk.business.api.model

@MustBeDocumented
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
annotation class PermissionCategory {
    companion object {
        const val CAMERA = 1
        const val LOCATION = 2
        const val PHONE_INFO = 3
        const val SDCARD = 4
    }
}
