/*
 * Parses JSON text into an instance of a caller-given class using Gson.
 */
package com.didi.map.sdk.assistant.action;

import com.google.gson.Gson;

public class JsonUtil {

    public static <T> T fromJson(String json, Class<T> itemClass) {
        Gson gson = new Gson();
        return gson.fromJson(json, itemClass);
    }
}
