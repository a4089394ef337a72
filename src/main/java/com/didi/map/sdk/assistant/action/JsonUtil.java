package com.didi.map.sdk.assistant.action;

import com.google.gson.Gson;

public class JsonUtil {

    /**
     * Creates a new Gson on every call. Null input yields null, and malformed JSON throws
     * JsonSyntaxException.
     */
    public static <T> T fromJson2(String json, Class<T> itemClass) {
        Gson g = new Gson();
        return g.fromJson(json, itemClass);
    }
}
