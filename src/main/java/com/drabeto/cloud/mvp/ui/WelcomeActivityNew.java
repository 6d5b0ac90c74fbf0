/*
 * Splash screen built on BaseActivity with no presenter. The window extends into the display
 * cutout on the short edges. The start-up ad is requested on the first window focus gain, not
 * during data setup. When an ad comes back, it is cached through MMKVUtil and passed on to
 * AdStartActivity with an isFirst flag. Every other outcome goes through go(), which waits 300 ms
 * and then opens MainActivity or LoginActivityNew depending on the stored login flag. onDestroy
 * cancels a pending timer.
 */
package com.drabeto.cloud.mvp.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import com.blankj.utilcode.util.ToastUtils;
import com.tsy.sdk.myokhttp.MyOkHttp;
import com.drabeto.cloud.R;
import com.drabeto.cloud.app.base.BaseActivity;
import com.drabeto.cloud.app.constant.Constant;
import com.drabeto.cloud.app.utils.MMKVUtil;
import com.drabeto.cloud.mvp.AdStartActivity;
import com.drabeto.cloud.mvp.model.entity.GetAdStartEntity;
import com.drabeto.cloud.mvp.ui.login.LoginActivityNew;
import com.drabeto.cloud.mvp.ui.main.activity.MainActivity;
import com.drabeto.cloud.okhttp.HttpUtils;
import com.drabeto.cloud.okhttp.JsonBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

public class WelcomeActivityNew extends BaseActivity {

    private Timer mTimer;
    /**
     * Set to true before the first request and never reset, so the ad is requested at most once
     * per instance.
     */
    private boolean mAdRequested;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_welcome;
    }

    @Override
    protected void initUI() {
        // The attributes must be written back with setAttributes for the cutout mode to take
        // effect.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        getWindow().setAttributes(lp);
    }

    /**
     * Left empty because the request waits for window focus.
     */
    @Override
    protected void initData() {

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Focus can be gained more than once, for example after returning from another window.
        // Only the first gain sends the ad request.
        if (hasFocus && !mAdRequested) {
            mAdRequested = true;
            getAdStart();
        }
    }
    /**
     * Follows the same branches as the other splash screen. A code of 200 with data opens the ad
     * screen. A non-200 code shows "msg" as a toast and calls go(). Null, unparsable or failed
     * replies also call go().
     */
    public void getAdStart() {
        List<JsonBean> jsonBeans = new ArrayList<>();
        HttpUtils.getBaseDataReturn(this,
                new MyOkHttp(),
                "app/cms/ad/start?ad=3",
                jsonBeans,
                new HttpUtils.HttpResult() {
                    @Override
                    public void onSuccess(int code, String result) {
                        if (null == result) {
                            go();
                            return;
                        }
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            if (200 == jsonObject.getInt("code")) {
                                GetAdStartEntity getAdStartEntity = HttpUtils.fromJson(result, GetAdStartEntity.class);

                                if (null != getAdStartEntity) {
                                   if(null == getAdStartEntity.getData()){
                                       go();
                                   }else {
                                       GetAdStartEntity.DataDTO dataDTO = getAdStartEntity.getData();
                                       Bundle bundle = new Bundle();
                                       bundle.putParcelable("dataDTO", dataDTO);
                                       // isFirst is always true from this path; it goes into the
                                       // same bundle as the ad data.
                                       bundle.putBoolean("isFirst", true);
                                       // The ad data is stored locally before the ad screen
                                       // starts.
                                       MMKVUtil.getInstance().putAdStartEntity(dataDTO);

                                       startActivity(new Intent(WelcomeActivityNew.this, AdStartActivity.class).putExtras(bundle));
                                       finish();
                                   }

                                } else {
                                    go();
                                }

                            } else {
                                ToastUtils.showShort(jsonObject.getString("msg"));
                                go();
                            }


                        } catch (JSONException e) {
                            e.printStackTrace();
                            go();
                        }
                    }

                    @Override
                    public void onFailure(int code, String error_msg) {
                        go();

                    }
                });

    }

    /**
     * After 300 ms it resets both shared positions to Constant.ONE. It then opens MainActivity if
     * IsLogin is true (false when absent) or LoginActivityNew if not, and closes this screen with
     * a fade.
     */
    private void go() {
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                Constant.CONSULT_POSITION = Constant.ONE;
                Constant.SHOW_POSITION = Constant.ONE;

                //判断是否有登录
                boolean isLogin = MMKVUtil.getInstance().getValue(Constant.IsLogin, false);
                if (isLogin) {
                    //有登陆，进入首页
                    startActivity(new Intent(WelcomeActivityNew.this, MainActivity.class));

                } else {
                    //没登陆，引导到登录页
                    startActivity(new Intent(WelcomeActivityNew.this, LoginActivityNew.class));
                }

                finish();
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            }
        };
        mTimer = new Timer();
        //调用schedule()方法实现任务调度
        mTimer.schedule(timerTask, 300);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels a hand-off still waiting inside its delay, so it cannot open a screen after
        // destruction.
        if (mTimer != null) {
            mTimer.cancel();// 退出计时器
            mTimer = null;
        }
    }
}
