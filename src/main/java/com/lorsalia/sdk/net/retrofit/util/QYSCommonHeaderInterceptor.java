/*
 * Copies every entry of the shared header map from QYSHostConfig onto each outgoing request,
 * replacing any header of the same name, then passes the rebuilt request down the chain.
 */
package com.lorsalia.sdk.net.retrofit.util;

import android.content.Context;

import com.lorsalia.sdk.config.QYSHostConfig;

import java.io.IOException;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the SDK's shared headers (QYSHostConfig) to every request.
 */
public class QYSCommonHeaderInterceptor implements Interceptor {

    private final Context mContext;

    public QYSCommonHeaderInterceptor(Context context) {
        mContext = context;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        for (Map.Entry<String, String> e : QYSHostConfig.getInstance().getHeader().entrySet()) {
            // Entries with a null key or value are skipped, because OkHttp's header builder
            // rejects nulls.
            if (e.getKey() != null && e.getValue() != null) {
                builder.header(e.getKey(), e.getValue());
            }
        }
        return chain.proceed(builder.build());
    }
}
