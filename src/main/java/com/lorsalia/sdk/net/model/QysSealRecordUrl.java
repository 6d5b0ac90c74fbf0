/*
 * Wraps one url string; being Serializable lets it travel as an intent extra, which is how
 * QYSWebviewActivity receives it.
 */
package com.lorsalia.sdk.net.model;

import java.io.Serializable;

public class QysSealRecordUrl implements Serializable {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
