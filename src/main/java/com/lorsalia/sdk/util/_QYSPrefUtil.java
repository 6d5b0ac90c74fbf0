/*
 * Reads and writes strings in one private SharedPreferences file named qys_seal_sdk. Writes use
 * apply, so they persist in the background; a missing key reads as null.
 */
package com.lorsalia.sdk.util;

import android.content.Context;
import android.content.SharedPreferences;

class _QYSPrefUtil {

    private static final String NAME = "qys_seal_sdk";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    static void putString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    static String getString(Context context, String key) {
        return prefs(context).getString(key, null);
    }
}
