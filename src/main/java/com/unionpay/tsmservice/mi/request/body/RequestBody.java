/*
 * Base for request bodies that holds the shared params object. Subclasses supply isValid and
 * buildBody to check and serialize those params. parseParams turns the params' extra JSON string
 * into an object.
 */
package com.unionpay.tsmservice.mi.request.body;

import android.text.TextUtils;

import com.unionpay.tsmservice.mi.request.RequestParams;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class RequestBody {

    protected RequestParams requestParams;

    public RequestBody(RequestParams requestParams) {
        this.requestParams = requestParams;

    }

    public abstract boolean isValid();

    public RequestParams getRequestParams()
    {
        return requestParams;
    }

    /**
     * Parses the params' extra JSON string; an empty one gives an empty object.
     */
    public JSONObject parseParams() throws JSONException
    {
        RequestParams requestParams = this.requestParams;
        if (requestParams == null) {
            // Fails at once with a clear message, before any getter is called.
            throw new IllegalArgumentException("target is null");
        }
        String params = requestParams.getExtraParams();
        JSONObject jsonObject = new JSONObject();
        if (!TextUtils.isEmpty(params))
            jsonObject = new JSONObject(params);
        return jsonObject;
    }

    public abstract JSONObject buildBody() throws JSONException;
}
