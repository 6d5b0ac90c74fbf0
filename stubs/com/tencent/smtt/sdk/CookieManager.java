/* Stand-in for Tencent X5 / TBS (com.tencent.tbs:tbssdk:44286): not served here; only the members this app calls. */
package com.tencent.smtt.sdk;

/**
 * Cookies are kept in the system WebView's store here, not in the X5 kernel's own store.
 */
public class CookieManager {
    private static final CookieManager INSTANCE = new CookieManager();

    private CookieManager() {
    }

    public static CookieManager getInstance() {
        return INSTANCE;
    }

    public void setAcceptCookie(boolean accept) {
        android.webkit.CookieManager.getInstance().setAcceptCookie(accept);
    }

    public void setAcceptThirdPartyCookies(WebView webView, boolean accept) {
        android.webkit.CookieManager.getInstance().setAcceptThirdPartyCookies(webView.webView, accept);
    }

    public String getCookie(String url) {
        return android.webkit.CookieManager.getInstance().getCookie(url);
    }

    public void flush() {
        android.webkit.CookieManager.getInstance().flush();
    }
}
