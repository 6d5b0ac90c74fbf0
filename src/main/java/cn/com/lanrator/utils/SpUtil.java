/*
 * Wraps one private SharedPreferences file named IMM_IPHONE. Callers fetch it with
 * getSharePerference and pass it to each getter or setter. String reads default to empty and the
 * supportContactModule flag to false. Every write goes through apply, so it is saved in the
 * background while later reads in this process already see it.
 */
package cn.com.lanrator.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The meeting client's preferences (IMM_IPHONE).
 */
public class SpUtil {
    public static SharedPreferences getSharePerference(Context context) {
        return context.getSharedPreferences("IMM_IPHONE", Context.MODE_PRIVATE);
    }

    public static String getStringSharedPreferencesValue(SharedPreferences sp, String key) {
        // A missing key and a stored empty value read the same.
        return sp.getString(key, "");
    }

    public static void setStringSharedPerference(SharedPreferences sp, String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public static String getVersionTypeStringSharedPreferences(SharedPreferences sp, String key) {
        // Reads exactly as getStringSharedPreferencesValue does; only the method name differs.
        return sp.getString(key, "");
    }

    public static void setFromAboveIntentContactActivity(SharedPreferences sp, boolean value) {
        // The boolean and name setters use fixed keys, while the string helpers take their key
        // from the caller.
        sp.edit().putBoolean("fromAboveIntentContactActivity", value).apply();
    }

    public static boolean getSupportContactModule(SharedPreferences sp) {
        return sp.getBoolean("supportContactModule", false);
    }

    public static void setSupportContactModule(SharedPreferences sp, boolean value) {
        sp.edit().putBoolean("supportContactModule", value).apply();
    }

    public static void setSupportUserCenterModule(SharedPreferences sp, boolean value) {
        sp.edit().putBoolean("supportUserCenterModule", value).apply();
    }

    public static void setCustomContactActivityName(SharedPreferences sp, String name) {
        sp.edit().putString("customContactActivityName", name).apply();
    }
}
