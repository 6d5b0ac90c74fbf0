/* Stand-in for MyOkHttp (com.tsy:myokhttp:1.1.4): not served here; only the members this app calls, over OkHttp. */
package com.tsy.sdk.myokhttp.builder;

import android.os.Handler;
import android.os.Looper;

import com.tsy.sdk.myokhttp.MyOkHttp;
import com.tsy.sdk.myokhttp.response.IResponseHandler;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

public abstract class OkHttpRequestBuilder<T extends OkHttpRequestBuilder> {

    private static Handler mainHandler;

    protected String mUrl;
    protected Object mTag;
    protected Map<String, String> mHeaders = new LinkedHashMap<>();
    protected MyOkHttp mMyOkHttp;

    public OkHttpRequestBuilder(MyOkHttp myOkHttp) {
        mMyOkHttp = myOkHttp;
    }

    @SuppressWarnings("unchecked")
    public T url(String url) {
        mUrl = url;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T tag(Object tag) {
        mTag = tag;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T addHeader(String key, String value) {
        mHeaders.put(key, value == null ? "" : value);
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T headers(Map<String, String> headers) {
        if (headers != null) {
            for (Map.Entry<String, String> e : headers.entrySet()) {
                addHeader(e.getKey(), e.getValue());
            }
        }
        return (T) this;
    }

    public abstract void enqueue(IResponseHandler responseHandler);

    /** Adds the headers and tag, sends the request and answers on the main thread. */
    protected void send(Request.Builder request, final IResponseHandler handler) {
        for (Map.Entry<String, String> e : mHeaders.entrySet()) {
            request.addHeader(e.getKey(), e.getValue());
        }
        if (mTag != null) {
            request.tag(mTag);
        }
        mMyOkHttp.getOkHttpClient().newCall(request.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(handler, false, 0, String.valueOf(e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    String body = response.body() == null ? "" : response.body().string();
                    if (response.isSuccessful()) {
                        deliver(handler, true, response.code(), body);
                    } else {
                        deliver(handler, false, response.code(), "fail status=" + response.code());
                    }
                } catch (IOException e) {
                    deliver(handler, false, response.code(), String.valueOf(e));
                } finally {
                    response.close();
                }
            }
        });
    }

    private static void deliver(final IResponseHandler handler, final boolean ok, final int code, final String text) {
        if (handler == null) {
            return;
        }
        synchronized (OkHttpRequestBuilder.class) {
            if (mainHandler == null) {
                mainHandler = new Handler(Looper.getMainLooper());
            }
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (ok) {
                    handler.onSuccess(code, text);
                } else {
                    handler.onFailure(code, text);
                }
            }
        });
    }
}
