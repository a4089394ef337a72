/*
 * Sends a real POST through NetRequestManager to the local stub server under two toggle settings
 * and compares what arrived, which tests the whole request pipeline rather than the filter alone.
 * Each send uses a fresh UUID path, so the lookup in StubServer.received() finds only that call's
 * request even if earlier sends used the same prefix.
 */
package com.didi.sdk.foundation.net.privacy;

import static org.junit.Assert.assertEquals;

import com.didi.sdk.foundation.net.NetRequestManager;
import com.didichuxing.apollo.sdk.TestToggles;
import com.peltelin.driver.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

import stubserver.StubServer;

/** With allow_new_privacy 1 the net layer leaves the app's privacy keys out of what it sends; otherwise it sends all. */
@RunWith(RobolectricTestRunner.class)
public class PrivacyFilterTest {

    @Test
    public void privacyKeysLeftOutOnlyWhileToggleOn() throws Exception {
        TestServer.start();
        TestToggles.with("kfdriver_privacy_remove_params", true, "allow_new_privacy", 1).apply();
        // With allow_new_privacy 1 only city and X-Trace survive; the missing Mac and Android_id
        // headers come back as null, which string concatenation prints as "null".
        assertEquals("{city=Lima} null null t1", send());
        // Value 2, even with allow_old_privacy_param_remove set to 1, is expected to send every
        // key, so the removal is tied to value 1 alone.
        TestToggles.with("kfdriver_privacy_remove_params", true, "allow_new_privacy", 2, "allow_old_privacy_param_remove", 1).apply();
        assertEquals("{city=Lima, imei=123, phone=555} aa:bb id1 t1", send());
        // Switches the master toggle off so later tests in the same process start without the
        // filtering setup.
        TestToggles.with("kfdriver_privacy_remove_params", false).apply();
    }

    /** Sends a POST with privacy keys in params and headers; returns what the server got. */
    private static String send() throws Exception {
        String path = "/api.service.example/privacy/" + UUID.randomUUID();
        // The path starts with a slash, so "https:/" plus the path yields the usual double slash
        // after the scheme.
        NetRequestManager.get().execute("POST", "https:/" + path, Map.of("imei", "123", "phone", "555", "city", "Lima"),
                Map.of("mac", "aa:bb", "android_id", "id1", "X-Trace", "t1"));
        StubServer.Request got = StubServer.received().stream().filter(r -> r.path.equals(path)).findFirst().get();
        // TreeMap sorts the params so the expected string does not depend on Map.of's unspecified
        // iteration order; header names are read back in a different case than sent (mac as Mac,
        // X-Trace as X-trace), which relies on how StubServer keys headers.
        return new TreeMap<>(got.params) + " " + got.headers.get("Mac") + " " + got.headers.get("Android_id") + " " + got.headers.get("X-trace");
    }
}
