/*
 * isEmpty defers to TextUtils, true for null or zero length; colorize spans one colour across the
 * entire text.
 */
package com.didi.sdk.tools.utils;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

/**
 * String checks and coloured text.
 */
public final class StringColorizer {
    private StringColorizer() {
    }

    public static boolean isEmpty(CharSequence text) {
        return TextUtils.isEmpty(text);
    }

    /** The whole source in the given colour ("#RRGGBB"); a null source gives an empty text. */
    public static CharSequence colorize(String source, String color) {
        SpannableString text = new SpannableString(source == null ? "" : source);
        // parseColor also takes "#AARRGGBB" and names such as "red", and throws
        // IllegalArgumentException for anything it cannot parse.
        text.setSpan(new ForegroundColorSpan(Color.parseColor(color)), 0, text.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return text;
    }
}
