/* Stand-in for MVPArms (me.jessyan:arms:2.5.2): not served here; only the members this app calls. */
package com.jess.arms.http;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Called by the framework's OkHttp client: before each request is sent, and with each response
 * (its body read as a string, or null when it is not text).
 */
public interface GlobalHttpHandler {
    Response onHttpResultResponse(String httpResult, Interceptor.Chain chain, Response response);

    Request onHttpRequestBefore(Interceptor.Chain chain, Request request);
}
