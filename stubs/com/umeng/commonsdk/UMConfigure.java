/* Stand-in for Umeng U-Push / common SDK (com.umeng.umsdk:push, common): not served here; only the members this app calls. No push service here. */
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    private static boolean logEnabled;

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    /** Nothing is sent anywhere: there is no analytics or push service here. */
    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        if (logEnabled) {
            android.util.Log.i("UMConfigure", "init " + channel + ": no Umeng service here");
        }
    }
}
