/*
 * An OkHttp interceptor that consumes a url_name marker header before a request leaves the app.
 * When the header is present and its first value is anything other than "meeting", the request is
 * rebuilt without that header and sent on. Otherwise the request passes through as it came. The
 * interceptor keeps no state, so one instance can serve every call in a client's chain.
 */
package com.drabeto.cloud.mvp.model.net;

import java.io.IOException;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HostInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        // Stays null unless a rebuild is wanted. A null value here is what routes the request to
        // the unchanged path at the end.
        HttpUrl httpUrl = null;
        Request oldRequest = chain.request();

        // 获取老的url
        HttpUrl oldHttpUrl = oldRequest.url();

        // 获取originalRequest的创建者builder
        Request.Builder builder = oldRequest.newBuilder();

        // 获取头信息的集合
        List<String> urlNameList = oldRequest.headers("url_name");
        // With no url_name header, the method does nothing and falls through to the final proceed.
        // Only the first value of the header is ever used.
        if (urlNameList.size() > 0) {

            // 删除原有配置中的值,就是namesAndValues集合里的值
            builder.removeHeader("url_name");

            // 获取头信息中配置的value
            String urlName = urlNameList.get(0);
            // meeting 请求不重建，直接按原请求发出
            if (!"meeting".equals(urlName)) {
                // httpUrl is the request's own URL, so the rebuilt URL below keeps the same
                // scheme, host and port. What changes for the server is that the url_name header
                // is gone.
                httpUrl = oldHttpUrl;
            }
            if (httpUrl != null) {
                //重建新的HttpUrl，修改需要修改的url部分
                HttpUrl newFullUrl = oldHttpUrl
                        .newBuilder()
                        .scheme(httpUrl.scheme())
                        .host(httpUrl.host())
                        .port(httpUrl.port())
                        .build();
                //重建这个request，通过builder.url(newFullUrl).build()；
                // 然后返回一个response至此结束修改
                return chain.proceed(builder.url(newFullUrl).build());
            }
        }
        // Reached when there is no header, or when its value is "meeting". In the latter case,
        // oldRequest still carries url_name, because the header was removed only on the builder.
        return chain.proceed(oldRequest);

    }
}
