/*
 * Customizes navigation and page-finish handling for an X5 WebView. Links with a scheme other than
 * http or https go to an outside activity. An http(s) navigation with no hit-test result gets a
 * timestamp query parameter and is loaded in place. When a page finishes, the listener gets its
 * URL, cookies are flushed to storage, optional scripts hide page parts depending on the two
 * flags, and IX5WebPageView is told. Certificate errors always cancel the load, and a 404 replaces
 * the page body with a short message.
 */
package com.drabeto.cloud.app.widget.tencentx5;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;

import com.jess.arms.utils.ArmsUtils;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.drabeto.cloud.app.utils.LogUtil;

import java.util.Date;

public class MyX5WebViewClient extends WebViewClient {
    private IX5WebPageView mIWebPageView;
    /**
     * When true, onPageFinished hides '.Top' and '.htmlhead2' elements, pins '.TopUser' to the top
     * and removes the second 'nei-t3' element.
     */
    private boolean mHideTopBar;
    //是否是新闻加载
    private boolean mIsNews;

    /**
     * Optional; every use checks it for null first.
     */
    private GetUrlListener getUrlListener;

    public MyX5WebViewClient(IX5WebPageView mIWebPageView, boolean mHideTopBar, boolean news, GetUrlListener getUrlListener) {
        this.mIWebPageView = mIWebPageView;
        this.mHideTopBar = mHideTopBar;
        this.mIsNews = news;
        this.getUrlListener = getUrlListener;
    }


    @Override
    public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
        super.onPageStarted(webView, url, bitmap);

