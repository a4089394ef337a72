package com.didi.nav.driving.glidewrapper;

/**
 * One image request, loading a resource of type R, that a GlideWrapperProvider runs.
 */
public class RequestWrapperBuilder<R> {
}
