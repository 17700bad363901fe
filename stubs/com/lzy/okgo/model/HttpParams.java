// Stand-in for com.lzy.okgo.model.HttpParams (no registry serves it): request parameters, sent as a form (POST) or a query (GET).
package com.lzy.okgo.model;

import java.util.LinkedHashMap;

public class HttpParams {
    /** Names and values in the order put; a name put again keeps its place and takes the new value. */
    public final LinkedHashMap<String, String> values = new LinkedHashMap<>();

    /** A null value is not sent. The flags that callers pass (none) change nothing. */
    public void put(String key, String value, boolean... replace) {
        if (value != null) {
            values.put(key, value);
        }
    }

    public void put(String key, int value, boolean... replace) {
        put(key, String.valueOf(value));
    }

    public void put(String key, long value, boolean... replace) {
        put(key, String.valueOf(value));
    }

    public void put(String key, float value, boolean... replace) {
        put(key, String.valueOf(value));
    }

    public void put(String key, double value, boolean... replace) {
        put(key, String.valueOf(value));
    }

    public void put(String key, char value, boolean... replace) {
        put(key, String.valueOf(value));
    }

    public void put(String key, boolean value, boolean... replace) {
        put(key, String.valueOf(value));
    }
}
