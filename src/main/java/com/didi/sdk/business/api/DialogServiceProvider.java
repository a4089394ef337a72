/*
 * Declares the dialog-showing contract and the plain data a dialog is built from: title, content,
 * optional icon, auto-close time and buttons. The public mutable fields carry no logic; what each
 * means is given per field.
 */
package com.didi.sdk.business.api;

import android.content.Context;

import java.util.List;

/**
 * Shows the app's common dialogs.
 */
public interface DialogServiceProvider {

    void showDialog(Context context, DialogInfo info);

    /**
     * What a dialog shows; also parsed from server JSON under the field names.
     */
    class DialogInfo {
        public String title;
        public String content;
        /** Drawable for the main icon; 0 hides the icon. */
        public int iconRes;
        /** Milliseconds before the dialog closes itself; 0 or less keeps it up. */
        public int showTime;
        /**
         * May be null or empty; each entry's type decides what a tap on it does.
         */
        public List<DialogButtonInfo> button;

        public static class DialogButtonInfo {
            /** Opens its scheme through the DialogConfig callback, then closes the dialog. */
            public static final int TYPE_SCHEME = 1;
            /** Only closes the dialog. */
            public static final int TYPE_CLOSE = 2;

            public String text;
            /**
             * One of TYPE_SCHEME or TYPE_CLOSE.
             */
            public int type;
            public boolean is_highlight;
            /** Seconds the dialog stays up for this button. */
            public int btnCountDown;
            /**
             * Only read for TYPE_SCHEME buttons.
             */
            public String scheme;
        }
    }
}
