// Stand-in for the audio recorder SDK's microphone: no hardware; each 16k PCM frame handed to feed() goes to the added consumers.
package com.didi.sdk.audiorecorder;

import com.didi.sdk.audiorecorder.helper.recorder.Supporter;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class AudioRecordManager implements Supporter.Pcm16kProvider {
    private static final AudioRecordManager INSTANCE = new AudioRecordManager();

    private final List<Supporter.Pcm16kConsumer> consumers = new CopyOnWriteArrayList<>();
    private volatile boolean available = true;

    private AudioRecordManager() {
    }

    public static AudioRecordManager get() {
        return INSTANCE;
    }

    public boolean isAvailable() {
        return available;
    }

    /** False stands for a missing microphone or a denied permission. */
    public void setAvailable(boolean available) {
        this.available = available;
    }

    public void addPcm16kConsumer(Supporter.Pcm16kConsumer consumer) {
        if (!consumers.contains(consumer)) {
            consumers.add(consumer);
            consumer.setPcm16kProvider(this);
        }
    }

    public void removePcm16kConsumer(Supporter.Pcm16kConsumer consumer) {
        consumers.remove(consumer);
    }

    /** The microphone records one frame. */
    public void feed(byte[] pcm) {
        for (Supporter.Pcm16kConsumer consumer : consumers) {
            consumer.onPcm16kFeed(pcm, pcm.length);
        }
    }
}
