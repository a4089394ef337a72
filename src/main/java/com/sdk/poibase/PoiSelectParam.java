/*
 * Adds the select page's optional start POI to the shared request fields. The pair's parts may
 * still be null even when the pair itself is set.
 */
package com.sdk.poibase;

import android.util.Pair;

import com.sdk.poibase.model.RpcPoi;

/**
 * Parameters of the POI select page.
 */
public class PoiSelectParam extends CommonParam {
    /** The start POI with its address text. */
    public Pair<RpcPoi, String> startPoiAddressPair;

    public boolean hasStartPoiAddressPair() {
        return startPoiAddressPair != null;
    }
}
