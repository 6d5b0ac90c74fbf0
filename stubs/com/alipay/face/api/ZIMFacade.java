/* Stand-in for Alipay face verification ZIM (com.alipay.face.api, vendor AAR): not served here; only the members this app calls. No camera or verification service here: verify answers a failure. */
package com.alipay.face.api;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonObject;

import java.util.Map;

public class ZIMFacade {
    /** A system error: the verification could not run. */
    static final int CODE_SYSTEM_ERROR = 1001;

    ZIMFacade(Context context) {
    }

    /** What the device is, as JSON, for the server's initialisation call. */
    public static String getMetaInfos(Context context) {
        JsonObject meta = new JsonObject();
        meta.addProperty("deviceType", "android");
        meta.addProperty("osVersion", Build.VERSION.RELEASE);
        meta.addProperty("deviceModel", Build.MODEL);
        meta.addProperty("appName", context.getPackageName());
        return meta.toString();
    }

    /** Answers on the main thread with a failure: there is no face verification here. */
    public void verify(String certifyId, boolean useMsgBox, Map<String, String> extParams, final ZIMCallback callback) {
        if (callback == null) {
            return;
        }
        final ZIMResponse response = new ZIMResponse();
        response.code = CODE_SYSTEM_ERROR;
        response.reason = "人脸核身不可用：此环境没有人脸识别服务";
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.response(response);
            }
        });
    }
}
