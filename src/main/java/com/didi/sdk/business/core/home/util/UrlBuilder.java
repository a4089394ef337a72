/*
 * Builds a URL string by appending key=value query parameters, inserting '?' before the first one
 * and '&' before each later one. Every appendParam call mutates the single url field and returns
 * the same builder, so calls chain, and getUrl returns the result so far.
 */
package com.didi.sdk.business.core.home.util;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class UrlBuilder {

    private String url;

    public UrlBuilder(String originUrl) {
        url = originUrl;
    }

    public UrlBuilder appendParam(String key, String value) {
        return appendParam(key, value, false);
    }

    /**
     * Pairs with an empty key or value are skipped silently and leave the url unchanged.
     */
    public UrlBuilder appendParam(String key, String value, boolean encode) {
        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
            ensureQuerySeparator();
            appendParamInternal(key, value, encode);
        }
        return this;
    }

    public String getUrl() {
        return url;
    }

    /**
     * An empty url gets no separator, and a url that already ends in '?' or '&' is left as is:
     * "/p" plus a=1 gives "/p?a=1", and a further b=2 gives "/p?a=1&b=2".
     */
    private void ensureQuerySeparator() {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (url.endsWith("?") || url.endsWith("&")) {
            // Do nothing
        } else {
            if (!url.contains("?")) {
                url = url.concat("?");
            } else {
                url = url.concat("&");
            }
        }
    }

    private void appendParamInternal(String key, String value, boolean encode) {
        url = url.concat(key).concat("=");
        if (encode) {
            try {
                value = URLEncoder.encode(value, "UTF-8");
            } catch (UnsupportedEncodingException unsupported) {
                value = URLEncoder.encode(value);
            }
            if (!TextUtils.isEmpty(value)) {
                // URLEncoder uses form encoding, where a space becomes '+', so swapping '+' for
                // %20 turns "x y" into "x%20y"; a literal '+' was already encoded as %2B and is
                // not affected.
                value = value.replaceAll("\\+", "%20");
            }
            url = url.concat(value);
        } else {
            url = url.concat(value);
        }
    }

    /**
     * Returns the text after the last '?', so "a?b?c" gives "c"; it returns null when no text
     * follows a '?', as for "a?" or "a".
     */
    private static String lastQuerySegment(String url) {
        url = url.trim();
        String last = null;
        String[] parts = url.split("[?]");
        if (url.length() > 1 && parts.length > 1) {
            for (int i = 1; i < parts.length; i++) {
                last = parts[i];
            }
        }
        return last;
    }
}
