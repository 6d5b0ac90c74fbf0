/*
 * One name/value request parameter.
 */
package com.drabeto.cloud.okhttp;

/**
 * Has no setters, so both fields stay fixed after construction; either may be null, and the form
 * and multipart builders send null as an empty string.
 */
public class Param {
    private String name;
    private String value;

    public Param(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
