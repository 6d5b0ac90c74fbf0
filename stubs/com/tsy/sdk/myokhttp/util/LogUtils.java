/* Stand-in for MyOkHttp (com.tsy:myokhttp:1.1.4): not served here; only the members this app calls. */
package com.tsy.sdk.myokhttp.util;

import android.util.Log;

public class LogUtils {

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
