package com.taltevo.tachikoma.commons.util.json;

import com.google.gson.Gson;

/**
 * JSON text of an object, keys named as its fields.
 */
public class JsonHelper {
    /**
     * Gson instances are thread-safe, so this one instance is shared by all callers.
     */
    private static final Gson GSON = new Gson();

    public static String toJson(Object obj) {
        return GSON.toJson(obj);
    }
}
