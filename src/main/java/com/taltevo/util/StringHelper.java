package com.taltevo.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * JSON text of model objects, used by their toString(); null fields are left out, so an empty object reads "{}".
 */
public class StringHelper {
    /**
     * Default settings already leave out null fields; the instance is shared across threads, which
     * Gson supports.
     */
    private static final Gson GSON = new GsonBuilder().create();

    public static String toJsonString(Object obj) {
        return GSON.toJson(obj);
    }
}
