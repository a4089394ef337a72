/*
 * Tags values that take one of two permission client-type ints, numbered from 1, unlike
 * ClientType, which starts at 0.
 */
package com.didi.sdk.business.api.model

@MustBeDocumented
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
annotation class PermissionClientType {
    companion object {
        const val HH = 1
        const val KF = 2
    }
}
