package com.drabeto.cloud.app.utils;

import android.os.Build;

import java.util.Locale;

public class GetCsUtil {

    /**
     * The device maker (厂商), lower case, e.g. "huawei", "xiaomi", "oppo", "vivo".
     */
    public static String getCs() {
        String manufacturer = Build.MANUFACTURER;
        if (manufacturer == null) {
            return "";
        }
        return manufacturer.trim().toLowerCase(Locale.ROOT);
    }
}
