/*
 * Subclasses the com.tencent.smtt.sdk WebView only to change pauseTimers. The constructors just
 * pass through, and the override logs instead of calling super, so pausing timers through this
 * view never reaches the base WebView.
 */
package com.drabeto.cloud.app.view;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.WebView;
import com.drabeto.cloud.app.utils.LogUtil;

public class KqdkWebView extends WebView {
    public KqdkWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public KqdkWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KqdkWebView(Context context) {
        super(context);
    }

    @Override
    public void pauseTimers() {
        //不调用父类的即可
        LogUtil.e("TAG-pauseTimers");

    }
}
