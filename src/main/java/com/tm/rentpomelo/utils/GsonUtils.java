package com.tm.rentpomelo.utils;

import com.tm.rentpomelo.common.utils.GsonHelper;

/**
 * Objects to JSON text with the app's Gson.
 */
public class GsonUtils {

    public static String toJson(Object value) {
        return GsonHelper.gson.toJson(value);
    }
}
