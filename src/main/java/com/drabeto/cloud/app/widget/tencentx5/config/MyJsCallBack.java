/*
 * Callbacks the host implements for page script, taking URLs, ids, action names or raw strings.
 * Every method returns void except setShearPlate, which returns an int.
 */
package com.drabeto.cloud.app.widget.tencentx5.config;

/**
 * javascript回调接口
 */

public interface MyJsCallBack {
    //跳转普通WebView页面
    void toHTMLs(String url);

    void toActivityHTMLs(String url);

    //跳转普通页面
    void GoToActivity(int id);

    //跳转普通页面
    void GoInToMyActivity(String url);

    void SyncCookie();

    void setNotReadMessage(int num);

    void appPayActivity(String data);

    int setShearPlate(String str);

    void ScanQRcode();

    void WindowsColor(String str);

    void toSchoolMapActivity(String title);

    void gotoUnlock(String da, String ck);

    void GoInToActivity(String action);

    void appPublicWebActivity(String data);

    void reloadWebView();

    void getWeatherForecast(String local, String Time, final String ScriptInterface);

    void DingWei();

    /**
     * Same signature as MyOnKeyDown.RegisterKeyDown.
     */
    void RegisterKeyDown(String Key);

    void activityFinish();

    /**
     * Same parameters as MyX5WebViewGetFile.callReturns: a mode and a MIME filter.
     */
    void callReturns(int mods, String fileType);
}
