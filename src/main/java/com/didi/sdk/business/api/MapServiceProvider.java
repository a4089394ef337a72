package com.didi.sdk.business.api;

/**
 * The map service.
 */
public interface MapServiceProvider {

    /** A place on the map. */
    interface Poi {
    }
}
