/* Stand-in for MyOkHttp (com.tsy:myokhttp:1.1.4): not served here; only the members this app calls, over OkHttp. */
package com.tsy.sdk.myokhttp;

import com.tsy.sdk.myokhttp.builder.GetBuilder;
import com.tsy.sdk.myokhttp.builder.PostBuilder;

import okhttp3.OkHttpClient;

public class MyOkHttp {

    private static OkHttpClient defaultClient;

    private final OkHttpClient client;

    /** Uses the client last handed to {@link #MyOkHttp(OkHttpClient)}, or a plain one. */
    public MyOkHttp() {
        this(null);
    }

    public MyOkHttp(OkHttpClient okHttpClient) {
        synchronized (MyOkHttp.class) {
            if (okHttpClient != null) {
                defaultClient = okHttpClient;
            } else if (defaultClient == null) {
                defaultClient = new OkHttpClient();
            }
            client = defaultClient;
        }
    }

    public OkHttpClient getOkHttpClient() {
        return client;
    }

    public GetBuilder get() {
        return new GetBuilder(this);
    }

    public PostBuilder post() {
        return new PostBuilder(this);
    }
}
