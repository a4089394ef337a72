/*
 * Turns light markup strings into Android styled text: a pair of braces marks the span to color,
 * bold or shrink, and a newline becomes a line break. The String helpers rewrite that markup into
 * HTML tags, and the CharSequence helpers pass the result through Html.fromHtml. Colors come
 * either from the caller or from ConfigProvider's default color, which normalizeColor reduces to a
 * #RRGGBB form first. Each converter returns its input unchanged when isEmptyOrNull holds.
 */
package com.didi.sdk.business.core.home.util;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;

import com.didi.sdk.business.api.ConfigProvider;
import com.didi.sdk.business.api.ErrorLogger;

import java.util.List;

public final class HtmlTextUtils {
    /**
     * The two tag strings are used as a pair: an opening brace closes the bold text and opens
     * three nested small tags, and a closing brace undoes both, so the braced span renders smaller
     * and unbolded.
     */
    private static final String SMALL_TO_BOLD_TAG = "</small></small></small><b>";
    private static final String BOLD_TO_SMALL_TAG = "</b><small><small><small>";
    private static final String OPEN_BOLD_TAG = "<b>";
    private static final String CLOSE_BOLD_TAG = "</b>";
    private static final String OPEN_BRACE = "{";
    private static final String CLOSE_BRACE = "}";

    /**
     * True for null, whitespace-only text and the literal word "null", so a value stringified from
     * null also counts as missing; every converter below uses this guard.
     */
    public static boolean isEmptyOrNull(String str) {
        return (str == null || str.trim().length() <= 0 || "null".equals(str));
    }

    public static String getString(Context context, int res) {
        return context.getString(res);
    }

    public static String getFormattedString(Context context, int res,
                                            Object... args) {
        return context.getString(res, args);
    }

    public static boolean equalsNullSafe(String a, String b) {
        // Identical references, including both null, are equal; when a is null and b is not,
        // b.equals(null) yields false.
        return a == b ? true : (a != null ? a.equals(b) : b.equals(a));
    }

    /**
     * 默认颜色的html
     */
    public static String toDefaultColorHtml(String source) {
        // Braces are replaced wholesale, not matched in pairs: "a {b} c" becomes "a <font
        // color='#RRGGBB'>b</font> c", and an unmatched brace leaves an unmatched tag. The default
        // color is read and normalized on each call.
        if (!isEmptyOrNull(source)) {
            return source
                    .replace(
                            OPEN_BRACE,
                            "<font color='"
                                    + normalizeColor(ConfigProvider.getInstance()
                                    .getDefaultColor()) + "'>")
                    .replace(CLOSE_BRACE, "</font>").replace("\n", "<br>");
        }
        return source;
    }

    /**
     * 指定颜色的html
     */
    private static String toFontColorHtml(String source, String color) {
        if (!isEmptyOrNull(source)) {
            return source.replace(OPEN_BRACE, "<font color='" + color + "'>")
                    .replace(CLOSE_BRACE, "</font>").replace("\n", "<br>");
        }
        return source;
    }

    /**
     * Same rewriting as toFontColorHtml, but the font tag is wrapped in strong so the span is bold
     * as well; the closing tags come in reverse order to keep the nesting valid.
     */
    private static String toStrongColoredHtml(String source, String color) {
        if (!isEmptyOrNull(source)) {
            return source
                    .replace(OPEN_BRACE,
                            "<strong><font color='" + color + "'>")
                    .replace(CLOSE_BRACE, "</font></strong>").replace("\n",
                            "<br>");
        }
        return source;
    }

    /**
     * asStrong picks the bold-and-colored rewrite or the colored-only one; the color goes into the
     * attribute exactly as passed, without normalizeColor.
     */
    public static CharSequence toHtmlText(String source, String color, boolean asStrong) {
        if (!isEmptyOrNull(source)) {
            return asStrong ? Html.fromHtml(toStrongColoredHtml(source, color))
                    : Html.fromHtml(toFontColorHtml(source, color));
        }
        return source;
    }

