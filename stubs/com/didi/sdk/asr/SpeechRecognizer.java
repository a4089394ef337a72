// Stand-in for the speech recognition engine: takes the 16k PCM audio of an utterance and recognises no words.
package com.didi.sdk.asr;

import java.util.List;

public final class SpeechRecognizer {

    /** Starts an utterance; words are the phrases to listen for. */
    public void start(List<String> words) {
    }

    public void feed(byte[] pcm) {
    }

    /** Ends the utterance and gives the recognised text: always empty here. */
    public String stop() {
        return "";
    }
}
