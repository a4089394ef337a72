/*
 * Drives the shadow TelephonyManager through a series of call states and checks the events
 * PhoneCallMonitor passes to a listener that records each callback as a string. The monitor is one
 * shared instance, so the test unregisters it first and clears events after registering, which
 * gives it a known starting state. The same listener is passed for both listener arguments.
 */
package com.didichuxing.tracklib.component;

import static android.telephony.TelephonyManager.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.telephony.TelephonyManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowTelephonyManager;

import java.util.*;

@RunWith(RobolectricTestRunner.class)
public class PhoneCallMonitorTest {
    private final List<String> events = new ArrayList<>();
    private final PhoneCallListener listener = new PhoneCallListener() {
        public void onRinging(String phoneNumber) { events.add("ring " + phoneNumber); }
        public void onIdle(boolean rang) { events.add("idle " + rang); }
        public void onOffHook(String phoneNumber) { events.add("offhook"); }
    };

    @Test
    public void callStatesReachListeners() {
        Context ctx = RuntimeEnvironment.getApplication();
        ShadowTelephonyManager tm = shadowOf((TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE));
        PhoneCallMonitor monitor = PhoneCallMonitor.getInstance();
        monitor.unregister(ctx);
        monitor.register(ctx, listener, listener);
        events.clear();

        // isOnCall is true while the phone rings and false once it is idle again.
        tm.setCallState(CALL_STATE_RINGING, "555");
        assertTrue(monitor.isOnCall(ctx));
        tm.setCallState(CALL_STATE_OFFHOOK, "555");
        tm.setCallState(CALL_STATE_IDLE, null);
        assertFalse(monitor.isOnCall(ctx));
        // An outgoing call that never rang ends with idle false; a ring that arrives during an
        // off-hook call makes the next idle report true.
        tm.setCallState(CALL_STATE_OFFHOOK, "666");
        tm.setCallState(CALL_STATE_IDLE, null);
        tm.setCallState(CALL_STATE_OFFHOOK, "666");
        tm.setCallState(CALL_STATE_RINGING, "777");
        tm.setCallState(CALL_STATE_IDLE, null);
        assertEquals(Arrays.asList("ring 555", "offhook", "idle true", "offhook", "idle false",
                "offhook", "ring 777", "idle true"), events);

        // After unregister no listener receives the ring, so the count stays at the eight events
        // above.
        monitor.unregister(ctx);
        tm.setCallState(CALL_STATE_RINGING, "888");
        assertEquals(8, events.size());
    }
}
