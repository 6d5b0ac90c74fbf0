package com.drabeto.cloud.app.base;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.mvp.IPresenter;
import com.tsy.sdk.myokhttp.MyOkHttp;
import com.drabeto.cloud.app.BaseApp;
import com.drabeto.cloud.app.constant.Constant;
import com.drabeto.cloud.app.utils.MMKVUtil;
import com.drabeto.cloud.app.utils.StringUtil;
import com.drabeto.cloud.okhttp.HttpUtils;

import java.util.ArrayList;

import org.json.JSONException;

import org.json.JSONObject;

/**
 * Activity without injection: sets the layout of getLayoutId, then calls initUI and initData.
 * Subclasses bind their views themselves.
 */
public abstract class BaseActivity<P extends IPresenter> extends CloudBaseActivity1 {
    protected P mPresenter;

    protected abstract int getLayoutId();

    protected abstract void initUI();

    protected abstract void initData();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        initUI();
        initData();
    }

    /**
     * Opens the home after login: the H5 home page the server gives (with the token) in the web
     * screen, or the native home when it gives none; the other screens close. result (may be
     * null) hears how the request ended.
     */
    public void gotoH5HomePage(HttpUtils.HttpResult result) {
        showLoading();
        HttpUtils.getBaseDataReturn(this, new MyOkHttp(), "app/home/login/success/toH5", new ArrayList<>(), new HttpUtils.HttpResult() {
            @Override
            public void onSuccess(int code, String body) {
                hideLoading();
                if (TextUtils.isEmpty(body)) {
                    if (result != null) result.onFailure(code, "");
                    return;
                }
                String url = "";
                try {
                    JSONObject jsonObject = new JSONObject(body);
                    if (jsonObject.getInt("code") != 200) {
                        ToastUtils.showShort(jsonObject.optString("msg"));
                        if (result != null) result.onFailure(code, jsonObject.optString("msg"));
                        return;
                    }
                    url = jsonObject.optString("data");
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (result != null) result.onFailure(code, e.getMessage());
                    return;
                }
                // By name, so that the base of all screens builds without the homes.
                Intent intent = new Intent();
                if (url.startsWith("http")) {
                    String token = MMKVUtil.getInstance().getValue(Constant.Token, "");
                    intent.setClassName(BaseActivity.this, "com.drabeto.cloud.mvp.ui.web.VertexCloundWebActivity");
                    intent.putExtra("webUrl", url + (url.contains("?") ? "&" : "?") + "token=" + token);
                    intent.putExtra("webTitle", "首页");
                    intent.putExtra("isWork", false);
                } else {
                    intent.setClassName(BaseActivity.this, "com.drabeto.cloud.mvp.ui.main.activity.MainActivity");
                }
                BaseApp.getApplication().clearActivities();
                startActivity(intent);
                if (result != null) result.onSuccess(code, body);
            }

            @Override
            public void onFailure(int code, String msg) {
                hideLoading();
                ToastUtils.showShort(StringUtil.getString(msg));
                if (result != null) result.onFailure(code, msg);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) mPresenter.onDestroy();
    }
}
