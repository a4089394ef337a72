/*
 * Tags parameters, fields or functions that take one of the two pay-theme ints, numbered from 1.
 */
package com.didi.sdk.business.api.model

@MustBeDocumented
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
annotation class PayTheme {
    companion object {
        const val HH = 1
        const val KF = 2
    }
}
