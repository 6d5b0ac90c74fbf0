/*
 * Drives the account settings screen: it shows the app version and the WeChat authorization state,
 * and handles logout, account cancellation, password change, the two agreement pages and update
 * checks. Taps arrive at onViewClicked, which either opens another activity or starts a flow.
 * Logout goes through the presenter, which answers on loginOutSuccess. Cancellation and the update
 * check call the server directly through HttpUtils. An update check opens an UpApkDialog, and
 * apkDownLoadEvent rewrites that dialog's confirm label as download progress arrives. The click
 * handler later reads that same label to pick its action, so the label text is the state the two
 * share.
 */
package com.drabeto.cloud.mvp.ui.mine.setting;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.CustomDialog;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tsy.sdk.myokhttp.MyOkHttp;
import com.drabeto.cloud.R;
import com.drabeto.cloud.app.BaseApp;
import com.drabeto.cloud.app.base.CloudBaseActivity;
import com.drabeto.cloud.app.constant.Constant;
import com.drabeto.cloud.app.dialog.UpApkDialog;
import com.drabeto.cloud.app.event.ApkDownLoadEvent;
import com.drabeto.cloud.app.utils.AppShortCutUtil;
import com.drabeto.cloud.app.utils.DownAPKService;
import com.drabeto.cloud.app.utils.GetApkDir;
import com.drabeto.cloud.app.utils.MMKVUtil;
import com.drabeto.cloud.app.utils.PracticalUtil;
import com.drabeto.cloud.app.utils.StringUtil;
import com.drabeto.cloud.di.component.DaggerSettingComponent;
import com.drabeto.cloud.mvp.contract.SettingContract;
import com.drabeto.cloud.mvp.model.entity.AppUpInfoEntity;
import com.drabeto.cloud.mvp.model.entity.UserEntity;
import com.drabeto.cloud.mvp.model.entity.WXEntity;
import com.drabeto.cloud.mvp.presenter.SettingPresenter;
import com.drabeto.cloud.mvp.ui.login.ForgetPwdActivity;
import com.drabeto.cloud.mvp.ui.login.LoginActivityNew;
import com.drabeto.cloud.mvp.ui.web.VertexCloundWebActivity;
import com.drabeto.cloud.okhttp.HttpUtils;
import com.drabeto.cloud.okhttp.JsonBean;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class SettingActivity extends CloudBaseActivity<SettingPresenter> implements SettingContract.View {
    @BindView(R.id.top_iv_left_img)
    ImageView topIvLeftImg;
    @BindView(R.id.top_tv_center_text)
    TextView topTvCenterText;
    @BindView(R.id.top_tv_right)
    TextView topTvRight;
    @BindView(R.id.public_top_ll)
    LinearLayout publicTopLl;
    @BindView(R.id.setting_tv_version)
    TextView settingTvVersion;
    @BindView(R.id.tv_we_chat_authorization)
    TextView tvWeChatAuthorization;
    @BindView(R.id.setting_ll_pwd)
    LinearLayout settingLlPwd;
    @BindView(R.id.setting_ll_weixin)
    LinearLayout settingLlWeixin;
    @BindView(R.id.release_sd_ll)
    LinearLayout releaseSdLl;
    @BindView(R.id.setting_tv_login_out)
    TextView settingTvLoginOut;

    private IWXAPI iwxapi;
    /**
     * Cached user record read from MMKV in initData; bandingWxSuccess flips its WeChat flag and
     * writes it back under the same key.
     */
    private UserEntity userEntity;
    /**
     * Created only after an update check finds a newer build and storage permission is granted;
     * apkDownLoadEvent ignores events while it is null.
     */
    private UpApkDialog upApkDialog;
    /**
     * Install target path, built from the server's newVersion string; the same string is passed to
     * DownAPKService, and the install branch of the dialog click hands this file to the installer.
     */
    private File file;
    /**
     * Stays 0 if the package lookup in initData fails, so any positive newCode from the server
     * then counts as newer.
     */
    private int currentVersionCode;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the Dagger component from the app component with this activity as the contract
        // View, then injects this activity.
        DaggerSettingComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_setting;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        topTvCenterText.setText("设置");
        // May be null if nothing is stored under Constant.UserInfo, in which case the label falls
        // through to the unauthorized text.
        userEntity = MMKVUtil.getInstance().getUserInfo(Constant.UserInfo);
        if (userEntity != null && userEntity.isWxAuthFlag()) {
            tvWeChatAuthorization.setText("已授权");
        } else {
            tvWeChatAuthorization.setText("未授权");
        }

        // The displayed name comes from AppUtils, while the update comparison below uses the
        // integer versionCode.
        String version = AppUtils.getAppVersionName();
        settingTvVersion.setText("V" + version);

        try {
            PackageManager manager = this.getPackageManager();
             PackageInfo info = manager.getPackageInfo(this.getPackageName(), 0);
             // versionCode is the integer compared against the server's newCode in getUpdateInfo,
             // for example local 11 against remote 12 offers an update.
             currentVersionCode = info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

    }

    /**
     * One handler for every tap bound in the view binding; ids with no case, such as
     * tv_we_chat_authorization, reach the empty default.
     */
    @OnClick({R.id.top_iv_left_img, R.id.setting_tv_version, R.id.setting_ll_pwd, R.id.setting_tv_login_out
            , R.id.tv_we_chat_authorization, R.id.LLYhxy, R.id.LLYszc, R.id.tvZx})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_iv_left_img:
                finish();
                break;
            case R.id.setting_tv_version:
                getUpdateInfo();
                break;
            case R.id.setting_ll_pwd:
                // The password screen opens only when PracticalUtil.isFastClick() returns true;
                // the "Modify" type extra tells ForgetPwdActivity which mode to use.
                if (PracticalUtil.isFastClick()) {
                    Intent intent = new Intent(this, ForgetPwdActivity.class);
                    intent.putExtra("type", "Modify");
                    startActivity(intent);
                }
                break;

            case R.id.setting_tv_login_out:
                if (PracticalUtil.isFastClick()) {
                    // Confirmation dialog: cancel only dismisses it, while confirm shows the
                    // loading dialog and asks the presenter to log out, which leads to
                    // loginOutSuccess.
                    CustomDialog.build(this, R.layout.dialog_hint, new CustomDialog.OnBindView() {
                        @Override
                        public void onBind(final CustomDialog dialog, View v) {
                            TextView mTvText = (TextView) v.findViewById(R.id.dialog_hint_text);
                            TextView mTvTextCancle = (TextView) v.findViewById(R.id.dialog_hint_cancle);
                            TextView mTvsure = (TextView) v.findViewById(R.id.dialog_hint_sure);
                            mTvText.setText("确定退出登录吗");
                            mTvTextCancle.setOnClickListener(view -> {
                                dialog.doDismiss();
                            });
                            mTvsure.setOnClickListener(view -> {
                                dialog.doDismiss();
                                LoadingDialog().show();
                                mPresenter.loginOut();
                            });
                        }
                    }).setAlign(BaseDialog.ALIGN.DEFAULT).setCancelable(true).show();
                }
                break;

            case R.id.tvZx:
                if (PracticalUtil.isFastClick()) {
                    // Same confirmation layout as logout, but confirm runs userLogout against the
                    // server instead of going through the presenter.
                    CustomDialog.build(this, R.layout.dialog_hint, new CustomDialog.OnBindView() {
                        @Override
                        public void onBind(final CustomDialog dialog, View v) {
                            TextView mTvText = (TextView) v.findViewById(R.id.dialog_hint_text);
                            TextView mTvTextCancle = (TextView) v.findViewById(R.id.dialog_hint_cancle);
                            TextView mTvsure = (TextView) v.findViewById(R.id.dialog_hint_sure);
                            mTvText.setText("是否注销该用户");
                            mTvTextCancle.setOnClickListener(view -> {
                                dialog.doDismiss();
                            });
                            mTvsure.setOnClickListener(view -> {
                                dialog.doDismiss();
                                userLogout();
                            });
                        }
                    }).setAlign(BaseDialog.ALIGN.DEFAULT).setCancelable(true).show();
                }
                break;

            case R.id.LLYhxy:
                // The agreement and privacy entries open the same web activity with a title, a URL
                // constant and isWork set to false; they are not gated by isFastClick.
                Intent intent = new Intent(this, VertexCloundWebActivity.class);
                intent.putExtra("webTitle", "用户协议");
                intent.putExtra("webUrl", Constant.Yhxy);
                intent.putExtra("isWork", false);
                startActivity(intent);
                break;

            case R.id.LLYszc:
                Intent intentYszc = new Intent(this, VertexCloundWebActivity.class);
                intentYszc.putExtra("webTitle", "隐私政策");
                intentYszc.putExtra("webUrl", Constant.Yszc);
                intentYszc.putExtra("isWork", false);
                startActivity(intentYszc);
                break;


            default:

                break;
        }
    }

    /**
     * Posts to app/user/logout with an empty parameter list. A JSON code of 200 clears the session
     * through cleanInfo; any other code shows the server's msg text.
     */
    private void userLogout() {
        List<JsonBean> jsonBeans = new ArrayList<>();
        showLoading();
        HttpUtils.getBaseDataReturn(SettingActivity.this, new MyOkHttp(), "app/user/logout", jsonBeans, new HttpUtils.HttpResult() {
            @Override
            public void onSuccess(int statusCode, String response) {
                hideLoading();
                // A null body returns silently after the spinner is hidden, and a JSONException is
                // only printed.
                if (null == response) {
                    return;
                }
                try {
                    JSONObject object = new JSONObject(response);
                    if (object.getInt("code") == 200) {
                        cleanInfo("注销成功");
                    } else {
                        ToastUtils.showShort(object.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                ToastUtils.showShort(StringUtil.getString(error_msg));
                hideLoading();
            }
        });
    }

    /**
     * Fetches the newest release for platform=1. When its newCode is above currentVersionCode, it
     * requests storage permission and then shows the update dialog; otherwise it shows the
     * up-to-date toast.
     */
    private void getUpdateInfo() {
        List<JsonBean> jsonBeans = new ArrayList<>();
        showLoading();
        HttpUtils.getBaseDataReturn(this, new MyOkHttp(), "app/version/newest?platform=1", jsonBeans, new HttpUtils.HttpResult() {
            @Override
            public void onSuccess(int statusCode, String response) {
                // Every early exit hides the spinner itself, because the hideLoading at the end of
                // onSuccess is not reached after a return.
                if (null == response) {
                    hideLoading();
                    return;
                }
                try {
                    JSONObject object = new JSONObject(response);
                    if (object.getInt("code") == 200) {
                        // The body is parsed twice: once as a JSONObject to check code, then into
                        // AppUpInfoEntity for the typed data.
                        AppUpInfoEntity appUpInfoEntity = HttpUtils.fromJson(response, AppUpInfoEntity.class);
                        if (appUpInfoEntity == null || appUpInfoEntity.getData() == null) {
                            ToastUtils.showShort("加载数据失败！");
                            hideLoading();
                            return;
                        }
                        AppUpInfoEntity.DataDto dataDto = appUpInfoEntity.getData();
                        // The path is computed before the version comparison, so it is set even
                        // when no update is offered.
                        file = new File(GetApkDir.initAPKDir(SettingActivity.this, "" + dataDto.getNewVersion()));
                        if (dataDto.getNewCode() > currentVersionCode) {
                            // Storage read and write permission is requested before the dialog is
                            // shown. If it is denied, the app-details settings page opens instead.
                            AndPermission.with(SettingActivity.this)
                                    .runtime()
                                    .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE
                                            , Manifest.permission.READ_EXTERNAL_STORAGE)
                                    .onGranted(new Action() {
                                        @Override
                                        public void onAction(Object data) {
                                            upApkDialog = new UpApkDialog(SettingActivity.this, dataDto, new UpApkDialog.ClickListener() {
                                                @Override
                                                public void click() {
                                                    // The action is chosen by the confirm label that
                                                    // apkDownLoadEvent maintains. The label set at
                                                    // 100.00% installs the file. The initial upgrade
                                                    // label starts DownAPKService with the APK URL and
                                                    // version. Any other label, such as a progress
                                                    // label, only shows a toast.
                                                    if ("立即安装".equals(upApkDialog.getTvQueDing().getText().toString())) {
                                                        com.allenliu.versionchecklib.utils.AppUtils.installApk(SettingActivity.this, file);
                                                    } else if ("立即升级".equals(upApkDialog.getTvQueDing().getText().toString())) {
                                                        Intent intent = new Intent(SettingActivity.this, DownAPKService.class);
                                                        intent.putExtra("apk_url", "" + dataDto.getApkUrl());
                                                        intent.putExtra("newVersion", "" + dataDto.getNewVersion());
                                                        startService(intent);
                                                    } else {
                                                        ToastUtils.showShort("更新包下载中...");
                                                    }
                                                }
                                            });
                                            // A forceUpdate value of 1 makes the dialog
                                            // non-cancelable, both by touching outside it and by
                                            // back; other values leave the dialog's defaults.
                                            if (dataDto.getForceUpdate() == 1) {
                                                upApkDialog.setCanceledOnTouchOutside(false);
                                                upApkDialog.setCancelable(false);
                                            }
                                            upApkDialog.show();
                                        }
                                    })
                                    .onDenied(new Action() {
                                        @Override
                                        public void onAction(Object data) {
                                            ToastUtils.showShort("请开启文件读写权限");
                                            // The package: URI targets this app's own details
                                            // page, so the user can grant the storage permission
                                            // by hand.
                                            Uri packageURI = Uri.parse("package:" + getPackageName());
                                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            startActivity(intent);
                                        }
                                    })
                                    .start();
                        } else {
                            ToastUtils.showShort("已是最新版本");
                        }
                    } else {
                        ToastUtils.showShort(object.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Reached after the code-200 branch, after a non-200 msg toast, and after a
                // JSONException, so the spinner is hidden in each of those cases.
                hideLoading();
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                ToastUtils.showShort(StringUtil.getString(error_msg));
                hideLoading();
            }
        });
    }

    @Override
    public void loginOutSuccess(String data) {
        cleanInfo("退出成功");
    }

    @Override
    public void getWXLoginSuccess(WXEntity data) {
        // Binding is attempted only with a non-empty openId; otherwise the authorization-failed
        // toast is shown.
        if (data != null && !StringUtil.isEmpty(data.getOpenId())) {
            mPresenter.bandingWx(StringUtil.getString(data.getOpenId()));
        } else {
            ToastUtils.showShort("授权失败");
        }
    }

    @Override
    public void bandingWxSuccess() {
        // Closes the loading dialog opened in onWXResp, marks the user as authorized, and persists
        // the user so a later initData shows the authorized label.
        LoadingDialog().dismiss();
        userEntity.setWxAuthFlag(true);
        tvWeChatAuthorization.setText("已授权");
        MMKVUtil.getInstance().putUserInfo(Constant.UserInfo, userEntity);
    }

    @Override
    public void onFail() {
        LoadingDialog().dismiss();
    }

    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    /**
     * EventBus delivers the WeChat auth response with default threading; the response code is
     * handed to the presenter while the loading dialog is shown.
     */
    @Subscribe
    public void onWXResp(SendAuth.Resp resp) {
        LoadingDialog().show();
        mPresenter.wxLogin(resp.code);
    }

    /**
     * Runs on the main thread because it changes dialog views. It hides the no-update button once
     * progress arrives and sets the confirm label.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void apkDownLoadEvent(ApkDownLoadEvent event) {
        if (upApkDialog != null && event != null && !StringUtil.isEmpty(event.getJd())) {
            upApkDialog.getTvNoUp().setVisibility(View.GONE);
            // Only the exact string 100.00% switches to the install label; any other value, such
            // as 45.30%, becomes a progress label that the dialog click treats as still
            // downloading.
            if ("100.00%".equals(event.getJd())) {
                upApkDialog.getTvQueDing().setText("立即安装");
            } else {
                upApkDialog.getTvQueDing().setText("下载中 " + event.getJd());
            }
        }
    }

    /**
     * Resets the launcher badge count to 0, wipes the MMKV store, closes the loading dialog and
     * shows the hint. It then clears the tracked activities before opening the login screen.
     */
    private void cleanInfo(String hint) {
        AppShortCutUtil.setCount(0, this);
        MMKVUtil.getInstance().cleanInfo();
        LoadingDialog().dismiss();
        ToastUtils.showShort(hint);
        BaseApp.getApplication().clearActivities();
        startActivity(new Intent(this, LoginActivityNew.class));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters only if registered, since unregistering an unregistered subscriber would
        // make EventBus log a warning.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Dismisses the update dialog so it does not outlive this activity's window.
        dismissDialog(upApkDialog);
    }
}
