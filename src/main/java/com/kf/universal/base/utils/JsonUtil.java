/*
 * Turns JSON text into objects with one shared Gson instance, giving null instead of throwing when
 * the text cannot be parsed.
 */
package com.kf.universal.base.utils;

import com.google.gson.Gson;

/**
 * JSON helpers for the pay module.
 */
public class JsonUtil {
    private static final Gson GSON = new Gson();

    /** The JSON parsed into clazz, or null when it cannot be parsed. */
    public static <T> T objectFromJson(String json, Class<T> clazz) {
        try {
            return GSON.fromJson(json, clazz);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
