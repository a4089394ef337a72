/*
 * Buffers timestamped records in a ConcurrentLinkedQueue in arrival order. add drops null records,
 * records whose positive gap from the last accepted one is below minIntervalMs, and, when
 * duplicates are disabled, records sharing that one's timestamp. An accepted record is appended,
 * QueueUtils.trimOlderThan is called with maxAgeMs, and lastRecord is updated. Readers either copy
 * contents (toList, getRecordsBetween, getLastRecords) or consume them (drain).
 */
package com.didichuxing.tracklib.common;

import com.didichuxing.tracklib.util.QueueUtils;
import com.didichuxing.tracklib.util.TrackLog;
import com.didichuxing.tracklib.model.TrackRecord;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Description:按时间戳缓存记录的队列，支持最小间隔、去重与过期裁剪
 */
public class TimedRecordQueue<T extends TrackRecord> {

    private static final String TAG = "CacheCollection";

    private Queue<T> queue = new ConcurrentLinkedQueue<T>();

    /**
     * A value of 0 or less disables the spacing check in checkInterval.
     */
    private long minIntervalMs = 0;
    private long maxAgeMs;

    private boolean allowDuplicates = true;
    /**
     * Updated only for accepted records and never reset by clear or drain, so the next add is
     * still checked against it.
     */
    private T lastRecord;

    public TimedRecordQueue(long maxAgeMs) {
        this(maxAgeMs, true);
    }

    public TimedRecordQueue(long maxAgeMs, boolean allowDuplicates) {
        this.maxAgeMs = maxAgeMs;
        this.allowDuplicates = allowDuplicates;
    }

    public void add(T record) {
        if (record == null) {
            return;
        }

        if (!checkInterval(record)) {
            return;
        }

        if (!isNotDuplicate(record)) {
            return;
        }

        queue.add(record);
        QueueUtils.trimOlderThan(queue, maxAgeMs);

        lastRecord = record;
    }

    private boolean isNotDuplicate(T record) {
        // A duplicate means a timestamp equal to the last accepted record, not to any record still
        // in the queue.
        return allowDuplicates || lastRecord == null || record.getTimeStamp() != lastRecord.getTimeStamp();
    }

    private boolean checkInterval(T record) {
        if (minIntervalMs > 0 && lastRecord != null) {
            long interval = record.getTimeStamp() - lastRecord.getTimeStamp();
            // Only a positive gap below the minimum is rejected; equal or earlier timestamps pass.
            // Example: minIntervalMs 1000 and last 5000 means 5500 is dropped, while 6000 and 4000
            // are accepted.
            if (interval > 0 && interval < minIntervalMs) {
                return false;
            }
        }
        return true;
    }

    public void setAllowDuplicates(boolean allowDuplicates) {
        this.allowDuplicates = allowDuplicates;
    }

    public List<T> toList() {
        return new ArrayList<>(queue);
    }

    public List<T> drain() {
        // Polls until empty, so records added concurrently while draining may also be returned.
        List<T> ret = new LinkedList<>();
        while (true) {
            T record = queue.poll();
            if (record == null) {
                break;
            }
            ret.add(record);
        }
        return ret;
    }

    public void clear() {
        queue.clear();
    }

    public long getMinIntervalMs() {
        return minIntervalMs;
    }

    public void setMaxAgeMs(long maxAgeMs) {
        this.maxAgeMs = maxAgeMs;
    }

    public boolean isEmpty() {
        return queue.isEmpty();
    }

    public int size() {
        return queue.size();
    }

    public T peek() {
        return queue.peek();
    }

    public void setMinIntervalMs(long minIntervalMs) {
        this.minIntervalMs = minIntervalMs;
    }

    public T getLastRecord() {
        return lastRecord;
    }

    /**
     * 判断是否过期
     *
     * @param maxIntervalMs 当前时间与队首(最早)数据的间隔阈值
     * @return 队首数据存在且已超过阈值时返回 true
     */
    public boolean isExpired(long maxIntervalMs) {
        T oldestRecord = peek();
        if (oldestRecord != null) {
            // Compares against wall-clock time, so record timestamps must be epoch milliseconds
            // for this test to be meaningful.
            long currentMs = System.currentTimeMillis();
            long timestamp = oldestRecord.getTimeStamp();
            return currentMs - timestamp >= maxIntervalMs;
        }
        return false;
    }

    public List<T> getRecordsBetween(long startMillis, long endMillis) {
        TrackLog.i("[CacheCollection] startMillis: " + startMillis + " endMillis: " + endMillis + " size: " + queue.size());
        List<T> ret = new LinkedList<T>();
        // Any non-positive bound, or an end not after the start, returns an empty list. Otherwise
        // the window is half-open, including startMillis and excluding endMillis.
        if (startMillis <= 0 || endMillis <= 0 || endMillis <= startMillis) {
            return ret;
        }

        for (T record : queue) {
            if (record.getTimeStamp() >= startMillis && record.getTimeStamp() < endMillis) {
                ret.add(record);
            }
        }
        return ret;
    }

    public List<T> getLastRecords(int n) {
        List<T> ret = new ArrayList<>(n);
        // Example: with 5 records and n 2, startIndex is 3 and the 1-based index picks records 4
        // and 5. If n is larger than the size, startIndex is 0 and all records are returned. A
        // negative n makes the ArrayList constructor throw IllegalArgumentException.
        int startIndex = (queue.size() - n) >= 0 ? queue.size() - n : 0;

        int index = 1;
        for (T record : queue) {
            if (index++ > startIndex) {
                ret.add(record);
            }
        }
        return ret;
    }

    public long getMaxAgeMs() {
        return maxAgeMs;
    }

}
