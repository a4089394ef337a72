/*
 * An immutable named scene whose only output is toString, e.g. WakeScene(home).
 */
package com.didi.map.sdk.assistant.ui;

/**
 * A scene the voice assistant was woken in.
 */
public class WakeScene {
    private final String name;

    public WakeScene(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "WakeScene(" + name + ")";
    }
}
