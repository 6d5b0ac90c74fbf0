/*
 * Hosts the main fragment and, on start, checks the server for a newer app build. If the server's
 * build is newer, it shows an update dialog whose confirm button installs, downloads or reports
 * progress. Download progress arrives as EventBus events that rewrite the dialog's button text.
 * The click handler then reads that same text to choose its action, so the two depend on the exact
 * strings. It also binds the push alias for a saved user and runs first-login SDK setup. A double
 * press of back exits the app.
 */
package com.drabeto.cloud.mvp.ui.main.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.allenliu.versionchecklib.utils.AppUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.IPresenter;
import com.tsy.sdk.myokhttp.MyOkHttp;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;
import com.drabeto.cloud.R;
import com.drabeto.cloud.app.BaseApp;
import com.drabeto.cloud.app.base.CloudBaseActivity;
import com.drabeto.cloud.app.constant.Constant;
import com.drabeto.cloud.app.dialog.UpApkDialog;
import com.drabeto.cloud.app.event.ApkDownLoadEvent;
import com.drabeto.cloud.app.utils.DownAPKService;
import com.drabeto.cloud.app.utils.GetApkDir;
import com.drabeto.cloud.app.utils.MMKVUtil;
import com.drabeto.cloud.app.utils.StringUtil;
import com.drabeto.cloud.mvp.GetBaseUrlUtil;
import com.drabeto.cloud.mvp.model.entity.AppUpInfoEntity;
import com.drabeto.cloud.mvp.model.entity.UserEntity;
import com.drabeto.cloud.mvp.ui.main.fragment.MainFragment;
import com.drabeto.cloud.okhttp.HttpUtils;
import com.drabeto.cloud.okhttp.JsonBean;

import java.io.File;
import java.util.ArrayList;

import me.yokeyword.fragmentation.SupportFragment;
import me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述：主页
 */
public class MainActivity extends CloudBaseActivity<IPresenter> {

