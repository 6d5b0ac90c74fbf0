/*
 * Blocking OkHttp calls: a form POST, a JSON POST and a multipart upload. Each returns the
 * response, or null when the call fails.
 */
package com.drabeto.cloud.okhttp;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class OkHttpHelper {

    /**
     * One client is shared by all three calls, so OkHttp's connection pool and dispatcher are
     * reused between them.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    public static Response post(String url, Map<String, String> headers, ArrayList<Param> params) {
        FormBody.Builder form = new FormBody.Builder();
        if (params != null) {
            for (Param p : params) {
                // A null value is sent as an empty form field.
                form.add(p.getName(), p.getValue() == null ? "" : p.getValue());
            }
        }
        return execute(new Request.Builder().url(url).post(form.build()), headers);
    }

    /** POSTs json as the body; params go into the query string. */
    public static Response httpPost2(String url, ArrayList<Param> params, String json, Map<String, String> headers) {
        // HttpUrl.get throws IllegalArgumentException on a malformed URL; this happens before
        // execute's try, so the exception reaches the caller instead of a null result.
        HttpUrl.Builder u = HttpUrl.get(url).newBuilder();
        if (params != null) {
            for (Param p : params) {
                u.addQueryParameter(p.getName(), p.getValue());
            }
        }
        // A null json is sent as an empty body, still labelled as UTF-8 JSON.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json == null ? "" : json);
        return execute(new Request.Builder().url(u.build()).post(body), headers);
    }

    public static Response httpUpload(List<FileParam> files, String url, Map<String, String> headers, ArrayList<Param> params) {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (params != null) {
            for (Param p : params) {
                body.addFormDataPart(p.getName(), p.getValue() == null ? "" : p.getValue());
            }
        }
        if (files != null) {
            MediaType octet = MediaType.parse("application/octet-stream");
            for (FileParam f : files) {
                // A part streams from the file when one is set; otherwise it uses the in-memory
                // bytes, or an empty array, so every FileParam adds a part.
                RequestBody part = f.getUploadFile() != null
                        ? RequestBody.create(octet, f.getUploadFile())
                        : RequestBody.create(octet, f.getDatas() == null ? new byte[0] : f.getDatas());
                body.addFormDataPart(f.getFieldName(), f.getFileName(), part);
            }
        }
        return execute(new Request.Builder().url(url).post(body.build()), headers);
    }

    private static Response execute(Request.Builder request, Map<String, String> headers) {
        if (headers != null) {
            for (Map.Entry<String, String> e : headers.entrySet()) {
                // addHeader keeps earlier values under the same name instead of replacing them; a
                // null value is sent as empty.
                request.addHeader(e.getKey(), e.getValue() == null ? "" : e.getValue());
            }
        }
        try {
            // Non-2xx responses are returned too; the caller owns the Response and has to close
            // it.
            return CLIENT.newCall(request.build()).execute();
        } catch (IOException | RuntimeException e) {
            // Any I/O or runtime failure turns into null, so the caller cannot tell the causes
            // apart.
            return null;
        }
    }
}
