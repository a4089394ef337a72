/*
 * Base request bean holding one extraParams string, stored unparsed and null until setExtraParams
 * is called.
 */
package com.unionpay.tsmservice.mi.request;

/**
 * What every request carries: extra params as a JSON object string (may be empty).
 */
public class RequestParams {

    private String extraParams;

    public String getExtraParams() {
        return extraParams;
    }

    public void setExtraParams(String extraParams) {
        this.extraParams = extraParams;
    }
}
