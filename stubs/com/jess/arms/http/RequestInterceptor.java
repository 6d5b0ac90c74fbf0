/* Stand-in for MVPArms (me.jessyan:arms:2.5.2): not served here; only the members this app calls. */
package com.jess.arms.http;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.GzipSource;
import okio.Okio;

/**
 * Network interceptor: hands each response to the GlobalHttpHandler together with its body read as
 * a string (null when the body is not text); the body stays readable for Retrofit.
 */
public class RequestInterceptor implements Interceptor {
    private final GlobalHttpHandler mHandler;

    public RequestInterceptor(GlobalHttpHandler handler) {
        this.mHandler = handler;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // This stub logs nothing, while the library's interceptor logs each request and response
        // at its configured print level.
        Response originalResponse = chain.proceed(chain.request());
        if (mHandler == null) {
            return originalResponse;
        }
        ResponseBody responseBody = originalResponse.body();
        String bodyString = null;
        if (responseBody != null && isParseable(responseBody.contentType())) {
            bodyString = readBody(originalResponse, responseBody);
        }
        return mHandler.onHttpResultResponse(bodyString, chain, originalResponse);
    }

    private static String readBody(Response response, ResponseBody responseBody) throws IOException {
        BufferedSource source = responseBody.source();
        source.request(Long.MAX_VALUE);
        Buffer buffer = source.buffer().clone();
        MediaType contentType = responseBody.contentType();
        Charset charset = contentType == null ? StandardCharsets.UTF_8 : contentType.charset(StandardCharsets.UTF_8);
        // Only gzip is decoded here; the library also decodes a zlib Content-Encoding.
        if ("gzip".equalsIgnoreCase(response.header("Content-Encoding"))) {
            try (BufferedSource gzip = Okio.buffer(new GzipSource(buffer))) {
                return gzip.readString(charset);
            }
        }
        return buffer.readString(charset);
    }

    private static boolean isParseable(MediaType mediaType) {
        if (mediaType == null) {
            return false;
        }
        String type = mediaType.type().toLowerCase();
        String subtype = mediaType.subtype().toLowerCase();
        return "text".equals(type) || subtype.contains("json") || subtype.contains("xml")
                || subtype.contains("html") || subtype.contains("plain") || subtype.contains("x-www-form-urlencoded");
    }
}
