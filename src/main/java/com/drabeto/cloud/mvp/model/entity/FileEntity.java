/*
 * Describes a stored file by id, original file name and URL. All three are Strings that the
 * accessors store and return without change or validation.
 */
package com.drabeto.cloud.mvp.model.entity;

public class FileEntity {
    private String id;
    private String originFileName;
    private String url;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOriginFileName() {
        return originFileName;
    }

    public void setOriginFileName(String originFileName) {
        this.originFileName = originFileName;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
