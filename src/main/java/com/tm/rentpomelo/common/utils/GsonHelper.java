package com.tm.rentpomelo.common.utils;

import com.google.gson.Gson;

/**
 * The one Gson that parses every server reply into the beans.
 */
public class GsonHelper {
    /**
     * Gson keeps no per-call state, so this one shared instance serves all threads.
     */
    public static Gson gson = new Gson();
}
