package com.didi.nav.driving.glidewrapper.target;

/**
 * Receives the resource of type R a request loaded.
 */
public interface TargetWrapper<R> {
}
