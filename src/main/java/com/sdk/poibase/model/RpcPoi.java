/*
 * Wraps one base info; toString prints it, or null, for logs.
 */
package com.sdk.poibase.model;

/**
 * A POI as the address services return it.
 */
public class RpcPoi {
    public RpcPoiBaseInfo base_info;

    @Override
    public String toString() {
        return "RpcPoi{base_info=" + base_info + "}";
    }
}
