/*
 * Picks the base host: the one stored through QYSPrefUtil, or the built-in QYS_HOST when the
 * stored value is null or empty.
 */
package com.lorsalia.sdk.net.retrofit.constant;

import android.content.Context;
import android.text.TextUtils;

import com.lorsalia.sdk.util.QYSPrefUtil;

public class Host {

    public static final String QYS_HOST = "https://www.sealvendor.example/";

    public static String get(Context context){
        String host = QYSPrefUtil.getHost(context);
        if(TextUtils.isEmpty(host)){
            host = QYS_HOST;
        }
        return host;
    }
}
