/*
 * Immutable: the timestamp is fixed at construction and read by QueueUtils when trimming by age.
 */
package com.didichuxing.tracklib.model;

/**
 * A record taken at a wall-clock time in milliseconds.
 */
public class TrackRecord {

    private final long timeStamp;

    public TrackRecord(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public long getTimeStamp() {
        return timeStamp;
    }
}
