/*
 * Checks the request bodies built from request params: when isValid holds, which keys buildBody
 * writes and how parseParams reads the extra-params JSON. Each body is created before its params
 * are set, and later setter calls still take effect. So the body reads the params object at call
 * time.
 */
package com.unionpay.tsmservice.mi.request.body;

import static org.junit.Assert.*;

import com.unionpay.tsmservice.mi.request.QueryVendorPayStatusForAddingCardRequestParams;
import com.unionpay.tsmservice.mi.request.RealNameAuthenticationRequestParams;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RequestBodyTest {

    @Test
    public void realNameBodyNeedsMerchantAndUserAndSendsEachField() throws Exception {
        var params = new RealNameAuthenticationRequestParams();
        var body = new RealNameAuthenticationRequestBody(params);
        params.setMerchantId("m");
        // A merchant id alone is not enough; userName is also required.
        assertFalse(body.isValid());
        params.setUserName("u");
        params.setMerchantId("");
        // An empty merchant id fails the same way as a missing one.
        assertFalse(body.isValid());
        params.setMerchantId("m");
        assertTrue(body.isValid());
        params.setWalletPhoneNo("p");
        params.setSimNum("1");
        params.setSimNo("s1");
        params.setSimNo2("s2");
        params.setRootFlag("0");
        params.setSessionId("sid");
        params.setScene("");
        params.setUserRealName("Li");
        JSONObject json = body.buildBody();
        StringBuilder values = new StringBuilder();
        for (String key : "merchantId userName walletPhoneNo simNum simNo simNo2 rootFlag sessionId scene userRealName"
                .split(" ")) {
            values.append(json.getString(key)).append('|');
        }
        // Every set field is written as given. The empty scene is written as an empty string
        // rather than left out.
        assertEquals("m|u|p|1|s1|s2|0|sid||Li|", values.toString());
        // userIDCard is left out while unset and written once it is set.
        assertFalse(json.has("userIDCard"));
        params.setUserIDCard("110");
        assertEquals("110", body.buildBody().getString("userIDCard"));
    }

    @Test
    public void queryBodyAndExtraParams() throws Exception {
        var params = new QueryVendorPayStatusForAddingCardRequestParams();
        var body = new QueryVendorPayStatusForAddingCardRequestBody(params);
        assertTrue(body.isValid());
        // With no params set, the body is valid, buildBody is empty and the parsed extras are
        // empty.
        assertEquals(0, body.buildBody().length());
        assertEquals(0, body.parseParams().length());
        params.setExtraParams("{\"channel\":\"wallet\"}");
        assertEquals("wallet", body.parseParams().getString("channel"));
        params.setExtraParams("{bad");
        // Malformed extra params make parseParams throw JSONException.
        assertThrows(JSONException.class, body::parseParams);
        var empty = new QueryVendorPayStatusForAddingCardRequestBody(null);
        assertFalse(empty.isValid());
        // A body with null params is invalid, and its parseParams throws IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, empty::parseParams);
    }
}
