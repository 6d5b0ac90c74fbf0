/*
 * Holds static helpers for the backend base URL, whether a link is on one of the app's own hosts,
 * a fixed type string and a package-name check.
 */
package com.drabeto.cloud.mvp;

import android.content.Context;
import android.net.Uri;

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

    /**
     * Whether url is on a host of the app's own: the backend's (getUrl()) or the H5 server's whose
     * pages VerifiedActivity and WebFragment open. Only links to these get the login token.
     */
    public static boolean isOwnHost(String url) {
        String host = Uri.parse(url).getHost();
        return host != null && (host.equalsIgnoreCase(Uri.parse(getUrl()).getHost()) || host.equals("203.0.113.10"));
    }

    public static String getUrlType() {
        return "1111";
    }


}
