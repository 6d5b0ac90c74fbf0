/*
 * Lets one call override its connect, read and write timeouts, keeping the chain's current values
 * whenever a header is missing or not a whole number.
 */
package com.lorsalia.sdk.net.retrofit.util;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * A request may carry its own timeouts in seconds in the headers "CONNECT_TIMEOUT",
 * "READ_TIMEOUT" and "WRITE_TIMEOUT"; they are removed before the request goes out.
 */
public class TimeoutInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // Fallbacks are the chain's timeouts in whole seconds; integer division drops the
        // remainder, so 10500 ms becomes 10 s.
        int connect = seconds(request.header("CONNECT_TIMEOUT"), chain.connectTimeoutMillis() / 1000);
        int read = seconds(request.header("READ_TIMEOUT"), chain.readTimeoutMillis() / 1000);
        int write = seconds(request.header("WRITE_TIMEOUT"), chain.writeTimeoutMillis() / 1000);
        Request clean = request.newBuilder()
                .removeHeader("CONNECT_TIMEOUT")
                .removeHeader("READ_TIMEOUT")
                .removeHeader("WRITE_TIMEOUT")
                .build();
        // The with...Timeout calls apply to this call only and leave the client's settings
        // untouched; OkHttp treats 0 as no timeout.
        return chain.withConnectTimeout(connect, TimeUnit.SECONDS)
                .withReadTimeout(read, TimeUnit.SECONDS)
                .withWriteTimeout(write, TimeUnit.SECONDS)
                .proceed(clean);
    }

    private static int seconds(String value, int fallback) {
        if (value == null) {
            return fallback;
        }
        try {
            // Surrounding spaces are trimmed, so " 30 " gives 30; negative values are not checked
            // here and are passed on as parsed.
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
