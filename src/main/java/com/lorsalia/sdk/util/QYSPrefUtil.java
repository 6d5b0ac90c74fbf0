/*
 * Stores and reads five string values (access token, signature, timestamp, host and secret) by
 * handing each put and get to _QYSPrefUtil under a fixed key. A value written by a put method is
 * read back by the get method that uses the same key constant. Where and how the strings persist
 * is decided by _QYSPrefUtil.
 */
package com.lorsalia.sdk.util;

import android.content.Context;

public class QYSPrefUtil
{

    /**
     * These strings are the stored entry names, so changing one makes the getter miss values saved
     * earlier under the old name.
     */
    public static final String ACCESS_TOKEN = "ACCESS_TOKEN";
    public static final String SIGNATURE = "SIGNATURE";
    public static final String TIMESTAMP = "TIMESTAMP";
    public static final String HOST = "HOST";
    public static final String SECRET = "SECRET";

    public static void putAccessToken(Context context, String accessToken)
    {
        _QYSPrefUtil.putString(context, ACCESS_TOKEN, accessToken);
    }

    public static void putSignature(Context context, String signature)
    {
        _QYSPrefUtil.putString(context, SIGNATURE, signature);
    }

    public static void putTimeStamp(Context context, String timeStamp)
    {
        _QYSPrefUtil.putString(context, TIMESTAMP, timeStamp);
    }

    public static void putHost(Context context, String host)
    {
        _QYSPrefUtil.putString(context, HOST, host);
    }

    public static void putSecret(Context context, String secret)
    {
        _QYSPrefUtil.putString(context, SECRET, secret);
    }


    public static String getAccessToken(Context context)
    {
        return _QYSPrefUtil.getString(context, ACCESS_TOKEN);
    }

    public static String getSignature(Context context)
    {
        return _QYSPrefUtil.getString(context, SIGNATURE);
    }

    /**
     * Reads the TIMESTAMP key that putTimeStamp writes, despite the different capitalisation of
     * the two method names.
     */
    public static String getTimestamp(Context context)
    {
        return _QYSPrefUtil.getString(context, TIMESTAMP);
    }


    public static String getHost(Context context)
    {
        return _QYSPrefUtil.getString(context, HOST);
    }

    public static String getSecret(Context context)
    {
        return _QYSPrefUtil.getString(context, SECRET);
    }
}
