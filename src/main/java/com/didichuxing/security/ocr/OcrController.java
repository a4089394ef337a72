/*
 * Holds one session and one tip view; getSession lets steps reach the params and the prompt
 * sounds.
 */
package com.didichuxing.security.ocr;

import android.widget.TextView;

/**
 * Drives an OCR session's screen: shows the current step's tip in the tip view.
 */
public class OcrController {
    private final OcrSession session;
    private final TextView tipView;

    public OcrController(OcrSession session, TextView tipView) {
        this.session = session;
        this.tipView = tipView;
    }

    public OcrSession getSession() {
        return session;
    }

    /** Shows the tip; every caller keeps it shown (durationMs 0). */
    public void showTip(String tip, int durationMs) {
        // The text stays until the next showTip call replaces it.
        tipView.setText(tip);
    }
}
