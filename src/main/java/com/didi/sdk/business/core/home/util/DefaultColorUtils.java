/*
 * Colors a whole string with one fixed hex color through StringColorizer; the same literal is the
 * fallback color in HtmlTextUtils.normalizeColor.
 */
package com.didi.sdk.business.core.home.util;

import com.didi.sdk.tools.utils.StringColorizer;

/**
 * 默认颜色
 */
public final class DefaultColorUtils {
    public static final String DEFAULT_COLOR = "#46648C";

    private DefaultColorUtils() {
    }

    /**
     * 默认颜色
     */
    public static CharSequence toDefaultColorText(String source) {
        return StringColorizer.colorize(source, DEFAULT_COLOR);
    }
}
