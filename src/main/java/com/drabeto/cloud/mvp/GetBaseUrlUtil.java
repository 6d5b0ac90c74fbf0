/*
 * Holds static helpers for the backend base URL, a fixed type string and a package-name check.
 */
package com.drabeto.cloud.mvp;

import android.content.Context;

import com.drabeto.cloud.app.constant.Constant;

public class GetBaseUrlUtil {
    public static boolean isDdy(Context context) {
        if (context == null) {
            // A null context counts as a match.
            return true;
        }
        //通过包名判断
        return Constant.PACKAGENAME.equals(context.getPackageName());
    }

    /** The system property "cloud.baseUrl" points runs and tests at another server. */
    public static String getUrl() {
        return System.getProperty("cloud.baseUrl", "https://api.backend.example/prod-api/");
    }

    public static String getUrlType() {
        return "1111";
    }


}
