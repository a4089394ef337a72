/*
 * Plain public fields inherited by AddressParam and PoiSelectParam. Any field left unset stays
 * null, false or 0.
 */
package com.sdk.poibase;

import com.sdk.poibase.model.RpcPoiBaseInfo;

/**
 * What every address request carries: where the user is, the product and the request scope.
 */
public class CommonParam {
    public RpcPoiBaseInfo currentAddress;
    public boolean isGlobalRequest;
    public boolean isDisplayTrafficReport;
    public int productid;
}
