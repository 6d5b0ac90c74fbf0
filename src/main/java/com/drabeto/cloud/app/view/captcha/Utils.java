/*
 * Two context helpers: a dp-to-pixel conversion rounded to nearest, and a check of the active
 * network's connected state.
 */
package com.drabeto.cloud.app.view.captcha;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class Utils {

    public static int dp2px(Context context, float dipValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds; e.g. 3dp at density 1.5 is 4.5, giving 5.
        return (int) (dipValue * scale + 0.5f);
    }

    /**
     * Whether a network connection is up.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
