/*
 * Lets page script choose hardware keys to intercept. RegisterKeyDown stores a list of key codes,
 * and MyOnKey consumes any press of a listed code and calls the page's AndroidOnKey function with
 * that code. If the page answers with a plain number, that key code is injected through the
 * shell's input keyevent command and remembered in myKeyDown, so the next matching press skips
 * interception once. Nothing is intercepted until RegisterKeyDown has stored a list.
 */
package com.drabeto.cloud.app.widget.tencentx5.config;

import android.app.Activity;
import android.view.KeyEvent;

import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebView;
import com.drabeto.cloud.app.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Android 键盘拦截
 */

public class MyOnKeyDown {

    /**
     * Null until the first registration that yields tokens. Each registration replaces the list
     * rather than adding to it.
     */
    private List<Integer> KeyIdList = null;
    private WebView webView;
    private Activity activity;

    //下一次需放行、不拦截的按键
    private Integer myKeyDown = null;

    public MyOnKeyDown(WebView webView, Activity activity) {
        super();
        this.webView = webView;
        this.activity = activity;
    }

    public void RegisterKeyDown(String keyCodes) {

        // Null or empty input returns before the list is touched, so any earlier registration
        // stays in force.
        if (keyCodes == null || keyCodes.equals("")) {
            return;
        }

        // Only all-digit tokens are kept. For example, "4,24,abc, 25" keeps 4 and 24, because
        // "abc" and " 25" fail the pattern. A string of only commas splits to nothing and returns
        // early.
        String[] Keys = keyCodes.split("\\,");

        if (Keys.length <= 0) {
            return;
        }

        KeyIdList = new ArrayList<Integer>();

        for (int i = 0; i < Keys.length; i++) {
            LogUtil.e("WebView按钮", "注册按钮" + Keys[i] + " " + Keys[i].matches("^\\d+$"));
            if (Keys[i].matches("^\\d+$")) {
                // An all-digit token too large for an int makes Integer.valueOf throw, which
                // leaves the new list partly filled.
                KeyIdList.add(Integer.valueOf(Keys[i]));
            }
        }

        LogUtil.e("WebView按钮", "注册完毕" + KeyIdList.toString());
    }

    public boolean MyOnKey(final int keyCode, KeyEvent event) {

        //判断是否为需放行的按键
        if (myKeyDown != null && keyCode == myKeyDown) {
            LogUtil.e("WebView按钮", "放弃拦截" + keyCode);
            myKeyDown = null;
        } else {

            LogUtil.e("WebView按钮", "用户点击" + keyCode);

            if (KeyIdList != null && webView != null && activity != null) {

                for (int i = 0; i < KeyIdList.size(); i++) {
                    // Comparing an Integer with an int unboxes it, so this compares values, not
                    // references.
                    if (KeyIdList.get(i) == keyCode) {
                        try {
                            webView.evaluateJavascript("javascript:AndroidOnKey(" + keyCode + ")", new ValueCallback<String>() {
                                @Override
                                public void onReceiveValue(final String value) {

                                    LogUtil.e("WebView按钮", "开启回调" + value);

                                    if (value.matches("^\\d+$")) {

                                        if (activity == null) {
                                            return;
                                        }


                                        try {
                                            // Set before the injection, so the next press of that
                                            // code takes the pass-through branch instead of going
                                            // to the page again.
                                            myKeyDown = Integer.valueOf(value);

                                            String keyCommand = "input keyevent " + Integer.valueOf(value);
                                            Runtime runtime = Runtime.getRuntime();
                                            runtime.exec(keyCommand);

                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                    }

                                    return;
                                }
                            });

                        } catch (Exception e) {
                            LogUtil.e("WebView按键出错", e.toString());
                        }
                        // Returned right after the script is posted, so the key is consumed
                        // whatever the page later answers.
                        return true;
                    }
                }
            }

        }
        return false;
    }

}
