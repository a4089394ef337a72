/*
 * Checks that Tracker.track merges the fields of the params held in PayParamsHolder into every
 * event, and that each event is logged under the tracking tag, which the test reads back through
 * ShadowLog.
 */
package com.kf.universal.base.track;

import static org.junit.Assert.assertEquals;

import com.didichuxing.omega.sdk.init.OmegaSDK;
import com.kf.universal.open.param.UniversalPayParams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class TrackerTest {

    @Test
    public void heldPayParamsAreAddedToEveryEvent() {
        // With no params held, an event is logged with an empty map.
        PayParamsHolder.INSTANCE.setParams(null);
        Tracker.track("pay_none");
        UniversalPayParams params = new UniversalPayParams();
        params.bid = 260;
        params.oid = "o1";
        params.orderStatus = 5;
        params.carLevel = "600";
        params.source = 3;
        PayParamsHolder.INSTANCE.setParams(params);
        Map<String, Object> own = new HashMap<>();
        own.put("k", "v");
        // The held order id replaces the caller's order_id in the event, but the caller's map is
        // left unchanged, as the last assertion shows.
        own.put(TrackConstants.ParamKeys.ORDER_ID, "mine");
        Tracker.track("pay_post", own);
        // Setting isPrepay on the held object changes source to 1 in the next event, so the params
        // are read again at each call.
        params.isPrepay = true;
        Tracker.track("pay_pre");

        // Only messages that start with pay_ are kept, so other logging under the same tag does
        // not affect the comparison.
        List<String> logs = ShadowLog.getLogsForTag(OmegaSDK.TAG).stream().map(l -> l.msg)
                .filter(m -> m.startsWith("pay_")).collect(Collectors.toList());
        assertEquals(List.of("pay_none {}",
                "pay_post {business_id=260, carlevel=600, k=v, order_id=o1, order_status=5, source=3}",
                "pay_pre {business_id=260, carlevel=600, order_id=o1, order_status=5, source=1}"), logs);
        assertEquals("o1", own.get(TrackConstants.ParamKeys.ORDER_ID));
    }
}
