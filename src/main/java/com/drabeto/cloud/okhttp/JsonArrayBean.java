/*
 * One key with a JSON value (usually an array) to merge into a JSON request body.
 */
package com.drabeto.cloud.okhttp;

import com.google.gson.JsonElement;

public class JsonArrayBean {
    private String key;
    private JsonElement value;

    public JsonArrayBean(String key, JsonElement value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public JsonElement getValue() {
        return value;
    }
}
