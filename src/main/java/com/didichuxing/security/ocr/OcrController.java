package com.didichuxing.security.ocr;

import android.widget.TextView;

/**
 * Drives an OCR session's screen: shows the current step's tip in the tip view.
 */
public class OcrController {
    private final OcrSession session;
    private final TextView tipView;
    private final Runnable hideTip;

    public OcrController(OcrSession session, TextView tipView) {
        this.session = session;
        this.tipView = tipView;
        hideTip = () -> tipView.setText(null);
    }

    public OcrSession getSession() {
        return session;
    }

    /** Shows the tip; a positive durationMs clears it after that time, 0 keeps it. */
    public void showTip(String tip, int durationMs) {
        tipView.removeCallbacks(hideTip);
        tipView.setText(tip);
        if (durationMs > 0) {
            tipView.postDelayed(hideTip, durationMs);
        }
    }
}
