/*
 * Flips the driver's login state and checks three things: exactly one remote-config request is
 * sent, carrying the driver's details; the toggles the stub server returns reach each reader; and
 * the serving order is fetched again. Toggle data lives in the shared stub server's JSON, so setUp
 * saves a deep copy of it and tearDown puts it back and removes the order/serving answer. The
 * local toggle store is emptied at both ends of the test. Every edit to the server data is made
 * while holding the data object's monitor.
 */
package com.peltelin.driver.app.third.apollo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Build;

import com.didi.common.MapVendorSelector;
import com.didi.sdk.business.api.AppInfoService;
import com.didi.sdk.business.api.DriverInfoService;
import com.didi.sdk.business.api.serving.OrderServingService;
import com.didi.sdk.business.core.broadorder.util.BroadCacheFixApollo;
import com.didi.sdk.business.core.locationreport.LocationReportTrackUtil;
import com.didi.sdk.foundation.net.NetRequestManager;
import com.didichuxing.apollo.sdk.ToggleManager;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.peltelin.driver.TestServer;
import com.sdk.address.util.ApolloMapConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import stubserver.StubServer;

/** A login change refreshes the remote config; every toggle reader and the orders follow the server's data. */
@RunWith(RobolectricTestRunner.class)
public class ApolloInitHelperTest {
    private StubServer server;
    private JsonElement savedToggles;
    private final DriverInfoService driver = DriverInfoService.getInstance();

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        // A deep copy is needed because serverSets edits the toggle objects in place.
        savedToggles = server.data().get("toggles").deepCopy();
        // Empties the local toggles so the test does not start with values left by earlier tests.
        ToggleManager.update(Collections.emptyMap());
    }

    @After
    public void tearDown() {
        synchronized (server.data()) {
            server.data().add("toggles", savedToggles);
            server.data().getAsJsonObject("responses").remove("order/serving");
        }
        ToggleManager.update(Collections.emptyMap());
    }

    @Test
    public void loginAndLogoutRefreshEveryReaderAndTheOrders() throws Exception {
        ApolloInitHelper.init(RuntimeEnvironment.getApplication()); // a second start: still one refresh a change
        serverSets("kfdriver_mixing_err_report", "{loc_report_err_count_down:1}");
        driver.setCarLevel("A1");
        // A null city is sent as an empty registered_city, which is why the expected string has a
        // double space.
        driver.setRegisteredCity(null);
        AppInfoService.getInstance().setAppId("app9");
        boolean wasLogin = driver.isLogin();

        // The test flips whatever login state it finds, so it works whether the driver starts
        // logged in or logged out.
        StubServer.Request config = changeLogin(!wasLogin, "o1");
        assertEquals("gulf_driver A1  app9 " + Build.MODEL + " " + RuntimeEnvironment.getApplication().getPackageName(),
                String.join(" ", config.params.get("namespace"), config.params.get("car_level"), config.params.get("registered_city"),
                        config.params.get("app_id"), config.params.get("model"), config.params.get("package_name")));
        // After one login change, both cache-fix readers, the privacy filter, the navigation
        // feature and the map level all follow the server's toggle values.
        assertTrue(BroadCacheFixApollo.isAllowClearWhenMemoryExpired() && BroadCacheFixApollo.isAllowCheckWhenLocationReport());
        assertTrue(NetRequestManager.get().isPrivacyFilterEnabled());
        // With loc_report_err_count_down set to 1 above, this single error already produces the
        // logged event.
        LocationReportTrackUtil.trackLocReportErr(LocationReportTrackUtil.ERR_TYPE_REPORT_EXCEPTION);
        assertTrue(ShadowLog.getLogsForTag("OmegaSDK").stream().anyMatch(l -> l.msg.equals("tech_loc_report_fail {err_type=2}")));
        assertEquals("lane_guide", MapVendorSelector.getNaviFeature());
        assertEquals(16.5f, ApolloMapConfig.getBestViewMapLevel(), 0f);

        // Setting the privacy param to 0 and emptying the cache-fix params must turn both readers
        // off after the next login change.
        serverSets("kfdriver_privacy_remove_params", "{allow_new_privacy:0}");
        serverSets("kfdriver_broadorder_cache_fix", "{}");
        changeLogin(wasLogin, "o2");
        assertFalse(NetRequestManager.get().isPrivacyFilterEnabled() || BroadCacheFixApollo.isAllowClearWhenMemoryExpired());
    }

    /**
     * Replaces the params object of one toggle under gulf_driver; the toggle must already exist in
     * the server data, because a missing one makes getAsJsonObject return null and the add call
     * then fails.
     */
    private void serverSets(String toggle, String params) {
        synchronized (server.data()) {
            server.data().getAsJsonObject("toggles").getAsJsonObject("gulf_driver").getAsJsonObject(toggle)
                    .add("params", JsonParser.parseString(params));
        }
    }

    /** Changes the login state and waits for the order refresh; returns the one config request it sent. */
    private StubServer.Request changeLogin(boolean login, String orderId) throws Exception {
        synchronized (server.data()) {
            // The order answer is set before the login changes, so the refresh that follows the
            // change fetches this order id.
            server.data().getAsJsonObject("responses").add("order/serving",
                    JsonParser.parseString("{errno:0,data:{oid:'" + orderId + "',running:true}}"));
        }
        // Marks how many requests had arrived, so that only those caused by this change are
        // counted.
        int mark = StubServer.received().size();
        driver.setLogin(login);
        // Waits until the cached current order id matches the one served, then counts the config
        // requests received since the mark; exactly one is expected, even though init ran twice.
        TestServer.await(() -> orderId.equals(OrderServingService.getInstance().getOrderCache().getCurrentOrderId()));
        List<StubServer.Request> all = StubServer.received();
        List<StubServer.Request> sent = all.subList(mark, all.size()).stream()
                .filter(r -> r.path.contains("/config.example/")).collect(Collectors.toList());
        assertEquals(1, sent.size());
        return sent.get(0);
    }
}
