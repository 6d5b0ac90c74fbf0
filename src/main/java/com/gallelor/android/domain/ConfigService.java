/*
 * Loads and saves a single ConfigEntity as one JSON string under one key in private shared
 * preferences, using Gson in both directions.
 */
package com.gallelor.android.domain;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

/**
 * The meeting client's settings, kept as JSON in the ACTIVEMEETING_PREF preferences.
 */
public class ConfigService {
    private static final String PREF = "ACTIVEMEETING_PREF";
    private static final String KEY = "config";

    public static ConfigEntity LoadConfig(Context context) {
        SharedPreferences sp = context.getSharedPreferences(PREF, Context.MODE_PRIVATE);
        String json = sp.getString(KEY, null);
        ConfigEntity entity = null;
        if (json != null) {
            try {
                entity = new Gson().fromJson(json, ConfigEntity.class);
            } catch (Exception e) {
                entity = null;
            }
        }
        // Never returns null: a missing key, or JSON that Gson cannot parse, yields a fresh
        // ConfigEntity with its defaults.
        return entity != null ? entity : new ConfigEntity();
    }

    public static void SaveConfig(Context context, ConfigEntity entity) {
        // apply writes to disk in the background, while the in-memory value is already visible to
        // the next LoadConfig.
        context.getSharedPreferences(PREF, Context.MODE_PRIVATE).edit()
                .putString(KEY, new Gson().toJson(entity)).apply();
    }
}
