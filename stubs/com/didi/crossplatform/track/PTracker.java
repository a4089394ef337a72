// Stand-in for the cross-platform tracking SDK's tracker: sends each indicator as an Omega event that
// carries the tracker's model fields (null fields left out).
package com.didi.crossplatform.track;

import com.didi.crossplatform.track.model.EngineItem;
import com.didi.crossplatform.track.model.PerformanceItem;
import com.didi.crossplatform.track.model.TrackInfo;
import com.didi.crossplatform.track.model.TrackModel;
import com.didichuxing.omega.sdk.init.OmegaSDK;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class PTracker {
    public static final String EVENT_ENGINE = "tech_cross_platform_engine";
    public static final String EVENT_PERFORMANCE = "tech_cross_platform_performance";

    private final Map<String, Object> fields = new HashMap<>();
    private final Map<EngineItem.CommonIndicator, Long> startTimes = new HashMap<>();

    public PTracker(TrackModel model) {
        fields.put("o_engine", model.platform);
        fields.put("o_engine_version", model.sdkVersion);
        fields.put("o_app", model.appName);
        fields.put("o_module", model.moduleName);
        fields.put("o_module_version", model.moduleVersion);
        fields.put("o_bundle", model.bundleName);
        fields.put("o_bundle_version", model.bundleVersion);
        fields.put("o_page_url", model.pageUrl);
    }

    public PTracker(TrackInfo info) {
        fields.put("o_engine", info.engineName);
        fields.put("o_engine_version", info.engineVersion);
        fields.put("o_module", info.moduleName);
        fields.put("o_module_version", info.moduleVersion);
        fields.put("o_resource", info.resource);
    }

    public void track(EngineItem.CommonIndicator indicator) {
        trackStart(indicator, null);
    }

    public void track(EngineItem.CommonIndicator indicator, boolean success, String errorMsg) {
        trackEnd(indicator, success, errorMsg, 0, null);
    }

    public void track(PerformanceItem.CommonIndicator indicator, long value) {
        Map<String, Object> params = new HashMap<>();
        params.put("o_indicator", indicator.value);
        params.put("o_value", value);
        send(EVENT_PERFORMANCE, fields, params, null);
    }

    public void trackStart(EngineItem.CommonIndicator indicator, Map<String, Object> extra) {
        startTimes.put(indicator, System.currentTimeMillis());
        Map<String, Object> params = new HashMap<>();
        params.put("o_indicator", indicator.value);
        params.put("o_stage", "start");
        send(EVENT_ENGINE, fields, params, extra);
    }

    /** The time cost is sent when this tracker saw the indicator start. */
    public void trackEnd(EngineItem.CommonIndicator indicator, boolean success, String errorMsg, int errorCode,
                         Map<String, Object> extra) {
        Long start = startTimes.remove(indicator);
        Map<String, Object> params = new HashMap<>();
        params.put("o_indicator", indicator.value);
        params.put("o_stage", "end");
        params.put("o_succeed", success);
        params.put("o_error_msg", errorMsg);
        params.put("o_error_code", errorCode);
        params.put("o_time_cost", start == null ? null : System.currentTimeMillis() - start);
        send(EVENT_ENGINE, fields, params, extra);
    }

    static void send(String event, Map<String, Object> fields, Map<String, Object> params, Map<String, Object> extra) {
        Map<String, Object> attrs = new HashMap<>();
        for (Map<String, Object> part : Arrays.asList(fields, params, extra)) {
            if (part == null) continue;
            for (Map.Entry<String, Object> entry : part.entrySet()) {
                if (entry.getValue() != null) attrs.put(entry.getKey(), entry.getValue());
            }
        }
        OmegaSDK.trackEvent(event, attrs);
    }
}
