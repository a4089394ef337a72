/*
 * Holds one RpcPoi for a marker; the reference is set once and never replaced.
 */
package com.didi.sdk.map.common.base.marker.holder;

import com.sdk.poibase.model.RpcPoi;

/**
 * A POI shown as a marker on the map.
 */
public class PoiMarkerHolder {
    private final RpcPoi poi;

    public PoiMarkerHolder(RpcPoi poi) {
        this.poi = poi;
    }

    public RpcPoi getPoi() {
        return poi;
    }
}
