/*
 * Gson helpers for JSON arrays.
 */
package com.drabeto.cloud.okhttp;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GsonUtil {

    /** Parses a JSON array into a mutable list; null or empty text gives an empty list. */
    public static <T> List<T> toClsList(String json, Class<T[]> cls) {
        if (json == null || json.trim().isEmpty()) {
            return new ArrayList<>();
        }
        T[] array = new Gson().fromJson(json, cls);
        return array == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(array));
    }
}
