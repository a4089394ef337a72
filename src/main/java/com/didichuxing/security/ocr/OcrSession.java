/*
 * Sounds play through a one-stream SoundPool whose load listener starts each one when its load
 * completes.
 */
package com.didichuxing.security.ocr;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.SoundPool;

/**
 * One OCR session: its parameters and its prompt sounds.
 */
public class OcrSession {
    private final Context context;
    private final OcrParams params;
    final SoundPool soundPool;

    public OcrSession(Context context, OcrParams params) {
        // Keeps the application context, so the session does not hold the creating activity.
        this.context = context.getApplicationContext();
        this.params = params;
        soundPool = new SoundPool.Builder().setMaxStreams(1).setAudioAttributes(new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_ASSISTANCE_SONIFICATION).build()).build();
        // A sound plays as soon as it has loaded.
        soundPool.setOnLoadCompleteListener((pool, soundId, status) -> {
            // Status 0 means success; a failed load plays nothing.
            if (status == 0) {
                pool.play(soundId, 1f, 1f, 1, 0, 1f);
            }
        });
    }

    public OcrParams getParams() {
        return params;
    }

    /** Loads the raw sound and plays it once loaded. */
    public void playSound(int rawResId) {
        // Each call loads anew, so repeating an id plays it again.
        soundPool.load(context, rawResId, 1);
    }
}
