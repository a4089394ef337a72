/*
 * Checks MapEventReporter and MapLog. MapEventReporter collects map timing fields and sends them
 * as one map_element_show_time event. MapLog's output depends on a switch and on the app's
 * debuggable flag. sent() filters the tracking SDK's recorded events down to that id. Earlier
 * events stay in the list, so tests compare counts against a starting size.
 */
package com.sdk.poibase;

import static org.junit.Assert.*;

import android.content.pm.ApplicationInfo;
import android.util.Log;

import com.didichuxing.omega.sdk.Omega;
import com.didichuxing.omega.sdk.common.record.Event;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLog.LogItem;

import java.util.*;

@RunWith(RobolectricTestRunner.class)
public class MapEventReporterTest {

    private static List<Event> sent() {
        List<Event> events = new ArrayList<>();
        for (Event e : Omega.tracked()) {
            if (e.getEventId().equals("map_element_show_time")) {
                events.add(e);
            }
        }
        return events;
    }

    @Test
    public void firstOccurrenceKeptAndOneEventPerReset() throws Exception {
        MapEventReporter r = MapEventReporter.getInstance();
        // reset() clears the singleton's earlier records, so the event holds only the values
        // recorded below.
        r.reset();
        int before = sent().size();
        r.recordMapCreate();
        r.recordTimestamp("k");
        // The 5 ms gap puts later strictly after the first records. Stored values below later
        // therefore prove that repeated calls kept the first time.
        Thread.sleep(5);
        long later = System.currentTimeMillis();
        r.recordMapCreate();
        r.recordTimestamp("k");
        r.recordPinRequest(1, 2, 77);
        r.recordPinRequest(3, 4, 88);
        r.recordAnnotationUpdate(5, 6, 99);
        r.recordAnnotationUpdate(7, 8, 100);

        // Only one event is sent despite two annotation updates: the first update sends, and no
        // more go out until reset.
        assertEquals(before + 1, sent().size());
        Map<String, Object> attrs = sent().get(before).getAllAttrs();
        assertTrue((Long) attrs.get("map_create_time") < later && (Long) attrs.get("k") < later);
        assertEquals(77L, attrs.get("pin_request_time"));
        assertEquals(5.0, attrs.get("annotation_update_lng"));
        // A field that was never recorded is sent as the int -1.
        assertEquals(-1, attrs.get("map_show_time"));

        r.reset();
        // After reset, an annotation update alone sends a fresh event. Earlier fields are back to
        // -1 and the custom key is gone.
        r.recordAnnotationUpdate(9, 10, 101);
        assertEquals(before + 2, sent().size());
        attrs = sent().get(before + 1).getAllAttrs();
        assertEquals(-1, attrs.get("map_create_time"));
        assertFalse(attrs.containsKey("k"));
        assertEquals(9.0, attrs.get("annotation_update_lng"));
    }

    @Test
    public void mapLogLevelsBySwitchAndDebuggable() {
        ApplicationInfo info = RuntimeEnvironment.getApplication().getApplicationInfo();
        // With FLAG_DEBUGGABLE cleared, only the switch can enable output.
        info.flags &= ~ApplicationInfo.FLAG_DEBUGGABLE;
        MapLog.setEnabled(false);
        MapLog.logInfo("P", "a=%d", 1);
        assertTrue(ShadowLog.getLogsForTag("maplog").isEmpty());

        MapLog.setEnabled(true);
        MapLog.logVerbose("P", "a=%d", 1);
        // An empty message writes nothing, which is why only three lines result.
        MapLog.logInfo("P", "");
        RuntimeException cause = new RuntimeException();
        MapLog.logWarnWithCause("P", cause);
        // A %d given a string fails to format. A line is still written, marked with --format
        // --exception.
        MapLog.logWarn("P", "%d", "x");
        List<LogItem> logs = ShadowLog.getLogsForTag("maplog");
        assertEquals(3, logs.size());
        assertEquals(Log.VERBOSE, logs.get(0).type);
        // The message is the tag, a space, the formatted text and a trailing space.
        assertEquals("P a=1 ", logs.get(0).msg);
        assertEquals(Log.WARN, logs.get(1).type);
        assertSame(cause, logs.get(1).throwable);
        assertTrue(logs.get(2).type == Log.WARN && logs.get(2).msg.contains("--format --exception"));

        ShadowLog.clear();
        MapLog.setEnabled(false);
        info.flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        // Switched off but debuggable: the debug line is dropped while the info line gets through.
        MapLog.logDebug("P", "d");
        MapLog.logInfo("P", "i");
        logs = ShadowLog.getLogsForTag("maplog");
        assertEquals(1, logs.size());
        assertEquals(Log.INFO, logs.get(0).type);
        assertEquals("P i ", logs.get(0).msg);
    }
}
