/*
 * Sets transformation type 1 on construction and keeps the given radius.
 */
package com.didi.nav.driving.glidewrapper

class RoundRectTransformation(radius: Int) :
    BitmapTransformationWrapper() {
    init {
        setType(1)
    }

    /**
     * Stored as passed in, with no range check.
     */
    val radius: Int = radius
}
