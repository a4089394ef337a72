/*
 * Adds the address page's own fields to the shared request fields: the target address, the map
 * types, the kind of address and a callback that gives the user's token.
 */
package com.sdk.poibase;

import com.sdk.poibase.model.RpcPoiBaseInfo;

/**
 * Parameters of an address page.
 */
public class AddressParam extends CommonParam {
    public static final int ADDRESS_TYPE_HOME = 3;
    public static final int ADDRESS_TYPE_COMPANY = 4;

    public RpcPoiBaseInfo targetAddress;
    public String sdkMapType;
    public String mapType;
    public int addressType;
    public UserInfoCallback getUserInfoCallback;

    /** Gives the signed-in user's data. */
    public interface UserInfoCallback {
        String getToken();
    }
}
