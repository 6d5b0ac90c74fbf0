/* Stand-in for Aliyun one-tap number auth (com.mobile.auth.gatewayauth, vendor AAR): not served here; only the members this app calls. No carrier gateway here: every token request answers a failure. */
package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.mobile.auth.gatewayauth.model.TokenRet;

import java.util.ArrayList;
import java.util.List;

/** Keeps the app's settings; the environment check and every token request answer onTokenFailed. */
public class PhoneNumberAuthHelper {
    static final String CODE_UNAVAILABLE = "600011";

    private static PhoneNumberAuthHelper instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<AuthRegisterXmlConfig> xmlConfigs = new ArrayList<>();
    private TokenResultListener listener;
    private AuthUIControlClickListener uiClickListener;
    private AuthUIConfig uiConfig;
    private String sdkInfo;

    private PhoneNumberAuthHelper() {
    }

    /**
     * The context is ignored. Each call replaces the listener on the single shared instance, so
     * only the most recent listener gets the next failure.
     */
    public static synchronized PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (instance == null) {
            instance = new PhoneNumberAuthHelper();
        }
        instance.listener = listener;
        return instance;
    }

    public void setAuthListener(TokenResultListener listener) {
        this.listener = listener;
    }

    public void setAuthSDKInfo(String info) {
        sdkInfo = info;
    }

    public void setUIClickListener(AuthUIControlClickListener listener) {
        uiClickListener = listener;
    }

    public void addAuthRegisterXmlConfig(AuthRegisterXmlConfig config) {
        xmlConfigs.add(config);
    }

    public void removeAuthRegisterXmlConfig() {
        xmlConfigs.clear();
    }

    public void removeAuthRegisterViewConfig() {
    }

    public void setAuthUIConfig(AuthUIConfig config) {
        uiConfig = config;
    }

    /**
     * Unlike the SDK, this check and both token requests never answer onTokenSuccess; each one
     * ends in fail.
     */
    public void checkEnvAvailable(int type) {
        fail();
    }

    public void getLoginToken(Context context, int timeout) {
        fail();
    }

    public void getVerifyToken(int timeout) {
        fail();
    }

    /** The login page is never shown here. */
    public void quitLoginPage() {
    }

    public void hideLoginLoading() {
    }

    /**
     * The listener is read when the request is made and called later on the main thread. With no
     * listener set, the request is dropped and nothing is reported.
     */
    private void fail() {
        final TokenResultListener l = listener;
        if (l == null) {
            return;
        }
        TokenRet ret = new TokenRet();
        ret.setCode(CODE_UNAVAILABLE);
        ret.setMsg("本机号码一键登录不可用，请使用其他方式登录");
        final String json = new Gson().toJson(ret);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                l.onTokenFailed(json);
            }
        });
    }
}
