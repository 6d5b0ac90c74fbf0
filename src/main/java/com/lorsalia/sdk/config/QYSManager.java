/*
 * Static entry points for SDK setup. init creates the router and file helper and records a unique
 * ID. The four-argument form then stores the host and installs a default header map built around
 * an app token. setQysPubApp must be called before injectHeader(String), because it decides the
 * header name the token is sent under.
 */
package com.lorsalia.sdk.config;

import android.content.Context;

import com.lorsalia.sdk.net.QYSRouter;
import com.lorsalia.sdk.net.retrofit.QYSRetrofitRouter;
import com.lorsalia.sdk.util.QYSFileUtils;

import java.util.HashMap;
import java.util.Map;

public class QYSManager {

    private static String sExpiredRemindTime;

    public static void init(Context context) {
        // Leaves the unique ID null.
        init(context,null);
    }
    public static String getsExpiredRemindTime() {
        return sExpiredRemindTime;
    }

    public static void setsExpiredRemindTime(String sExpiredRemindTime) {
        QYSManager.sExpiredRemindTime = sExpiredRemindTime;
    }

    private static String sUniqueId;
    private  static  boolean qysPubApp=false;

    public static void setQysPubApp(boolean qysPubApp) {
        QYSManager.qysPubApp = qysPubApp;
    }
    public static void init(Context context, String uniqueId) {
        QYSRouter.create(context, QYSRetrofitRouter.class);
        QYSFileUtils.init(context);
        QYSManager.sUniqueId = uniqueId;
    }

    public static void init(Context context, String uniqueId,String host, String appToken) {
        init(context, uniqueId);
        injectHost(context,host);
        injectHeader(appToken);
    }

    public static void injectHost(Context context,String host) {
        QYSHostConfig.getInstance().setQYSSealSDKHost(context,host);
    }

    public static void injectHeader(Map<String, String> header) {
        QYSHostConfig.getInstance().setQYSSealSDKHeader(header);
    }

    public static void injectHeader(String appToken) {
        Map<String, String> header = new HashMap<>();
        header.put("Cache-Control", "max-age=0");
        header.put("X-Client", "android");
        // The key is X-QID by default and X-AUTH-QID once qysPubApp is true.
        header.put(!qysPubApp?"X-QID":"X-AUTH-QID", appToken);
        header.put("X-Requested-With", "XMLHttpRequest");
        // Replaces the whole header map, dropping any signature entries Builder.build put there.
        injectHeader(header);
    }

    public static String getUniqueId() {
        return sUniqueId;
    }

    public static void setUniqueId(String sUniqueId) {
        QYSManager.sUniqueId = sUniqueId;
    }
}
