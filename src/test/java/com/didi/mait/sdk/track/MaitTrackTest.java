/*
 * Checks the mait tracking paths through their outputs: Omega messages captured in ShadowLog, and
 * stat requests captured by StubServer after TestServer.start. omega picks messages whose first
 * word is the event name. stats picks stat-endpoint requests whose attrs JSON names the given
 * app_id, so tests using different app ids do not see each other's traffic.
 */
package com.didi.mait.sdk.track;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.didi.mait.sdk.bean.BundleConfig;
import com.didichuxing.omega.sdk.init.OmegaSDK;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.peltelin.driver.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class MaitTrackTest {

    private static List<String> omega(String event) {
        return ShadowLog.getLogsForTag(OmegaSDK.TAG).stream().map(l -> l.msg)
                .filter(m -> m.startsWith(event + " ")).collect(Collectors.toList());
    }

    private static List<StubServer.Request> stats(String appId) {
        return StubServer.received().stream().filter(r -> r.path.equals("/stats.example/golden/stat")
                && r.params.getOrDefault("attrs", "").contains("\"app_id\":\"" + appId + "\"")).collect(Collectors.toList());
    }

    @Test
    public void trackReporterTellsFirstListenerThenOmegaWithSameMap() {
        List<String> seen = new ArrayList<>();
        EventBus.register("mait-a", (event, params) -> {
            // The first listener records the event plus the app id and also adds a key to the
            // params map. That key showing up in the Omega message proves both sides see the same
            // map.
            seen.add(event + params.get(TrackReporter.APP_ID));
            params.put("added", "by-listener");
        });
        // This second listener for the same app id is never called, so seen gets no entry from it.
        EventBus.register("mait-a", (event, params) -> seen.add("second"));
        BundleConfig old = new BundleConfig();
        old.version = "3.1";

        TrackReporter.trackInit("mait-a", "1.0", false);
        TrackReporter.trackLoad("mait-a", "", false, true, 5);
        TrackReporter.trackRemoteInstall("mait-a", "1.0", old, null, 2, -3, 9);
        // No listener is registered for mait-none, yet the relaunch event still reaches Omega
        // once.
        TrackReporter.trackRelaunch("mait-none");

        // Only init and remote install reach the listener. The load call as made here produces
        // neither a listener call nor an Omega event.
        assertEquals(List.of("tech_mait_sdk_initmait-a", "tech_mait_sdk_remote_installmait-a"), seen);
        assertTrue(omega(TrackReporter.EVENT_INIT).get(0).contains("added=by-listener"));
        assertTrue(omega(TrackReporter.EVENT_LOAD).isEmpty());
        String install = omega(TrackReporter.EVENT_REMOTE_INSTALL).get(0);
        // With a null current config, both cur_config and old_config print the old one.
        // is_mandatory is false, and the error code passes through as -3.
        assertTrue(install, install.contains("cur_config=" + old) && install.contains("old_config=" + old)
                && install.contains("is_mandatory=false") && install.contains("error_code=-3"));
        assertEquals(1, omega(TrackReporter.EVENT_RELAUNCH).size());
    }

    @Test
    public void bundleTrackerSendsEngineItems() {
        BundleTracker.trackDownloadBundle("mait-b", "2.0", false, -3, 12);
        BundleTracker.trackItem("mait-b", "2.0", "custom", "card", true, 0, 4);
        // Omega prints the params in key order. The download with error -3 is marked
        // o_succeed=false, while trackItem adds o_app_type and uses the given indicator name.
        assertEquals(List.of("tech_cross_platform_engine {o_app_id=mait-b, o_engine=Hummer, o_error_code=-3, "
                        + "o_indicator=download_bundle, o_succeed=false, o_time_cost=12, o_version=2.0}",
                "tech_cross_platform_engine {o_app_id=mait-b, o_app_type=card, o_engine=Hummer, o_error_code=0, "
                        + "o_indicator=custom, o_succeed=true, o_time_cost=4, o_version=2.0}"),
                omega("tech_cross_platform_engine").stream().filter(m -> m.contains("mait-b")).collect(Collectors.toList()));
    }

    @Test
    public void reportsPostParamsAsJsonToStatUrlWithHeaders() throws Exception {
        TestServer.start();
        BundleConfig config = new BundleConfig();
        config.version = "4.2";
        BundleConfig.Module module = new BundleConfig.Module();
        module.id = 5;
        module.version = "1.0";
        config.modules = Collections.singletonList(module);

        ReportBuilder.reportInit("mait-c", "n1", 0, 1);
        ReportBuilder.reportLocalInstall("mait-c", "n1", null, config, -100, 0, 1);
        ReportBuilder.reportLocalInstall("mait-c", "n1", null, config, 0, 0, 1);
        ReportBuilder.reportRemoteDownload("mait-c", "n1", config, 0, 1);
        ReportBuilder.reportRemoteInstall("mait-c", "n1", config, null, 3, 0, 1);
        ReportBuilder.reportCurConfig("mait-c", "n1", config, 0, 1);
        ReportBuilder.reportLoad("mait-c", "n1", config, "https://page.example/x", module, 0, 1);
        ReportBuilder.reportModuleInstall("mait-c", "n1", config, module, 2, 0, 1);
        ReportBuilder.reportModuleDownload("mait-c", "n1", "4.2", module, true, 0, 1);
        ReportBuilder.reportModuleCancelInstall("mait-c", "n1", config, module, 0, 1);
        // There are ten report calls but nine expected requests. The test waits until at least
        // nine stat requests for mait-c have arrived before inspecting them.
        TestServer.await(() -> stats("mait-c").size() >= 9);

        Map<String, StubServer.Request> byEvent = new HashMap<>();
        for (StubServer.Request r : stats("mait-c")) {
            assertEquals("POST", r.method);
            assertEquals("https://stats.example", r.headers.get("Referer"));
            assertEquals("application/json", r.headers.get("Content-type")); // and the server read the body as JSON
            assertEquals("mait_tracker", r.params.get("pn"));
            assertEquals("android", r.params.get("ot"));
            // put returning null asserts that each event name arrives only once, so of the two
            // local-install calls only one is posted.
            assertNull(byEvent.put(r.params.get("e").replace("tech_mait_sdk_", ""), r));
        }
        assertEquals(Set.of("init", "local_install", "remote_download", "remote_install", "cur_config", "load",
                "module_install", "module_download", "module_cancel_install"), byEvent.keySet());
        StubServer.Request load = byEvent.get("load");
        assertEquals("https://page.example/x", load.params.get("url"));
        JsonObject attrs = JsonParser.parseString(load.params.get("attrs")).getAsJsonObject();
        assertEquals("4.2", attrs.get("static_version").getAsString());
        // attrs holds the config version as static_version, the module id, and the status
        // argument.
        assertEquals(5, attrs.get("module_id").getAsInt());
        assertEquals(0, attrs.get("status").getAsInt());
        JsonObject install = JsonParser.parseString(byEvent.get("remote_install").params.get("attrs")).getAsJsonObject();
        // Modules are flattened into id:version pairs, here module 5 at 1.0. Status 3 is the value
        // passed to reportRemoteInstall.
        assertEquals("5:1.0", install.get("modules").getAsString());
        assertEquals(3, install.get("status").getAsInt());
    }
}
