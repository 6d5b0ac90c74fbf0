/*
 * Bridges a web page and the native sealing flow. The object is registered as the "android"
 * JavaScript interface on either the platform WebView or the Tencent WebView. The page calls
 * methods with JSON parameters that include a function id. Replies are posted to the main thread
 * and run as window.jsBridge.callBacks[funcId](params). qysApi_bluetoothSeal stores token, host
 * and user id in QYSManager, then launches LorsaLiaActivity with the seal arguments. The context
 * and view are shared fields, set by registJSFunction, that every bridge call depends on.
 */
package com.lorsalia.sdk.ui;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.lorsalia.sdk.config.QYSManager;
import com.lorsalia.sdk.net.model.QYSJsParamsBean;
import com.lorsalia.sdk.util.QYSH5ParamsUtils;

import java.util.Locale;

public class QYSH5Seal_JSFunction {
    private View mWebview;
    private Context mContext;
    private static QYSH5Seal_JSFunction instance;
    protected QYSH5Seal_JSFunction() {}

    protected QYSH5Seal_JSFunction(Context context, View webview) {
        this.mWebview = webview;
        this.mContext = context;
    }

    /**
     * Updates the same fields as the constructor without registering anything with a WebView.
     */
    protected void injectData(Context context, View webview) {
        this.mWebview = webview;
        this.mContext = context;
    }

    public static QYSH5Seal_JSFunction getInstance() {
        if (instance == null) {
            instance = new QYSH5Seal_JSFunction();
        }
        return instance;
    }

    public void registJSFunction(Context context, View webview) {
        this.mWebview = webview;
        this.mContext = context;
        // A view of any other type is only logged, and replies to it are later dropped, since
        // commonJSFuncCallback checks the same two types.
        if (webview instanceof WebView) {
            ((WebView) webview).addJavascriptInterface(instance, "android");
        } else if (webview instanceof com.tencent.smtt.sdk.WebView) {
            ((com.tencent.smtt.sdk.WebView) webview).addJavascriptInterface(instance, "android");
        } else {
            Log.e(QYSH5Seal_JSFunction.class.getSimpleName(), "Error Params view");
        }
    }

    public void unRegistJSFunction() {
        // The handler is static, so this clears pending replies posted by every instance.
        handler.removeCallbacksAndMessages(null);
    }

    @JavascriptInterface
    public void qysApi_bluetoothSealAvailable(String params) {

        Log.e("JC", params);

        QYSJsParamsBean qysJsParamsBean = traslateJsParams(params);
        // Reported to the page as "1" or "0".
        boolean available = isBluetoothAvailable();

        String resultParams = QYSH5ParamsUtils.getInstance()
                .addParams("available", available ? "1" : "0")
                .build();
        commonJSFuncCallback(qysJsParamsBean.getFuncId(), resultParams);
    }

    @JavascriptInterface
    public void qysApi_bluetoothSeal(String params) {

        Log.e("JC", params);

        QYSJsParamsBean qysJsParamsBean = traslateJsParams(params);
        // The page gets an empty reply before the arguments are checked, so it is answered even
        // when nothing is launched.
        String resultParams = QYSH5ParamsUtils.getInstance().build();
        commonJSFuncCallback(qysJsParamsBean.getFuncId(), resultParams);

        if (qysJsParamsBean.getArgs() == null) {
            return;
        }

        String token = qysJsParamsBean.getArgs().getToken();
        String host = qysJsParamsBean.getArgs().getAddress();

        // An empty token or host leaves the earlier value in place, but the user id is set every
        // time, even when it is null.
        if (!TextUtils.isEmpty(token)) {
            QYSManager.injectHeader(token);
        }
        if (!TextUtils.isEmpty(host)) {
            QYSManager.injectHost(mContext, host);
        }
        QYSManager.setUniqueId(qysJsParamsBean.getArgs().getUserId());

        qysStartSealUsing(qysJsParamsBean);
    }

    public void qysStartSealUsing(QYSJsParamsBean qysJsParamsBean) {
        // mContext stays null until registJSFunction, injectData or the two-argument constructor
        // sets it.
        if (mContext == null) {
            Log.e("QYS", "qysStartSealUsing mContext == null");
            return;
        }
        Intent intent = new Intent(mContext, LorsaLiaActivity.class);
        intent.putExtra("sealId", qysJsParamsBean.getArgs().getSealId());
        intent.putExtra("businessId", qysJsParamsBean.getArgs().getBusinessId());
        intent.putExtra("deviceNo", qysJsParamsBean.getArgs().getDeviceNo());
        intent.putExtra("account", qysJsParamsBean.getArgs().getAccount());
        try {
            // The delay arrives in seconds and is passed on in milliseconds; for example, "1.5"
            // gives 1500. Values that are zero, negative or unparsable are dropped without error.
            String snapDelay = qysJsParamsBean.getArgs().getSnapDelay();
            if (!TextUtils.isEmpty(snapDelay)) {
                double delay = Double.parseDouble(snapDelay);
                if (delay > 0) {
                    intent.putExtra("shutter_delay", (long) (delay * 1000.0));
                }
            }
        } catch (Exception e) {
        }

        // A context that is not an Activity needs FLAG_ACTIVITY_NEW_TASK to start an activity and
        // cannot get a result back. An Activity starts it with request code 9527.
        if (!(mContext instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        } else {
            ((Activity) mContext).startActivityForResult(intent, 9527);
        }
    }


    private QYSJsParamsBean traslateJsParams(String params) {
        return QYSGsonUtils.fromJson(params, QYSJsParamsBean.class);
    }

    private static Handler handler = new Handler(Looper.getMainLooper());

    private void commonJSFuncCallback(final String commonFuncId, final String jsCallbackParams) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // The function id is placed inside a quoted string, while the result text is
                // inserted as the call's argument unchanged.
                String jscriptMethod = "javascript:window.jsBridge.callBacks[\"%s\"](%s)";
                String funcId = escapeJsString(commonFuncId);
                if (mWebview instanceof WebView) {
                    ((WebView) mWebview).loadUrl(String.format(jscriptMethod, funcId, jsCallbackParams));
                } else if (mWebview instanceof com.tencent.smtt.sdk.WebView) {
                    ((com.tencent.smtt.sdk.WebView) mWebview).loadUrl(String.format(jscriptMethod, funcId, jsCallbackParams));
                }
            }
        });
    }

    private static String escapeJsString(String value) {
        String text = String.valueOf(value);
        StringBuilder sb = new StringBuilder(text.length());
        for (char c : text.toCharArray()) {
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9') || c == '_' || c == '-') {
                sb.append(c);
            } else {
                sb.append(String.format(Locale.ROOT, "\\u%04x", (int) c));
            }
        }
        return sb.toString();
    }

    /**
     * 判断是否支持蓝牙
     */
    public boolean isBluetoothAvailable() {
        // Requires BLE hardware and an adapter, which is only fetched on API 18 and above; an
        // adapter that is switched off still counts as available.
        if (!mContext.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            return false;
        }

        final BluetoothManager bluetoothManager = (BluetoothManager) mContext.getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothAdapter bluetoothAdapter = null;
        if (android.os.Build.VERSION.SDK_INT >= 18) {
            bluetoothAdapter = bluetoothManager.getAdapter();
        }

        if (bluetoothAdapter == null) {
            return false;
        }
        return true;
    }

}
