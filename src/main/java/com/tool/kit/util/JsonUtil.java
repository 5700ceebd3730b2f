/*
 * Serializes objects to JSON through one shared Gson instance.
 */
package com.tool.kit.util;

import com.google.gson.Gson;

public final class JsonUtil {

    public static final Gson gson = new Gson();

    public static String toJson(Object value) {
        return gson.toJson(value);
    }
}
