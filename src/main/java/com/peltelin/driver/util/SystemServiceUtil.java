/*
 * Wraps Context.getSystemService. A null context and a runtime exception both give null, so
 * callers only need to check for null.
 */
package com.peltelin.driver.util;

import android.content.Context;

/**
 * Looks up a system service; null when the context is null or the lookup fails.
 */
public class SystemServiceUtil {
    public static Object getSystemService(Context context, String name) {
        if (context == null) {
            return null;
        }
        try {
            return context.getSystemService(name);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
