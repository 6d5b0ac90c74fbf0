/*
 * Holds the MyJsCallBack passed to its constructor in a private field and declares no methods of
 * its own.
 */
package com.drabeto.cloud.app.widget.tencentx5.config;

import android.content.Context;

public class MyJavascriptInterface {

    private Context context;
    private MyJsCallBack myJsCallBack;

    public MyJavascriptInterface(MyJsCallBack myJsCallBack) {
        super();
        this.myJsCallBack = myJsCallBack;
    }
}
