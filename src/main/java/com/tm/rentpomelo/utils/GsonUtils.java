package com.tm.rentpomelo.utils;

import com.google.gson.Gson;

/**
 * JSON text of objects, for request bodies.
 */
public class GsonUtils {
    /**
     * Gson instances are thread-safe, so one is shared by all callers.
     */
    private static final Gson gson = new Gson();

    public static String toJson(Object value) {
        return gson.toJson(value);
    }
}
