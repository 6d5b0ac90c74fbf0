/*
 * Implements the QYSRouter network calls of the seal-use flow on top of Retrofit and RxJava 2. The
 * constructor builds one OkHttpClient and one QYSICoreServiceApi proxy that every method then
 * shares. Each method appends an endpoint path to Host.get(mContext) and passes the API either
 * plain arguments, a multipart part map or a query string. It then maps the raw reply through
 * JsonFunction with a Gson Type for the expected Body. The Observable it returns does its network
 * work on the io scheduler and delivers results on the Android main thread.
 */
package com.lorsalia.sdk.net.retrofit;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.reflect.TypeToken;
import com.lorsalia.sdk.net.QYSRouter;
import com.lorsalia.sdk.net.model.QYSAuditInfo;
import com.lorsalia.sdk.net.model.QYSAuditResult;
import com.lorsalia.sdk.net.model.QysSealRecordUrl;
import com.lorsalia.sdk.net.model.SealAuthResponse;
import com.lorsalia.sdk.net.retrofit.api.QYSICoreServiceApi;
import com.lorsalia.sdk.net.retrofit.constant.Body;
import com.lorsalia.sdk.net.retrofit.constant.Host;
import com.lorsalia.sdk.net.retrofit.util.JsonFunction;
import com.lorsalia.sdk.net.retrofit.util.ProgressRequestBody;
import com.lorsalia.sdk.net.retrofit.util.QYSCommonHeaderInterceptor;

