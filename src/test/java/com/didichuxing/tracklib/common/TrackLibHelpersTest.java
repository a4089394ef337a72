/*
 * Tests the admission and age rules of TimedRecordQueue, and how GatewayConfig handles null or
 * empty settings. Records are built at offsets from a time taken before each test, and stamps
 * turns a list back into those offsets, so expectations read as relative milliseconds. JUnit makes
 * a new instance for each test, so each test starts with an empty queue whose max age is 60 000
 * ms.
 */
package com.didichuxing.tracklib.common;

import static org.junit.Assert.*;

import com.didichuxing.tracklib.IEnvContext;
import com.didichuxing.tracklib.ITrackerContext;
import com.didichuxing.tracklib.model.TrackRecord;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class TrackLibHelpersTest {
    private final TimedRecordQueue<TrackRecord> queue = new TimedRecordQueue<>(60_000);
    private long now;

    @Before
    public void setUp() {
        now = System.currentTimeMillis();
    }

    private void add(long... offsets) {
        for (long offset : offsets) {
            queue.add(new TrackRecord(now + offset));
        }
    }

    private String stamps(List<TrackRecord> records) {
        return Arrays.toString(records.stream().mapToLong(r -> r.getTimeStamp() - now).toArray());
    }

    @Test
    public void queueKeepsIntervalAndDuplicateRules() {
        queue.setMinIntervalMs(1000);
        assertEquals(1000, queue.getMinIntervalMs());
        assertEquals(60_000, queue.getMaxAgeMs());
        // Traced: -9600 is 400 ms after the last kept -10000 and is dropped; -9000 is 1000 ms
        // after it and is kept; the repeated -9000 (gap 0) and the older -9500 (negative gap) are
        // both kept, so only positive gaps under the minimum are rejected.
        add(-10_000, -9_600, -9_000, -9_000, -9_500);
        assertEquals("[-10000, -9000, -9000, -9500]", stamps(queue.toList()));

        queue.clear();
        queue.setMinIntervalMs(0);
        queue.setAllowDuplicates(false);
        // With duplicates off and no interval, only the second -4000 is dropped while the later
        // -5000 is kept, so the duplicate check compares only against the newest record.
        add(-5_000, -4_000, -4_000, -5_000);
        // drain returns the records in insertion order and leaves the queue empty.
        assertEquals("[-5000, -4000, -5000]", stamps(queue.drain()));
        assertTrue(queue.isEmpty());
    }

    @Test
    public void queueTrimsOldRecordsAndAnswersRanges() {
        queue.setMaxAgeMs(10_000);
        // A record 20 s old is past the 10 s max age and is not kept, so the queue is still empty.
        add(-20_000);
        assertTrue(queue.isEmpty());
        add(-2_500, -2_000, -1_500, -1_000, -500, 0);
        // The oldest record is 2500 ms old, so an age of 2000 counts as expired and 10 000 does
        // not.
        assertTrue(queue.isExpired(2_000));
        assertFalse(queue.isExpired(10_000));
        // -1000 is present but not returned, so the start of the range is inclusive and the end is
        // exclusive.
        assertEquals("[-2000, -1500]", stamps(queue.getRecordsBetween(now - 2_000, now - 1_000)));
        // A range whose start equals its end returns nothing, even though one record sits exactly
        // at now.
        assertTrue(queue.getRecordsBetween(now, now).isEmpty());
        // A start of 0 gives an empty list, even though five records fall before now.
        assertTrue(queue.getRecordsBetween(0, now).isEmpty());
        // getLastRecords returns the newest n records in oldest-first order, and returns all of
        // them when n exceeds the size.
        assertEquals("[-500, 0]", stamps(queue.getLastRecords(2)));
        assertEquals(6, queue.getLastRecords(10).size());
    }

    @Test
    public void gatewayConfigKeepsValuesOnNullOrEmpty() {
        GatewayConfig.configure(tracker("key", "secret"));
        // A null key leaves the earlier key in place, but an empty secret replaces the earlier
        // secret.
        GatewayConfig.configure(tracker(null, ""));
        assertEquals("key", GatewayConfig.getAppKey());
        assertEquals("", GatewayConfig.getAppSecret());
        Map<String, String> headers = new HashMap<>(Map.of("h", "1"));
        // Changing the caller's map after configure does not reach GatewayConfig, so the headers
        // are held apart from the caller's map.
        GatewayConfig.configure(env(GatewayConfig.kopGatewayUrl, headers));
        headers.put("h", "2");
        assertEquals("1", GatewayConfig.getKopHeaders().get("h"));
        // An empty URL keeps the URL set just above, while an empty header map replaces the
        // headers.
        GatewayConfig.configure(env("", Map.of()));
        assertEquals(GatewayConfig.kopGatewayUrl, GatewayConfig.getGatewayUrl());
        assertTrue(GatewayConfig.getKopHeaders().isEmpty());
    }

    /**
     * The stub returns exactly the given values, which may be null or empty, to exercise the
     * keep-or-replace rules.
     */
    private static ITrackerContext tracker(String key, String secret) {
        return new ITrackerContext() {
            public String getAppKey() { return key; }
            public String getAppSecret() { return secret; }
        };
    }

    private static IEnvContext env(String url, Map<String, String> headers) {
        return new IEnvContext() {
            public String getUrlKop() { return url; }
            public Map<String, String> getKopHeaders() { return headers; }
        };
    }
}
