/* Stand-in for Tencent X5 / TBS (com.tencent.tbs:tbssdk:44286): not served here; only the members this app calls. */
package com.tencent.smtt.export.external.interfaces;

public class WebResourceResponse {
    private final int statusCode;

    public WebResourceResponse(int statusCode) {
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
