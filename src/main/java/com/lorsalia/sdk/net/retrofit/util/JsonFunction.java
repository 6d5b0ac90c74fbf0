/*
 * Parses a JSON response string into the Type given at construction, logging the raw text first,
 * dropping every CR and LF character and then decoding with a fresh Gson instance on each call.
 */
package com.lorsalia.sdk.net.retrofit.util;

import android.util.Log;

import com.google.gson.Gson;

import io.reactivex.functions.Function;

import java.lang.reflect.Type;

public class JsonFunction<T> implements Function<String, T> {

    private Type mConvertType;

    /**
     * Leaves mConvertType null and is unreachable from outside, so every usable instance needs a
     * Type.
     */
    private JsonFunction() {
    }

    public JsonFunction(Type convertType) {
        this.mConvertType = convertType;
    }

    @Override
    public T apply(String stringJson) throws Exception {
        Log.d("JsonFunction", stringJson);
        if (stringJson != null) {
            // Removes real line breaks only; an escaped newline inside a JSON string value is kept.
            stringJson = stringJson
                    .replace("\n", "")
                    .replace("\r", "");
        }
        Gson gson = new Gson();
        T body = gson.fromJson(stringJson, mConvertType);
        return body;
    }
}
