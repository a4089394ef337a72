/*
 * Builds the JSON body for a real-name authentication request. isValid checks the two required
 * fields first. buildBody then copies eleven getters of RealNameAuthenticationRequestParams into
 * keys that have the same names.
 */
package com.unionpay.tsmservice.mi.request.body;

import android.text.TextUtils;

import com.unionpay.tsmservice.mi.request.RealNameAuthenticationRequestParams;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 实名认证
 */
public class RealNameAuthenticationRequestBody extends RequestBody {

    public RealNameAuthenticationRequestBody(
            RealNameAuthenticationRequestParams realNameAuthenticationRequestParams) {
        super(realNameAuthenticationRequestParams);
    }

    @Override
    public boolean isValid() {
        // Only merchant ID and user name are required. TextUtils.isEmpty treats null and "" alike,
        // so either one missing makes the request invalid. The cast relies on the constructor
        // having been given a RealNameAuthenticationRequestParams.
        if (TextUtils.isEmpty(((RealNameAuthenticationRequestParams) requestParams)
                .getMerchantId())
                || TextUtils.isEmpty(((RealNameAuthenticationRequestParams) requestParams)
                        .getUserName())) {
            return false;
        }
        return true;
    }

    @Override
    public JSONObject buildBody() throws JSONException {
        JSONObject jsonObj = new JSONObject();
        // The other nine fields are copied without checks. For object values, JSONObject.put with
        // null removes the key, so an unset field is left out: if getSimNo2 returns null, "simNo2"
        // does not appear in the body.
        jsonObj.put("userName",
                ((RealNameAuthenticationRequestParams) requestParams)
                        .getUserName());
        jsonObj.put("merchantId",
                ((RealNameAuthenticationRequestParams) requestParams)
                        .getMerchantId());
        jsonObj.put("walletPhoneNo",
                ((RealNameAuthenticationRequestParams) requestParams)
                        .getWalletPhoneNo());
        jsonObj.put("simNum",
                ((RealNameAuthenticationRequestParams) requestParams)
                        .getSimNum());
        jsonObj.put("simNo",
                ((RealNameAuthenticationRequestParams) requestParams)
                        .getSimNo());
        jsonObj.put("simNo2",
                ((RealNameAuthenticationRequestParams) requestParams)
                        .getSimNo2());
        jsonObj.put("rootFlag",
                ((RealNameAuthenticationRequestParams) requestParams)
                        .getRootFlag());
        jsonObj.put("sessionId",
                ((RealNameAuthenticationRequestParams) requestParams)
                        .getSessionId());
        jsonObj.put("scene",
                ((RealNameAuthenticationRequestParams) requestParams)
                        .getScene());
        jsonObj.put("userRealName",
                ((RealNameAuthenticationRequestParams) requestParams)
                        .getUserRealName());
        jsonObj.put("userIDCard",
                ((RealNameAuthenticationRequestParams) requestParams)
                        .getUserIDCard());
        return jsonObj;
    }
}
