/*
 * Mutable value object for one voice item: a type code, text, path, event id, voice type and an
 * enabled flag. After construction only text and enabled can change.
 */
package com.didi.map.sdk.assistant.business;

public class VoiceEvent {
    private int type;
    private String text;
    private String path;
    private String eventId;
    private int voiceType;
    private boolean enabled;

    /**
     * Text-only form: type and voiceType stay 0, path and eventId stay null.
     */
    public VoiceEvent(String text) {
        this.text = text;
    }

    /**
     * voiceType stays 0 with this constructor.
     */
    public VoiceEvent(int type, String text, String path, String eventId) {
        this.type = type;
        this.text = text;
        this.path = path;
        this.eventId = eventId;
    }

    public VoiceEvent(int type, String text, String path, String eventId, int voiceType) {
        this.type = type;
        this.text = text;
        this.path = path;
        this.eventId = eventId;
        this.voiceType = voiceType;
    }

    public int getType() {
        return type;
    }

    public int getVoiceType() {
        return voiceType;
    }

    public String getText() {
        return text;
    }

    public String getPath() {
        return path;
    }

    public String getEventId() {
        return eventId;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * enabled is not part of this string.
     */
    @Override
    public String toString() {
        return "(type:" + type
                + ", text:" + text
                + ", path:" + path
                + ", eventId:" + eventId
                + ", voiceType:" + voiceType + ")";
    }

    /**
     * No constructor sets this flag, so it is false until setEnabled is called.
     */
    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
