/* Stand-in for AndroidAutoSize (me.jessyan:autosize:1.2.1): not served here; only the members this app calls. */
package me.jessyan.autosize.utils;

import android.util.Log;

public class LogUtils {

    private static final String TAG = "AndroidAutoSize";

    public static void e(String message) {
        Log.e(TAG, message);
    }
}
