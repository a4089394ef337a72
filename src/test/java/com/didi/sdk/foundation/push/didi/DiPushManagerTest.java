/*
 * Feeds raw UTF-8 JSON into PushConnection.receive, the same entry point real pushes use, and
 * checks that DiPushManager decodes each order message into its request type and passes it only to
 * the listener for that type. Listeners are kept in a field so tearDown can unregister them from
 * DiPushManager's static registry. Without that, they would keep receiving pushes in later tests.
 * The second half sends mismatched and malformed messages and expects none of them to be
 * delivered.
 */
package com.didi.sdk.foundation.push.didi;

import static org.junit.Assert.assertEquals;

import com.didi.sdk.foundation.protobuf.*;
import com.didi.sdk.foundation.push.didi.listener.base.AbsNormalDiPushListener;
import com.didi.sdk.foundation.push.didi.listener.order.*;
import com.didi.sdk.push.PushConnection;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DiPushManagerTest {
    /**
     * Collects the toString of each delivered payload in arrival order, so the assertions check
     * routing, decoding and order together.
     */
    private final List<String> got = new ArrayList<>();
    private final List<AbsNormalDiPushListener<?>> listeners = new ArrayList<>();

    private void push(int msgType, int payloadType, String json) {
        PushConnection.receive(msgType, payloadType, json.getBytes(StandardCharsets.UTF_8));
    }

    @After
    public void tearDown() {
        for (AbsNormalDiPushListener<?> l : listeners) DiPushManager.unregisterListener(l);
    }

    @Test
    public void eachOrderPushReachesOnlyItsListenerDecoded() {
        listeners.add(new DriverNewOrderComingListener() {
            public void onReceive(DriverNewOrderComingReq p) { got.add(p.toString()); }
        });
        listeners.add(new DriverOrderCancelledListener() {
            public void onReceive(DriverOrderCancelledReq p) { got.add(p.toString()); }
        });
        listeners.add(new OrderStriveFailListener() {
            public void onReceive(OspreyOrderStriveFailReq p) { got.add(p.toString()); }
        });
        listeners.add(new OrderStriveSucceedListener() {
            public void onReceive(OspreyOrderStriveSuccReq p) { got.add(p.toString()); }
        });
        listeners.add(new OrderStrivedListener() {
            public void onReceive(OspreyOrderStrivedReq p) { got.add(p.toString()); }
        });
        for (AbsNormalDiPushListener<?> l : listeners) DiPushManager.registerListener(l);

        // For the expected list below to hold, payload values 1 to 5 must map to these five
        // listeners in this order, and any other enum value must reach none of them.
        for (PushMessageType type : PushMessageType.values()) {
            push(MsgType.kMsgTypeAppPushMessageReq.getValue(), type.getValue(), "{\"oid\":\"o" + type.getValue() + "\"}");
        }
        assertEquals(List.of("DriverNewOrderComingReq(oid=o1)", "DriverOrderCancelledReq(oid=o2)",
                "OspreyOrderStriveFailReq(oid=o3)", "OspreyOrderStriveSuccReq(oid=o4)", "OspreyOrderStrivedReq(oid=o5)"), got);

        got.clear();
        // Four messages that must not be delivered: a message type other than the one used above,
        // a payload type none of the listeners was given, a JSON array instead of an object, and
        // an empty body.
        push(2, 1, "{\"oid\":\"x\"}");
        push(1, 2089, "{\"oid\":\"x\"}");
        push(1, 1, "[1]");
        push(1, 2, "");
        assertEquals(List.of(), got);
        // Two log entries under this tag are expected from the four rejected messages; ShadowLog
        // collects logs for the whole test, so any earlier log under the same tag would also
        // count.
        assertEquals(2, ShadowLog.getLogsForTag("AbsNormalDiPushListener").size());

        // A valid new-order push sent right after unregistering must reach nothing, so the removal
        // takes effect at once.
        DiPushManager.unregisterListener(listeners.get(0));
        push(1, 1, "{\"oid\":\"o1\"}");
        assertEquals(List.of(), got);
    }
}
