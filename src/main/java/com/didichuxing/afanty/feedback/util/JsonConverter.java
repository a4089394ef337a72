/*
 * Converts a Map<String, Object> tree into JSON text through toJson, recursing into nested maps
 * and lists; private helpers do the reverse walk from JSONObject and JSONArray back into HashMap
 * and LinkedList trees. Both directions keep only String, Integer, Long, Float and Double values
 * and nested containers, and silently drop anything else, such as Boolean or null.
 */
package com.didichuxing.afanty.feedback.util;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Map<String, Object>和json字符串的互相转换
 *
 */
public class JsonConverter {
    public static String toJson(Map<String, Object> map) {
        // Null yields an empty string and an empty map yields "{}"; any Throwable while converting
        // also yields an empty string, so callers cannot tell failure from null input.
        if (map == null) {
            return "";
        }
        if (map.size() == 0) {
            return "{}";
        }
        try {
            return mapToJsonObject(map).toString();
        } catch (Throwable e) {
            return "";
        }
    }

    /**
     * 将map字典表结构转换为json结构
     */
    private static JSONObject mapToJsonObject(Map<String, Object> dictionayValue) {
        JSONObject jsonObject = new JSONObject();
        Set<String> keys = dictionayValue.keySet();
        // The String cast happens in the loop header, outside the per-key try, so a nested map
        // with non-String keys throws ClassCastException up to toJson, which returns an empty
        // string.
        for (String key : keys) {
            try {
                // A key whose value fails here, for example when put rejects it, is skipped and
                // the remaining keys are still converted.
                Object object = dictionayValue.get(key);
                if (object instanceof String) {
                    jsonObject.put(key, object);
                } else if (object instanceof Integer) {
                    jsonObject.put(key, object);
                } else if (object instanceof Long) {
                    jsonObject.put(key, object);
                } else if (object instanceof Float) {
                    jsonObject.put(key, object);
                } else if (object instanceof Double) {
                    jsonObject.put(key, object);
                } else if (object instanceof Map) {
                    jsonObject.put(key, mapToJsonObject((Map<String, Object>) object));
                } else if (object instanceof List) {
                    jsonObject.put(key, listToJsonArray((List<Object>) object));
                }
            }catch(Exception e){

            }
        }
        return jsonObject;
    }

    private static JSONArray listToJsonArray(List<Object> objectList) {
        // Has no try block, so an exception from a nested element propagates out, and the nearest
        // enclosing map walk drops that whole key.
        JSONArray jsonArray = new JSONArray();
        for (Object object : objectList) {
            // Unsupported elements are skipped, which shifts later indexes: [1, true, "a"] becomes
            // [1,"a"].
            if (object instanceof String) {
                jsonArray.put(object);
            } else if (object instanceof Integer) {
                jsonArray.put(object);
            } else if (object instanceof Long) {
                jsonArray.put(object);
            } else if (object instanceof Float) {
                jsonArray.put(object);
            } else if (object instanceof Double) {
                jsonArray.put(object);
            } else if (object instanceof Map) {
                jsonArray.put(mapToJsonObject((Map<String, Object>) object));
            } else if (object instanceof List) {
                jsonArray.put(listToJsonArray((List<Object>) object));
            }
        }
        return jsonArray;
    }

    /**
     * 将JSONObject解析成Map<String, Object>数据类型
     */
    private static Map<String, Object> jsonObjectToMap(JSONObject jsonObject) {
        // A HashMap is used, so the resulting map does not keep the JSON key order.
        Map<String, Object> dictionaryValue = new HashMap<String, Object>();
        Iterator<String> iteratorKeys = jsonObject.keys();
        while (iteratorKeys.hasNext()) {
            try {
                String key = iteratorKeys.next();
                // JSONObject.NULL and Boolean values match no branch and are left out of the map.
                Object object = jsonObject.get(key);
                if (object instanceof String) {
                    dictionaryValue.put(key, object);
                } else if (object instanceof Integer) {
                    dictionaryValue.put(key, object);
                } else if (object instanceof Long) {
                    dictionaryValue.put(key, object);
                } else if (object instanceof Float) {
                    dictionaryValue.put(key, object);
                } else if (object instanceof Double) {
                    dictionaryValue.put(key, object);
                } else if (object instanceof JSONObject) {
                    dictionaryValue.put(key, jsonObjectToMap((JSONObject) object));
                } else if (object instanceof JSONArray) {
                    dictionaryValue.put(key, jsonArrayToList((JSONArray) object));
                }
            }catch(Exception e){

            }
        }
        return dictionaryValue;
    }

    private static List<Object> jsonArrayToList(JSONArray jsonArray) {
        // Walks by index from 0 to length-1; an element that throws is skipped, and unmatched
        // types such as Boolean are dropped, so the list can be shorter than the array.
        List<Object> objectList = new LinkedList<Object>();
        int number = jsonArray.length();
        for (int i = 0; i < number; i++) {
            try {
                Object object = jsonArray.get(i);
                if (object instanceof String) {
                    objectList.add(object);
                } else if (object instanceof Integer) {
                    objectList.add(object);
                } else if (object instanceof Long) {
                    objectList.add(object);
                } else if (object instanceof Float) {
                    objectList.add(object);
                } else if (object instanceof Double) {
                    objectList.add(object);
                } else if (object instanceof JSONObject) {
                    objectList.add(jsonObjectToMap((JSONObject) object));
                } else if (object instanceof JSONArray) {
                    objectList.add(jsonArrayToList((JSONArray) object));
                }
            }catch(Exception e){

            }
        }
        return objectList;
    }
}
