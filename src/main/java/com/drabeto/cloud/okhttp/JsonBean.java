/*
 * One key/value query parameter of a GET sent through HttpUtils.
 */
package com.drabeto.cloud.okhttp;

public class JsonBean {
    private String key;
    private String value;

    public JsonBean(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
