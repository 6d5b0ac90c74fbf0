/*
 * Holds three strings, flag, name and url, each null until set, with plain getters and setters and
 * no check that url is well formed.
 */
package com.drabeto.cloud.mvp.model.entity;

public class OpenUrlEntity {
    private String flag;
    private String name;
    private String url;

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
