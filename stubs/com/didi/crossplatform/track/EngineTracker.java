// Stand-in for the cross-platform tracking SDK's engine tracker: sends each engine item as an Omega
// event with the model's engine, app id and version.
package com.didi.crossplatform.track;

import com.didi.crossplatform.track.model.EngineItem;
import com.didi.crossplatform.track.model.Model;

import java.util.HashMap;
import java.util.Map;

public class EngineTracker {
    private final Map<String, Object> fields = new HashMap<>();

    public EngineTracker(Model model) {
        fields.put("o_engine", model.engine);
        fields.put("o_app_id", model.appId);
        fields.put("o_version", model.version);
    }

    public void trackIndicator(EngineItem.CommonIndicator indicator, boolean isSucceed, String errorCode, long timeCost) {
        EngineItem item = new EngineItem();
        item.indicator = indicator.value;
        item.isSucceed = isSucceed;
        item.errorCode = errorCode;
        item.timeCost = timeCost;
        trackItem(item);
    }

    public void trackItem(EngineItem item) {
        Map<String, Object> params = new HashMap<>();
        params.put("o_indicator", item.indicator);
        params.put("o_app_type", item.appType);
        params.put("o_succeed", item.isSucceed);
        params.put("o_error_code", item.errorCode);
        params.put("o_time_cost", item.timeCost);
        PTracker.send(PTracker.EVENT_ENGINE, fields, params, null);
    }
}
