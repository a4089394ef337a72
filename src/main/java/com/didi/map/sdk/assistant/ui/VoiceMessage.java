/*
 * An immutable text holder; toString wraps the text, e.g. VoiceMessage(hi), and prints
 * VoiceMessage(null) for null text.
 */
package com.didi.map.sdk.assistant.ui;

/**
 * One message of a voice session, such as recognised speech.
 */
public class VoiceMessage {
    private final String text;

    public VoiceMessage(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    @Override
    public String toString() {
        return "VoiceMessage(" + text + ")";
    }
}
