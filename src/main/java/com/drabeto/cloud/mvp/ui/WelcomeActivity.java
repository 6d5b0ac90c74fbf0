/*
 * Shows the splash layout, asks the server for a start-up ad and then opens either the ad screen
 * or the next screen. initData starts getAdStart. A parse error, a network failure or a reply with
 * no ad data falls back to go(), which waits 300 ms and then picks MainActivity or
 * LoginActivityNew from the stored login flag. mTimer keeps that pending task so onDestroy can
 * cancel it. checkLoginSuccess and checkLoginFailed are the presenter's view callbacks; they store
 * the login flag and then open the main or login screen.
 */
package com.drabeto.cloud.mvp.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.di.component.AppComponent;
import com.tsy.sdk.myokhttp.MyOkHttp;
import com.drabeto.cloud.R;
import com.drabeto.cloud.app.base.CloudBaseActivity;
import com.drabeto.cloud.app.constant.Constant;
import com.drabeto.cloud.app.utils.MMKVUtil;
import com.drabeto.cloud.di.component.DaggerwelcomeComponent;
import com.drabeto.cloud.mvp.AdStartActivity;
import com.drabeto.cloud.mvp.contract.welcomeContract;
import com.drabeto.cloud.mvp.model.entity.CloudApiResult;
import com.drabeto.cloud.mvp.model.entity.GetAdStartEntity;
import com.drabeto.cloud.mvp.presenter.welcomePresenter;
import com.drabeto.cloud.mvp.ui.login.LoginActivity;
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

public class WelcomeActivity extends CloudBaseActivity<welcomePresenter> implements welcomeContract.View {

    /**
     * Set by go() and cleared in onDestroy, so a hand-off that is still waiting can be cancelled.
     */
    private Timer mTimer;
    private ImageView ivImg;

    /**
     * Builds the component with this activity as the view and injects it, which fills the
     * presenter field inherited from CloudBaseActivity.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerwelcomeComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_welcome;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The ad request is sent as soon as the base class runs data setup.
        getAdStart();
    }


    /**
     * Sends the request with no extra parameters (the jsonBeans list is empty). Example:
     * {"code":200,"data":{…}} opens AdStartActivity. {"code":500,"msg":"m"} shows the toast "m"
     * and then calls go(). A null body, a body with no "code" key (getInt throws JSONException) or
     * a failed request also end in go().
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
                                // The body is parsed a second time into the typed entity. A null
                                // entity and a null data field both mean there is no ad.
                                GetAdStartEntity getAdStartEntity = HttpUtils.fromJson(result, GetAdStartEntity.class);

                                if (null != getAdStartEntity) {
                                   if(null == getAdStartEntity.getData()){
                                       go();
                                   }else {
                                       GetAdStartEntity.DataDTO dataDTO = getAdStartEntity.getData();
                                       Bundle bundle = new Bundle();
                                       // The ad data goes to the ad screen as a Parcelable extra
                                       // under the key "dataDTO".
                                       bundle.putParcelable("dataDTO", dataDTO);

                                       startActivity(new Intent(WelcomeActivity.this, AdStartActivity.class).putExtras(bundle));
                                       // Finishing here keeps the splash screen out of the back
                                       // stack.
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
     * Waits 300 ms, resets the shared CONSULT_POSITION and SHOW_POSITION to Constant.ONE, then
     * reads IsLogin (false when it was never stored). If the flag is true it opens MainActivity,
     * otherwise LoginActivityNew. Each call makes a new Timer and replaces mTimer.
     */
    private void go(){
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                Constant.CONSULT_POSITION = Constant.ONE;
                Constant.SHOW_POSITION = Constant.ONE;

                //判断是否有登录
                boolean isLogin = MMKVUtil.getInstance().getValue(Constant.IsLogin, false);
                if (isLogin) {
                    //有登陆，进入首页
                    startActivity(new Intent(WelcomeActivity.this, MainActivity.class));

                } else {
                    //没登陆，引导到登录页
                    startActivity(new Intent(WelcomeActivity.this, LoginActivityNew.class));
                }

                finish();
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            }
        };
        mTimer = new Timer();
        //调用schedule()方法实现任务调度
        mTimer.schedule(timerTask, 300);
    }

    /**
     * Stores the flag first, so that go() on a later start reads the new value.
     */
    private void goToLoginActivity(boolean isLogin) {
        MMKVUtil.getInstance().putValue(Constant.IsLogin, isLogin);
        launchActivity(new Intent(this, LoginActivity.class));
        finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    private void goToMainActivity(boolean isLogin) {
        MMKVUtil.getInstance().putValue(Constant.IsLogin, isLogin);
        launchActivity(new Intent(this, MainActivity.class));
        finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    public void checkLoginSuccess(CloudApiResult data) {
        // Only code 200 opens the main screen with the flag set to true. Any other code stores
        // false and opens the login screen.
        if (data.getCode() == 200) {
            goToMainActivity(true);
        } else {
            goToLoginActivity(false);
        }
    }

    @Override
    public void checkLoginFailed() {
        goToLoginActivity(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers the case where go() never ran. Cancelling stops a task still
        // inside its 300 ms delay, so it cannot open a screen after this activity is destroyed.
        if (mTimer != null) {
            mTimer.cancel();// 退出计时器
            mTimer = null;
        }
    }
}