import com.lorsalia.sdk.net.retrofit.util.TimeoutInterceptor;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class QYSRetrofitRouter extends QYSRouter {

    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    /**
     * Timeouts are in milliseconds: 30 * 1000 = 30000 ms, which is 30 seconds, matching the
     * TimeUnit.MILLISECONDS passed to the builder below.
     */
    public static final int DEFAULT_CONNECT_TIMEOUT = 30 * 1000;
    public static final int DEFAULT_WRITE_TIMEOUT = 30 * 1000;
    public static final int DEFAULT_READ_TIMEOUT = 30 * 1000;

    private Retrofit mRetrofit;
    private QYSICoreServiceApi mCoreServiceApi;
    /**
     * Kept for the router's lifetime because every request calls Host.get(mContext) again, so the
     * host is resolved per call rather than fixed at construction.
     */
    private Context mContext;

    // 多文件上传的
    private final String FILE_KEY_IMAGES = "images\"; filename=\"";

    // 单个文件上传用的
    private final String FILE_KEY_IMAGE = "image\"; filename=\"";

    public QYSRetrofitRouter(Context context) {
        mContext = context;
        // OkHttp runs application interceptors in the order they are added, so TimeoutInterceptor
        // sees each request before QYSCommonHeaderInterceptor does.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(DEFAULT_CONNECT_TIMEOUT, TimeUnit.MILLISECONDS)
                .writeTimeout(DEFAULT_WRITE_TIMEOUT, TimeUnit.MILLISECONDS)
                .readTimeout(DEFAULT_READ_TIMEOUT, TimeUnit.MILLISECONDS)
                .addInterceptor(new TimeoutInterceptor())
                .addInterceptor(new QYSCommonHeaderInterceptor(context))
                .build();


        // Retrofit.Builder needs a base URL to build, but every method here hands the API its own
        // URL built from Host.get. The scalars converter delivers replies as raw values, which is
        // why each call then maps through JsonFunction.
        mRetrofit = new Retrofit.Builder()
                .baseUrl("https://service.example/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(okHttpClient)
                .build();

        // One proxy is created here and reused by all request methods; none of them builds its
        // own.
        mCoreServiceApi = mRetrofit.create(QYSICoreServiceApi.class);
    }

    @Override
    public Observable<Body> sendSealUseLog(String sealAuthId, int leftCount) {
        // Host.get's value is joined to the path with no separator added, so it must end in a
        // slash for the path to land correctly.
        String url = Host.get(mContext) + "seal/apply/use/logs";
        Log.d("url", url);

        // The anonymous TypeToken subclass keeps the generic type at runtime. A raw Body is used
        // where the caller needs only the reply envelope, not a typed payload.
        Type type = new TypeToken<Body>() {
        }.getType();
        // subscribeOn(io) makes the request run off the main thread, and observeOn(mainThread)
        // makes subscribers receive the result where they may touch the UI.
        return mCoreServiceApi.sendSealUseLog(url, sealAuthId, leftCount)
                .map(new JsonFunction<Body>(type))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    // 用印申请
    @Override
    public Observable<Body<SealAuthResponse>> getSealUseAuth(String businessId, String deviceNo, String account, String sealId) {
        String url = Host.get(mContext) + "seal/apply/auth";
        Log.d("url", url);

        // Parameterising with SealAuthResponse lets JsonFunction build a typed Body, so callers
        // get the auth, seal and watermark beans directly.
        Type type = new TypeToken<Body<SealAuthResponse>>() {
        }.getType();
        return mCoreServiceApi.getSealUseAuth(url, businessId, deviceNo, account, sealId)
                .map(new JsonFunction<Body<SealAuthResponse>>(type))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    // 结束用印流程
    @Override
    public Observable<Body> sendSealComplete(String businssid, String sealId) {
        String url = Host.get(mContext) + "seal/apply/complete";
        Log.d("url", url);

        Type type = new TypeToken<Body>() {
        }.getType();
        return mCoreServiceApi.sendSealComplete(url, businssid, sealId)
                .map(new JsonFunction<Body>(type))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //上传拍照用印图片
    @Override
    public Observable<Body> sendSealPhotoBack(String sealAuthId, String monitorId, boolean encrypto, File file, ProgressRequestBody requestFile) {
        String url = Host.get(mContext) + "seal/apply/images";
        Log.d("url", url);
        Type type = new TypeToken<Body>() {
        }.getType();
        // Keys become multipart part names, and each value is one part.
        Map<String, RequestBody> params = new HashMap<>();
        params.put("sealAuthId", RequestBody.create(MediaType.parse("text/plain"), sealAuthId));

        // TextUtils.isEmpty covers both null and "", so a missing monitor id drops the part
        // instead of sending an empty one.
        if (!TextUtils.isEmpty(monitorId)) {
            params.put("monitorId", RequestBody.create(MediaType.parse("text/plain"), monitorId));
        }
        // String.valueOf turns the flag into the text "true" or "false".
        params.put("encrypt", RequestBody.create(MediaType.parse("text/plain"), String.valueOf(encrypto)));

        if (file.exists()) {
            // Retrofit writes a part-map key into Content-Disposition as name="key", so this key
            // smuggles in a filename. For photo.jpg the header becomes name="image";
            // filename="photo.jpg".
            String fileKey = FILE_KEY_IMAGE + file.getName();
            // The file only gates inclusion and supplies the name. The uploaded bytes come from
            // the caller's requestFile, so the two must describe the same file.
            params.put(fileKey, requestFile);
        }

        return mCoreServiceApi.sendSealPhotoBack(url, params)
                .map(new JsonFunction<Body>(type))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<Body> sendSealPhotoBack(Map<String, String> map, boolean isReshootUpload, File file, ProgressRequestBody requestFile) {
        // A reshoot goes to its own endpoint; any other upload shares the endpoint used by the
        // overload above.
        String subUrl = isReshootUpload ? "seal/apply/reshoot/image" : "seal/apply/images";
        String url = Host.get(mContext) + subUrl;
        Log.e("url", url);

        Type type = new TypeToken<Body>() {
        }.getType();
        Map<String, RequestBody> params = new HashMap<>();
        // A null or empty map adds no text parts, and the request then carries at most the file
        // part.
        if (map != null && !map.isEmpty()) {
            for (Map.Entry<String, String> entry : map.entrySet()) {
                // Every entry with a value becomes a text/plain part; null and empty values are left out.
                if (!TextUtils.isEmpty(entry.getValue())) {
                    params.put(entry.getKey(), RequestBody.create(MediaType.parse("text/plain"), entry.getValue()));
                }
            }
        }

        if (file.exists()) {
            // The part name follows the endpoint: a reshoot of a.jpg sends name="image";
            // filename="a.jpg", while a normal upload sends name="images"; filename="a.jpg".
            String fileKey = isReshootUpload ? FILE_KEY_IMAGE + file.getName() : FILE_KEY_IMAGES + file.getName();
            params.put(fileKey, requestFile);
        }

        return mCoreServiceApi.sendSealPhotoBack(url, params)
                .map(new JsonFunction<Body>(type))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //上报用印长按
    @Override
    public Observable<Body> sendSealLongPress(String authId) {
        String url = Host.get(mContext) + "seal/apply/long/press";
        Log.d("url", url);

        Type type = new TypeToken<Body>() {
        }.getType();
        return mCoreServiceApi.sendSealLongPress(url, authId)
                .map(new JsonFunction<Body>(type))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    // 提交监控审核
    @Override
    public Observable<Body> submitMonitorAudit(String businessId, String sealId, String filePath, String sealAppendId) {
        // Unlike the other methods, this one does not log its URL.
        String url = Host.get(mContext) + "seal/auth/monitor/submit";
        Type type = new TypeToken<Body>() {
        }.getType();
        Map<String, RequestBody> params = new HashMap<>();
        // All three ids are added unconditionally, with no empty check as monitorId has in
        // sendSealPhotoBack.
        params.put("businessId", RequestBody.create(MediaType.parse("text/plain"), businessId));
        params.put("sealId", RequestBody.create(MediaType.parse("text/plain"), sealId));
        params.put("sealAppendId", RequestBody.create(MediaType.parse("text/plain"), sealAppendId));

        // If nothing exists at filePath the audit is still submitted, only without the image part.
        File file = new File(filePath);
        if (file.exists()) {
            ProgressRequestBody progressRequestBody = new ProgressRequestBody(file, "image/*", null);
            String fileName = FILE_KEY_IMAGE + file.getName();
            params.put(fileName, progressRequestBody);
        }

        return mCoreServiceApi.submitMonitorAudit(url, params)
                .map(new JsonFunction<Body>(type))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

    }

    // 查询审核状态
    @Override
    public Observable<Body<QYSAuditResult>> queryAuditResult(String businssid, String sealId, String sealAppendId) {
        // Status is queried with the same three identifiers that submitMonitorAudit sent.
        String url = Host.get(mContext) + "seal/auth/monitor/audit/status";
        Log.d("url", url);

        Type type = new TypeToken<Body<QYSAuditResult>>() {
        }.getType();
        return mCoreServiceApi.queryAuditResult(url, businssid, sealId, sealAppendId)
                .map(new JsonFunction<Body<QYSAuditResult>>(type))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

    }

    // 上报印章异常
    @Override
    public Observable<Body> sendSealMoveExp(String businssid, String sealId, String expType, String sealAppendId) {
        String url = Host.get(mContext) + "seal/auth/monitor/exception";
        Log.d("url", url);
        Type type = new TypeToken<Body>() {
        }.getType();
        return mCoreServiceApi.sendSealMoveExp(url, businssid, sealId, expType, sealAppendId)
                .map(new JsonFunction<Body>(type))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    // 获取监控录像地址
    @Override
    public Observable<Body<QysSealRecordUrl>> getUsesealrecordurl(String businssid, String sealId, String sealAppendId) {
        // The ids are put into the query by String.format without URL encoding, and a null id
        // becomes the text "null". For example, ids B1, S2 and null give
        // businessId=B1&sealId=S2&sealAppendId=null.
        String url = Host.get(mContext) + String.format("sys/config/usesealrecordurl?businessId=%s&sealId=%s&sealAppendId=%s", businssid, sealId, sealAppendId);
        Log.d("url", url);
        Type type = new TypeToken<Body<QysSealRecordUrl>>() {
        }.getType();
        // The API call receives only the finished URL, so all parameters travel in the query
        // string.
        return mCoreServiceApi.getUsesealrecordurl(url)
                .map(new JsonFunction<Body<QysSealRecordUrl>>(type))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    // 获取监控详情
    @Override
    public Observable<Body<ArrayList<QYSAuditInfo>>> getMonitorDetail(String businssid, String sealId, String sealAppendId) {
        // Same query building as the record-URL call, so the same encoding and null rules apply.
        String url = Host.get(mContext) + String.format("seal/auth/monitor/detail?businessId=%s&sealId=%s&sealAppendId=%s", businssid, sealId, sealAppendId);
        Log.d("url", url);
        // The reply is typed as a list of audit entries, so the payload can hold several records.
        Type type = new TypeToken<Body<ArrayList<QYSAuditInfo>>>() {
        }.getType();
        return mCoreServiceApi.getMonitorDetail(url)
                .map(new JsonFunction<Body<ArrayList<QYSAuditInfo>>>(type))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    // 刷新有效期
    @Override
    public Observable<Body> refreshValid(String businssid, String sealId, String sealAppendId) {
        // Posts the three identifiers to the refresh endpoint, and callers read only the Body
        // envelope.
        String url = Host.get(mContext) + "seal/auth/monitor/refresh/valid";
        Log.d("url", url);
        Type type = new TypeToken<Body>() {
        }.getType();
        return mCoreServiceApi.refreshValid(url, businssid, sealId, sealAppendId)
                .map(new JsonFunction<Body>(type))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<Body<Boolean>> uploadWatermarkPhotoVerify(String filePath) {
        String url = Host.get(mContext) + "seal/apply/valid/digital/watermark";
        Type type = new TypeToken<Body>() {
        }.getType();
        Map<String, RequestBody> params = new HashMap<>();

        // When the path has no file the part map stays empty and the request is sent with no parts
        // at all.
        File file = new File(filePath);
        if (file.exists()) {
            ProgressRequestBody progressRequestBody = new ProgressRequestBody(file, "image/*", null);
            // The same filename trick as FILE_KEY_IMAGE, but the part is named "file": for w.png
            // the header reads name="file"; filename="w.png".
            String fileName = "file\"; filename=\"" + file.getName();
            params.put(fileName, progressRequestBody);
        }
        return mCoreServiceApi.uploadWatermarkPhotoVerify(url, params)
                .map(new JsonFunction<Body<Boolean>>(type))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
