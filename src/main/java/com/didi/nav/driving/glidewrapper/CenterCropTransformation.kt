/*
 * Sets transformation type 0 while the object is being built.
 */
package com.didi.nav.driving.glidewrapper

class CenterCropTransformation : BitmapTransformationWrapper() {
    init {
        setType(0)
    }
}
