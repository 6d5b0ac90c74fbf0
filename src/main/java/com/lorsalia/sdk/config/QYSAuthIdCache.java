/*
 * Keeps an authorisation ID in one static field, null until setAuthId is called.
 */
package com.lorsalia.sdk.config;

/**
 * @description 签章授权ID
 */
public class QYSAuthIdCache {
    private static String sAuthId;

    public static String getAuthId() {
        return sAuthId;
    }

    public static void setAuthId(String authId) {
        sAuthId = authId;
    }
}
