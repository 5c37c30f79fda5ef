package com.taltevo.android.volley.vendor.tools;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

/**
 * Gson for the REST layer: JSON to and from objects, and a command flattened into form fields.
 */
public class GsonHelper {
    /**
     * Gson instances are thread-safe, so one is shared. newGson gives a separate instance.
     */
    private static final Gson GSON = newGson();

    public static Gson newGson() {
        return new GsonBuilder().disableHtmlEscaping().create();
    }

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    public static <T> T fromJson(String json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }

    /**
     * Puts every non-null field of object into map as a string: nested fields as "a.b", list
     * elements as "a[0]" (and "a[0].b"). prefix names the object itself, null at the top.
     */
    public static void toStringMap(String prefix, Object object, Map<String, String> map) {
        if (object == null) {
            return;
        }
        // For example, {door:{id:5}, tags:["x","y"]} with a null prefix gives door.id=5, tags[0]=x
        // and tags[1]=y.
        flatten(prefix, object instanceof JsonElement ? (JsonElement) object : GSON.toJsonTree(object), map);
    }

    private static void flatten(String name, JsonElement element, Map<String, String> map) {
        if (element.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : ((JsonObject) element).entrySet()) {
                flatten(name == null ? entry.getKey() : name + "." + entry.getKey(), entry.getValue(), map);
            }
        } else if (element.isJsonArray()) {
            JsonArray array = (JsonArray) element;
            for (int i = 0; i < array.size(); i++) {
                flatten((name == null ? "" : name) + "[" + i + "]", array.get(i), map);
            }
        } else if (element.isJsonPrimitive() && name != null) {
            // A repeated name overwrites the entry already in map.
            map.put(name, element.getAsString());
        }
    }
}
