/*
 * Prunes queues of TrackRecord subclasses by age against the device clock, checking every element.
 */
package com.didichuxing.tracklib.util;

import com.didichuxing.tracklib.model.TrackRecord;

import java.util.Iterator;
import java.util.Queue;

public final class QueueUtils {

    private QueueUtils() {
    }

    /**
     * Drops the records taken more than maxAgeMs before now (wall-clock milliseconds).
     */
    public static <T extends TrackRecord> void trimOlderThan(Queue<T> queue, long maxAgeMs) {
        long now = System.currentTimeMillis();
        for (Iterator<T> it = queue.iterator(); it.hasNext(); ) {
            // Strictly older only: with maxAgeMs 1000, a record 1000 ms old stays and one 1001 ms
            // old is removed.
            if (now - it.next().getTimeStamp() > maxAgeMs) {
                it.remove();
            }
        }
    }
}
