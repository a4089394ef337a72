/*
 * Defines integer codes for bitmap transform choices. The annotation is kept only in source, so it
 * marks which ints should hold one of these codes and adds nothing at runtime.
 */
package com.didi.nav.driving.glidewrapper

@MustBeDocumented
@Target(
    AnnotationTarget.FUNCTION,
    AnnotationTarget.FIELD,
    AnnotationTarget.VALUE_PARAMETER
)
@Retention(value = AnnotationRetention.SOURCE)
annotation class TransformStrategy {
    companion object {
        const val OPTIONAL_CENTER_CROP = 7
        const val CENTER_CROP = 6
        const val CENTER_INSIDE = 5
        const val OPTIONAL_CENTER_INSIDE = 4
        const val FIT_CENTER = 9
        const val OPTIONAL_FIT_CENTER = 2
        const val CIRCLE_CROP = 3
        const val OPTIONAL_CIRCLE_CROP = 1
        const val CIRCLE_SHAPE = 8
        /**
         * NONE is -1, outside the range 1 to 9 that the other nine codes fill once each.
         */
        const val NONE = -1
    }
}
