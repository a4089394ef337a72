/*
 * Request body for the vendor pay status query that carries no fields of its own.
 */
package com.unionpay.tsmservice.mi.request.body;

import com.unionpay.tsmservice.mi.request.QueryVendorPayStatusForAddingCardRequestParams;

import org.json.JSONObject;

/**
 * 查询第三方开通支付状态
 */
public class QueryVendorPayStatusForAddingCardRequestBody extends RequestBody {

    public QueryVendorPayStatusForAddingCardRequestBody(
            QueryVendorPayStatusForAddingCardRequestParams queryVendorPayStatusForAddingCardRequestParams) {
        super(queryVendorPayStatusForAddingCardRequestParams);
    }

    @Override
    public boolean isValid()
    {
        // Valid as soon as any params object is present, since no field is checked.
        return requestParams != null;
    }

    @Override
    public JSONObject buildBody()
    {
        // Always a fresh empty object, so the body sends no keys of its own.
        return new JSONObject();
    }
}