        LogUtil.e("====onPageStarted====");

    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        WebView.HitTestResult hitTestResult = webView.getHitTestResult();
        //判断url是否为空
        if (url == null) {
            // Returning false for a null URL leaves loading to the WebView.
            return false;
        }
        try {
            // Schemes such as tel: or mailto: are handed to the system with ACTION_VIEW, and the
            // WebView does not load them.
            if (!url.startsWith("http:") && !url.startsWith("https:")) {
                ArmsUtils.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse(url)));
                return true;
            }

            LogUtil.e("====shouldOverrideUrlLoading== hitTestResult == null==" + url);
            // 没有点击结果时，加上时间戳后在当前页面加载
            if (null == hitTestResult) {
                if (url != null && !url.contains("timestamp")) {
                    if (url.contains("?")) {
                        url += "&timestamp=" + new Date().getTime();
                    } else {
                        url += "?timestamp=" + new Date().getTime();
                    }
                }
                LogUtil.e("====shouldOverrideUrlLoading== hitTestResult == null==" + url);
                if (getUrlListener != null) {
                    getUrlListener.shouldOverrideUrlLoading();
                }
                // Loading the URL here and returning true keeps the WebView from also loading the
                // original URL.
                webView.loadUrl(url);
                return true;
            }
            return super.shouldOverrideUrlLoading(webView, url);
        } catch (Exception e) {
            // Any exception above, including one from launching the outside activity, falls back
            // to the WebView's default handling.
            return super.shouldOverrideUrlLoading(webView, url);
        }

    }

    @Override
    public void onPageFinished(WebView view, String url) {
        LogUtil.e("====onPageFinished====" + url);

        if (getUrlListener != null) {
            getUrlListener.getUrl(url);
        }

        // Cookies are accepted and flushed after each page so they persist: CookieSyncManager.sync
        // below Lollipop, CookieManager.flush from Lollipop on. Only the presence of a cookie is
        // logged, never its value.
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        String CookieStr = cookieManager.getCookie(url);

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            CookieSyncManager.getInstance().sync();
        } else {
            CookieManager.getInstance().flush();
        }
        LogUtil.e("cookie present: " + (CookieStr != null));

        if (mHideTopBar) {
            // The first loadUrl only defines hideOther in the page and the second one runs it, so
            // the two calls must stay in this order.
            view.loadUrl("javascript:function hideOther() {var myTopList = document.querySelectorAll('.Top');" +
                    "for (var i = 0; i < myTopList.length; i++) {" +
                    "    myTopList[i].setAttribute('style', 'display: none;');" +
                    "}" +
                    "" +
                    "var myhtmlhead = document.querySelectorAll('.htmlhead2');" +
                    "for (var i = 0; i < myhtmlhead.length; i++) {" +
                    "   myhtmlhead[i].setAttribute('style', 'display: none;');" +
                    "}" +

                    "var myhtmlhead = document.querySelectorAll('.TopUser');" +
                    "for (var i = 0; i < myhtmlhead.length; i++) {" +
                    "   myhtmlhead[i].setAttribute('style', 'top: 0px;');" +
                    "}" +
                    "document.getElementsByClassName('nei-t3')[1].remove();" +
                    "}");
            view.loadUrl("javascript:hideOther();");
        }


        LogUtil.e("" + mIsNews);
        if (mIsNews) {
            // Each pair defines a function and then calls it. Each function hides only the first
            // element of its class, so a page without that class makes the call fail in the page.
            view.loadUrl("javascript:function hideTop() {document.getElementsByClassName('top_background_color')[0].style.display='none'}");
            view.loadUrl("javascript:hideTop();");

            view.loadUrl("javascript:function hidetopEnd() {document.getElementsByClassName('ddsmoothmenu_background_color')[0].style.display='none'}");
            view.loadUrl("javascript:hidetopEnd();");

            view.loadUrl("javascript:function hideCenter() {document.getElementsByClassName('newsutil')[0].style.display='none'}");
            view.loadUrl("javascript:hideCenter();");

            view.loadUrl("javascript:function hideFoot() {document.getElementsByClassName('foot')[0].style.display='none'}");
            view.loadUrl("javascript:hideFoot();");
        }

        // The page view is told only after all scripts have been queued.
        mIWebPageView.onPageFinished(view, url);


        super.onPageFinished(view, url);
    }

    @Override
    public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
        super.onReceivedError(webView, errorCode, description, failingUrl);
        LogUtil.e("TAG-onReceivedError  description " + description);


        // errorCode is one of the WebView's own (negative) error codes, so the 404 case never
        // matches; an HTTP 404 is handled in onReceivedHttpError.
        switch (errorCode) {
            case 404://主要是404的处理
                String errodMsg = "Page NO FOUND！";
                String JS = "javascript:document.body.innerHTML=\"" + errodMsg
                        + "\"";
                webView.loadUrl(JS);
                break;
        }
    }

    @Override
    public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
        super.onReceivedError(webView, webResourceRequest, webResourceError);
        LogUtil.e("TAG-onReceivedError  webResourceError " + webResourceError.getDescription());
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        //不接受无效证书
        if (handler != null) {
            // Cancelling stops the load for any certificate error; no path here proceeds.
            handler.cancel();
        }

    }

    //放大缩放
    @Override
    public void onScaleChanged(WebView view, float oldScale, float newScale) {
        super.onScaleChanged(view, oldScale, newScale);
        // 放大超过7倍时重设初始缩放比例
        if (newScale - oldScale > 7.0f) {
            view.setInitialScale((int) (oldScale / newScale * 100));
        }

    }

    @Override
    public void onReceivedHttpError(WebView webView, WebResourceRequest request, WebResourceResponse errorResponse) {
        super.onReceivedHttpError(webView, request, errorResponse);
        if (request.isForMainFrame() && errorResponse.getStatusCode() == 404) {
            String errodMsg = "Page NO FOUND！";
            webView.loadUrl("javascript:document.body.innerHTML=\"" + errodMsg + "\"");
        }
    }

    /**
     * Callbacks to the host: getUrl after each finished page, and shouldOverrideUrlLoading just
     * before an in-place timestamped load.
     */
    public interface GetUrlListener {
        void getUrl(String url);

        void shouldOverrideUrlLoading();

        void onReceivedError();
    }
}
