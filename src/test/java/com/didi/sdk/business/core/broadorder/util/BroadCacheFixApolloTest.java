/*
 * Exercises the static flag getters and change listeners of the cache-fix toggle by publishing
 * successive toggle snapshots through TestToggles. Each snapshot replaces all parameters, so a
 * parameter left out reads as false. For example, the second snapshot sets only
 * allow_clear_when_memory_expired and reads "false true false".
 */
package com.didi.sdk.business.core.broadorder.util;

import static com.didi.sdk.business.core.broadorder.util.BroadCacheFixApollo.*;
import static org.junit.Assert.assertEquals;

import com.didichuxing.apollo.sdk.TestToggles;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Only param value 1 turns a flag on; every refresh tells the registered listeners, until unregistered. */
@RunWith(RobolectricTestRunner.class)
public class BroadCacheFixApolloTest {

    @Test
    public void flagsFollowEachRefreshAndListenersHearIt() {
        List<Boolean> told = new ArrayList<>();
        IToggleChangeListener listener = told::add;
        registerToggleChangeListener(listener);
        // allow_clear_when_memory_expired is 2 here, which reads as false.
        TestToggles.with("kfdriver_broadorder_cache_fix", true, "allow_clear_when_global_push_result", 1,
                "allow_clear_when_memory_expired", 2, "allow_check_when_location_report", 1).apply();
        String first = isAllowClearWhenGlobalPushResult() + " " + isAllowClearWhenMemoryExpired() + " " + isAllowCheckWhenLocationReport();
        TestToggles.with("kfdriver_broadorder_cache_fix", true, "allow_clear_when_memory_expired", 1).apply();
        String second = isAllowClearWhenGlobalPushResult() + " " + isAllowClearWhenMemoryExpired() + " " + isAllowCheckWhenLocationReport();
        TestToggles.with("kfdriver_broadorder_cache_fix", true, "allow_check_when_location_report", 1).apply();
        unregisterToggleChangeListener(listener);
        // Published after unregistering, so it adds nothing to told.
        TestToggles.with("kfdriver_broadorder_cache_fix", false).apply();
        assertEquals("true false true / false true false", first + " / " + second);
        // One value per refresh while registered; the three values match the location-report flag
        // after each snapshot.
        assertEquals(List.of(true, false, true), told);
    }
}
