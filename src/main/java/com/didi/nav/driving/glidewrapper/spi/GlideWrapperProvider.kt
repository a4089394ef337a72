/*
 * Declares the image-loading operations a provider must implement: loading a request into a custom
 * target or an ImageView, preloading it, and pausing or resuming requests for a builder.
 */
package com.didi.nav.driving.glidewrapper.spi

import android.widget.ImageView
import com.didi.nav.driving.glidewrapper.GlideWrapperBuilder
import com.didi.nav.driving.glidewrapper.RequestWrapperBuilder
import com.didi.nav.driving.glidewrapper.target.TargetWrapper
import com.didichuxing.foundation.spi.annotation.ServiceProviderInterface

@ServiceProviderInterface
interface GlideWrapperProvider {
    /**
     * The request's result type R must match the target's R, so a mismatched pair fails to
     * compile.
     */
    fun <R> into(builder: RequestWrapperBuilder<R>, targetWrapper: TargetWrapper<R>)

    fun <R> into(requestBuilder: RequestWrapperBuilder<R>, imageView: ImageView)
    fun pauseRequests(builder: GlideWrapperBuilder)
    fun resumeRequests(builder: GlideWrapperBuilder)
    fun <R> preload(builder: RequestWrapperBuilder<R>)
}
