/* Stand-in for Tencent X5 / TBS (com.tencent.tbs:tbssdk:44286): not served here; only the members this app calls. */
package com.tencent.smtt.sdk;

public class CookieSyncManager {
    private static final CookieSyncManager INSTANCE = new CookieSyncManager();

    private CookieSyncManager() {
    }

    public static CookieSyncManager getInstance() {
        return INSTANCE;
    }

    public void sync() {
        android.webkit.CookieManager.getInstance().flush();
    }
}
