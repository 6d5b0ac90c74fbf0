/*
 * Multipart upload on a MyOkHttp client: the params go in as form fields and each added file as a
 * part under its key, sent with the given content type (octet-stream when that is a multipart type).
 */
package com.drabeto.cloud.okhttp;

import com.tsy.sdk.myokhttp.MyOkHttp;
import com.tsy.sdk.myokhttp.builder.OkHttpRequestBuilderHasParam;
import com.tsy.sdk.myokhttp.response.IResponseHandler;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

public class MyUploadBuilder extends OkHttpRequestBuilderHasParam<MyUploadBuilder> {

    private final String contentType;
    private final Map<String, File> files = new LinkedHashMap<>();

    public MyUploadBuilder(MyOkHttp myOkHttp, String contentType) {
        super(myOkHttp);
        this.contentType = contentType;
    }

    public MyUploadBuilder addFile(String key, File file) {
        files.put(key, file);
        return this;
    }

    @Override
    public void enqueue(IResponseHandler responseHandler) {
        MediaType type = MediaType.parse(contentType == null ? "application/octet-stream" : contentType);
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, String> e : mParams.entrySet()) {
            body.addFormDataPart(e.getKey(), e.getValue());
        }
        for (Map.Entry<String, File> e : files.entrySet()) {
            File file = e.getValue();
            body.addFormDataPart(e.getKey(), file.getName(),
                    RequestBody.create(type != null && !"multipart".equals(type.type()) ? type : MediaType.parse("application/octet-stream"), file));
        }
        send(new Request.Builder().url(mUrl).post(body.build()), responseHandler);
    }
}
