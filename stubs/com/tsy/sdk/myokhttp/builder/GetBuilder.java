/* Stand-in for MyOkHttp (com.tsy:myokhttp:1.1.4): not served here; only the members this app calls, over OkHttp. */
package com.tsy.sdk.myokhttp.builder;

import com.tsy.sdk.myokhttp.MyOkHttp;
import com.tsy.sdk.myokhttp.response.IResponseHandler;

import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Request;

public class GetBuilder extends OkHttpRequestBuilderHasParam<GetBuilder> {

    public GetBuilder(MyOkHttp myOkHttp) {
        super(myOkHttp);
    }

    /** GET with the params appended to the url's query string. */
    @Override
    public void enqueue(IResponseHandler responseHandler) {
        HttpUrl.Builder url = HttpUrl.get(mUrl).newBuilder();
        for (Map.Entry<String, String> e : mParams.entrySet()) {
            url.addQueryParameter(e.getKey(), e.getValue());
        }
        send(new Request.Builder().url(url.build()).get(), responseHandler);
    }
}