    public static CharSequence toColoredHtmlText(String source, String color) {
        return toHtmlText(source, color, false);
    }

    /**
     * 默认颜色
     */
    public static CharSequence toDefaultColorText(String source) {
        // Unlike the explicit-color overloads, this and the next overload normalize the configured
        // default color first, so an #AARRGGBB setting loses its alpha digits.
        return toColoredHtmlText(source,
                normalizeColor(ConfigProvider.getInstance().getDefaultColor()));
    }

    public static CharSequence toHtmlText(String source, boolean asStrong) {
        return toHtmlText(source,
                normalizeColor(ConfigProvider.getInstance().getDefaultColor()), asStrong);
    }

    /**
     * 规范化颜色值
     *
     * @param color 字符串颜色值，如：#80ffffff
     * @return 规范的样式
     */
    private static String normalizeColor(String color) {
        // Precondition: color is non-null, since length() is called on it directly. A length
        // outside 7 to 9 is logged and replaced by the fallback; length 8 also gets the fallback,
        // but without a log entry.
        if (color.length() > 9 || color.length() < 7) {
            ErrorLogger.getInstance().log("不合法的十六进制颜色值");
            return "#46648C";
        } else if (color.length() == 9) {
            // Drops the two alpha digits after '#': for "#80ffffff" alpha is "80", and
            // replaceFirst removes its first occurrence, which is at index 1, leaving "#ffffff".
            String alpha = color.substring(1, 3);
            return color.replaceFirst(alpha, "");
        } else if (color.length() == 7) {
            return color;
        } else {
            return "#46648C";
        }
    }

    /**
     * 加粗的文本
     */
    public static CharSequence toBoldHtml(String source) {
        if (!isEmptyOrNull(source)) {
            return Html.fromHtml(toBoldMarkup(source));
        } else {
            return source;
        }
    }

    /**
     * 返回 boldhtml 标签
     */
    public static String toBoldMarkup(String source) {
        if (!isEmptyOrNull(source)) {
            // The whole text is wrapped in bold and the braces become the small-tag pairs: "a{b}c"
            // becomes "<b>a</b><small><small><small>b</small></small></small><b>c</b>".
            return (OPEN_BOLD_TAG + source + CLOSE_BOLD_TAG).replace(
                    OPEN_BRACE, BOLD_TO_SMALL_TAG).replace(CLOSE_BRACE,
                    SMALL_TO_BOLD_TAG);
        } else {
            return source;
        }
    }

    /**
     * 判断是否非空
     */
    public static boolean isNotEmpty(List list) {
        if (list == null || list.size() == 0) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * 拆分字符数组
     * <p>
     * 根据大括号拆分，请优先传带括号过来，否则就拆分前两个
     *
     * @param content {1,4,5,8} 或 10
     */

    public static String[] splitBraceParts(String content) {
        // Returns null for null or empty input; otherwise the result always has two elements.
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        String[] parts = new String[2];
        int index = content.indexOf(OPEN_BRACE);
        int endIndex = content.indexOf(CLOSE_BRACE);

        // With a brace pair in order, the text before '{' and the text between the braces are
        // kept, and anything after '}' is dropped: "10{1,4,5,8}" gives ["10", "1,4,5,8"].
        if (index != -1 && endIndex != -1 && index < endIndex) {
            parts[0] = content.substring(0, index);
            parts[1] = content.substring(index + 1, endIndex);
        } else {
            // Without a usable pair, including "}{", the first two characters are split off: "10"
            // gives ["10", ""], while a one-character string makes substring throw and yields
            // [content, null].
            try {
                parts[0] = content.substring(0, 2);
                parts[1] = content.substring(2);
            } catch (Exception e) {
                parts[0] = content;
                parts[1] = null;
            }
        }
        return parts;
    }

    private HtmlTextUtils() {
    }
}
