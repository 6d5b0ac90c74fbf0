/*
 * Parses JSON into a given class with one shared Gson instance, returning null on malformed JSON;
 * other Gson exceptions still propagate to the caller.
 */
package com.lorsalia.sdk.ui;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

public class QYSGsonUtils {

    private static final Gson GSON = new Gson();

    public static <T> T fromJson(String json, Class<T> clazz) {
        try {
            return GSON.fromJson(json, clazz);
        } catch (JsonSyntaxException e) {
            return null;
        }
    }
}
