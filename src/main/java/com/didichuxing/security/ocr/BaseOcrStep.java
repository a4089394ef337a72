/*
 * Subclasses receive the controller at construction and reach the session and tip view through it.
 */
package com.didichuxing.security.ocr;

/**
 * One step of an OCR session: it tells the user what to do and plays its prompt sound.
 */
public abstract class BaseOcrStep {
    protected final OcrController controller;

    public BaseOcrStep(OcrController controller) {
        this.controller = controller;
    }

    public abstract void showPrompt();

    public abstract void playPromptSound();
}
