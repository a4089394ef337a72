/*
 * Plain coordinates and a name. toString prints all three, with a missing name shown as null.
 */
package com.sdk.poibase.model;

/**
 * A POI's position and display name.
 */
public class RpcPoiBaseInfo {
    public double lat;
    public double lng;
    public String displayname;

    @Override
    public String toString() {
        return "RpcPoiBaseInfo{displayname='" + displayname + "', lat=" + lat + ", lng=" + lng + "}";
    }
}