    /**
     * Stored version code read in initData; 0 when nothing is stored, so any positive server code
     * counts as newer.
     */
    private int currentVersionCode;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_main;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Lets content draw under a transparent status bar on Lollipop and later.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            //注意了，这里使用了新的 API，为了兼容低版本，你可以这么做。。。
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
                getWindow().setStatusBarColor(Color.TRANSPARENT);
            }
        }

        // The check stops a second registration if initData runs again on the same instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // After the activity is recreated, the restored MainFragment is found here, and no
        // duplicate is loaded.
        if (findFragment(MainFragment.class) == null) {
            loadRootFragment(R.id.main_frame, new MainFragment());
        }

        // Must be read before getUpdateInfo, whose callback compares against it.
        currentVersionCode = MMKVUtil.getInstance().getValue(Constant.versionCode, 0).intValue();
        getUpdateInfo();

        //友盟绑定别名
        UserEntity userInfo = MMKVUtil.getInstance().getUserInfo(Constant.UserInfo);
        if (userInfo != null) {
            String userId = StringUtil.getString(userInfo.getUserId());
            // The user id becomes the push alias, so pushes can target this user; the callback
            // result is ignored.
            PushAgent.getInstance(this).setAlias(userId, Constant.AliasType, new UTrack.ICallBack() {
                @Override
                public void onMessage(boolean b, String s) {
                    //无需理会返回结果
                }
            });
        }
        //登陆or自动登陆后初始化SDK
        afterInitSdk();
    }

    /**
     * 初始化SDK
     */
    private void afterInitSdk() {
        //登陆or自动登陆后初始化SDK
        boolean hasOnceLogin = (boolean) MMKVUtil.getInstance().getValue(Constant.hasOnceLogin, false);
        // Runs the Umeng SDK setup only once per install: the flag is saved as true before init,
        // so later launches skip it.
        if (!hasOnceLogin) {
            MMKVUtil.getInstance().putValue(Constant.hasOnceLogin, true);
            BaseApp.getApplication().initUmengSDK();
        }
    }

    private File file;
    /**
     * Shared between the update check, the dialog's click handler and the download event handler;
     * null until an update is offered.
     */
    private UpApkDialog upApkDialog;

    /**
     * 获取最新版本
     */
    private void getUpdateInfo() {
        ArrayList<JsonBean> params = new ArrayList<>();
        showLoading();
        MyOkHttp myOkHttp = new MyOkHttp();
        // The platform query parameter is 1 or 3, chosen by GetBaseUrlUtil.isDdy.
        String httpUrl = GetBaseUrlUtil.isDdy(this) ? "app/version/newest?platform=1" : "app/version/newest?platform=3";
        HttpUtils.getBaseDataReturn(this, myOkHttp, httpUrl, params, new HttpUtils.HttpResult() {
            @Override
            public void onSuccess(int code, String response) {
                // Each exit path calls hideLoading to balance the showLoading above, including the
                // early returns and the fall-through after a JSONException.
                if (response == null) {
                    hideLoading();
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getInt("code") == 200) {
                        AppUpInfoEntity appUpInfoEntity = HttpUtils.fromJson(response, AppUpInfoEntity.class);
                        if (appUpInfoEntity == null || appUpInfoEntity.getData() == null) {
                            ToastUtils.showShort("加载数据失败！");
                            hideLoading();
                            return;
                        }
                        AppUpInfoEntity.DataDto data = appUpInfoEntity.getData();
                        // Local path for the APK of this version, used both to install it and to
                        // delete a stale copy.
                        file = new File(GetApkDir.initAPKDir(MainActivity.this, data.getNewVersion() + ""));
                        try {
                            // Example: stored code 5 and server code 6 shows the dialog; server
                            // code 5 instead deletes any APK already saved for that version.
                            if (data.getNewCode() > currentVersionCode) {
                                upApkDialog = new UpApkDialog(MainActivity.this, data, new UpApkDialog.ClickListener() {
                                    @Override
                                    public void click() {
                                        // The button text is the dialog's state. It is set to
                                        // "立即安装" by apkDownLoadEvent at 100%, "立即升级" presumably
                                        // starts the download, and a progress text falls to the
                                        // last branch.
                                        if ("立即安装".equals(upApkDialog.getTvQueDing().getText().toString())) {
                                            //安装
                                            AppUtils.installApk(MainActivity.this, file);
                                        } else if ("立即升级".equals(upApkDialog.getTvQueDing().getText().toString())) {
                                            //开始下载更新包
                                            Intent intent = new Intent(MainActivity.this, DownAPKService.class);
                                            intent.putExtra("apk_url", data.getApkUrl() + "");
                                            intent.putExtra("newVersion", data.getNewVersion() + "");
                                            startService(intent);
                                        } else {
                                            //更新包下载中...
                                            ToastUtils.showShort("更新包下载中...");
                                        }
                                    }
                                });
                                //data.getForceUpdate() == 1：强制更新，此时不能退出应用
                                if (data.getForceUpdate() == 1) {
                                    // A forced update makes the dialog impossible to dismiss, so
                                    // the user must upgrade to continue.
                                    upApkDialog.setCanceledOnTouchOutside(false);
                                    upApkDialog.setCancelable(false);
                                }
                                upApkDialog.show();
                            } else {
                                if (file != null && file.exists()) {
                                    file.delete();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();

                        }
                    } else {
                        // A non-200 code shows the server's msg text.
                        ToastUtils.showShort(jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                hideLoading();

            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtils.showShort(StringUtil.getString(msg));
                hideLoading();
            }
        });
    }

    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        return new DefaultHorizontalAnimator();
    }

    /**
     * 展开兄弟fragment
     *
     * @param brotherFragment 要启动的fragment
     */
    public void startBrotherFragment(SupportFragment brotherFragment) {
        // Pushes the fragment onto the activity's Fragmentation stack, above the root
        // MainFragment.
        start(brotherFragment);
    }

    /**
     * Starts at 0, so the first back press is always more than 2000 ms after it and only shows the
     * toast.
     */
    private Long exitTime = 0L;

    /**
     * 点击两次返回键会返回桌面
     */
    @Override
    public void onBackPressedSupport() {
        // Example: a press at t shows the toast, a press at t+1500 exits, and a press at t+2500
        // shows the toast again and restarts the window.
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            ToastUtils.showShort("再按一次退出程序");
            exitTime = System.currentTimeMillis();
        } else {
            BaseApp.getApplication().clearActivities();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Delivered on the main thread because it changes dialog text.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void apkDownLoadEvent(ApkDownLoadEvent event) {
        if (upApkDialog != null) {
            if (event != null) {
                if (!StringUtil.isEmpty(event.getJd())) {
                    // The progress string must match "100.00%" exactly to switch the button to
                    // install mode; any other text shows as download progress.
                    if ("100.00%".equals(event.getJd())) {
                        upApkDialog.getTvQueDing().setText("立即安装");
                    } else {
                        upApkDialog.getTvQueDing().setText("下载中 " + event.getJd() + "");
                    }
                }
            }
        }
    }


    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters so EventBus no longer holds the destroyed activity and stops sending it
        // progress events.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        dismissDialog(upApkDialog);
    }

}
