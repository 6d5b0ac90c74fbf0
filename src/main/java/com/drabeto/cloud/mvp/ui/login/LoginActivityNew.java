/*
 * Runs the login screen, which offers SMS-code login, account/password login, WeChat authorization
 * and a carrier one-tap flow built on PhoneNumberAuthHelper. Every route ends the same way: a
 * server reply gives an access token, which is stored under Constant.Token, and then getUserInfo
 * stores the user and opens the home page. The mode flag mLoginType is flipped by the tvQhdl
 * handler and decides which inputs are shown and which request btLogin sends; a shared TextWatcher
 * re-checks whether btLogin is enabled after every edit. WeChat replies arrive through EventBus
 * and must match the random state sent with the request. The one-tap flow uses isGetPhone to tell
 * apart its two successive token callbacks.
 */
package com.drabeto.cloud.mvp.ui.login;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.mobile.auth.gatewayauth.AuthRegisterXmlConfig;
import com.mobile.auth.gatewayauth.AuthUIConfig;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.mobile.auth.gatewayauth.model.TokenRet;
import com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tsy.sdk.myokhttp.MyOkHttp;
import com.drabeto.cloud.R;
import com.drabeto.cloud.app.BaseApp;
import com.drabeto.cloud.app.base.BaseActivity;
import com.drabeto.cloud.app.constant.Constant;
import com.drabeto.cloud.app.dialog.HjqhDialog;
import com.drabeto.cloud.app.dialog.HkyzDialog;
import com.drabeto.cloud.app.utils.CountDownTimer;
import com.drabeto.cloud.app.utils.LogUtil;
import com.drabeto.cloud.app.utils.MMKVUtil;
import com.drabeto.cloud.app.utils.PracticalUtil;
import com.drabeto.cloud.app.utils.ShareUtils;
import com.drabeto.cloud.app.utils.StringUtil;
import com.drabeto.cloud.app.view.ClearEditText;
import com.drabeto.cloud.app.view.captcha.Utils;
import com.drabeto.cloud.mvp.GetBaseUrlUtil;
import com.drabeto.cloud.mvp.model.entity.LoginInfoEntity;
import com.drabeto.cloud.mvp.model.entity.MmErrorLoginEntity;
import com.drabeto.cloud.mvp.model.entity.SmsLoginEntity;
import com.drabeto.cloud.mvp.model.entity.UserEntity;
import com.drabeto.cloud.mvp.model.entity.UserInfoEntity;
import com.drabeto.cloud.mvp.model.entity.WXEntity;
import com.drabeto.cloud.mvp.model.entity.WXInfoEntity;
import com.drabeto.cloud.mvp.ui.web.VertexCloundWebActivity;
import com.drabeto.cloud.okhttp.HttpUtils;
import com.drabeto.cloud.okhttp.JsonBean;

import java.math.BigInteger;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登录
 */
public class LoginActivityNew extends BaseActivity {
    /**
     * Shown only when isDdy is true; initUI sets this view, ivWeChat and tvWxLoginHint from the
     * same flag.
     */
    @BindView(R.id.viewDlfs)
    View viewDlfs;
    /**
     * Tapping it opens an HkyzDialog, and the dialog's success sends the SMS request. After a
     * successful send, a CountDownTimer drives this view for 60 seconds.
     */
    @BindView(R.id.tvGetYzm)
    TextView tvGetYzm;
    /**
     * Hidden in initUI. Its click starts one-tap login only after isCanYjdl has been set by the
     * environment check.
     */
    @BindView(R.id.tvYjdl)
    TextView tvYjdl;
    @BindView(R.id.ivSelect)
    ImageView ivSelect;
    @BindView(R.id.tvXy)
    TextView tvXy;
    @BindView(R.id.btLogin)
    Button btLogin;
    @BindView(R.id.ivWeChat)
    ImageView ivWeChat;
    /**
     * Phone field for SMS mode (mLoginType 0). Its text is the mobile sent to auth/sms/send/login
     * and auth/sms/login, and mmdl also uses it as the key for the wrong-password counter.
     */
    @BindView(R.id.etPhone)
    ClearEditText etPhone;
    /**
     * Account field for password mode (mLoginType 1), sent as username. Any non-empty text is
     * enough, while etPhone must be exactly 11 characters to enable login.
     */
    @BindView(R.id.etPhone2)
    ClearEditText etPhone2;
    @BindView(R.id.etYzm)
    ClearEditText etYzm;
    @BindView(R.id.etMm)
    ClearEditText etMm;
    @BindView(R.id.tvTitleHint)
    TextView tvTitleHint;
    @BindView(R.id.tvQhdl)
    TextView tvQhdl;
    @BindView(R.id.llMm)
    LinearLayout llMm;
    @BindView(R.id.llYzm)
    LinearLayout llYzm;
    @BindView(R.id.ivEye)
    ImageView ivEye;
    @BindView(R.id.tvWjmm)
    TextView tvWjmm;
    /**
     * Hidden by initData. A selection writes 1, 2 or 3 through putIsDebug and then shows a dialog
     * whose confirmation clears all activities and ends the process.
     */
    @BindView(R.id.rgHjqh)
    RadioGroup rgHjqh;
    @BindView(R.id.rbHjqh1)
    RadioButton rbHjqh1;
    @BindView(R.id.rbHjqh2)
    RadioButton rbHjqh2;
    @BindView(R.id.rbHjqh3)
    RadioButton rbHjqh3;
    @BindView(R.id.tvWxLoginHint)
    TextView tvWxLoginHint;

    /**
     * Created by regToWx, which initData runs only when isDdy is true; sendWxAuthReq sends the
     * authorization request through it.
     */
    private IWXAPI iwxApi;
    /**
     * State string of the WeChat request in flight. onWXResp accepts a reply only when its state
     * equals this value and then sets it to null, so a repeated delivery of the same reply is
     * ignored.
     */
    private String wxAuthState;
    /**
     * This screen's agreement checkbox, toggled by setSelect. btLogin and ivWeChat refuse to
     * proceed while it is false.
     */
    private boolean isSelect = false;
    /**
     * Agreement checkbox state on the one-tap auth page, updated from action "700003" in the
     * page's click listener. The WeChat button on that page checks this flag instead of isSelect.
     */
    private boolean isSelect2 = false;
    /**
     * True while etMm masks its text; each ivEye tap flips it along with the transformation and
     * the icon.
     */
    private boolean isEye = true;
    private PhoneNumberAuthHelper mPhoneNumberAuthHelper;
    private TokenResultListener mTokenListener;
    /**
     * Last TokenRet parsed in either listener callback, failures included, so the tvYjdl handler
     * can show its msg when one-tap is not available.
     */
    private TokenRet tokenRetSuccess;
    private String token;
    /**
     * Phone number returned by getMobile, later passed to smsLogin once the verify token arrives.
     */
    private String phone;
    /**
     * Decides where a 600000 token goes: false after yjdl sends it to getMobile, and true after
     * numberAuth sends it to smsLogin with the fetched phone.
     */
    private boolean isGetPhone = false;
    //是否允许一键登录
    private boolean isCanYjdl = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_new;
    }

    /**
     * 弹出的dialog
     */
    private HkyzDialog hkyzDialog;
    /**
     * Separate dialog used by mmdl after repeated wrong passwords; its success clears etMm instead
     * of requesting an SMS code.
     */
    private HkyzDialog hkyzDialog2;
    /**
     * Built lazily on the first rgHjqh change and reused after that.
     */
    private HjqhDialog hjqhDialog;
    /**
     * Read once in initUI from GetBaseUrlUtil. It controls the WeChat views and whether regToWx
     * runs.
     */
    private boolean isDdy;

    /**
     * 0 is SMS-code mode and 1 is password mode; read by the btLogin handler and by checkLoginBac.
     */
    private int mLoginType;
    /**
     * Time of the last back press that showed the exit toast. Because it starts at 0, the first
     * press always only shows the toast.
     */
    private Long exitTime = 0L;

    /**
     * Wrong-password record, reloaded from MMKV on each wrong-password reply, updated and written
     * back.
     */
    private MmErrorLoginEntity mmErrorLoginEntity;
    private List<MmErrorLoginEntity.PhoneEntity> phoneEntities;

    @Override
    protected void initUI() {
        ButterKnife.bind(this);
        // Any exception thrown by ImmersionBar or setNeedinitStatusBar is swallowed, so the screen
        // still opens.
        try {
            ImmersionBar.with(this).statusBarDarkFont(true).init();
            setNeedinitStatusBar(false);
        } catch (Exception e) {

        }
        isDdy = GetBaseUrlUtil.isDdy(this);
        tvWxLoginHint.setVisibility(isDdy ? View.VISIBLE : View.GONE);
        ivWeChat.setVisibility(isDdy ? View.VISIBLE : View.GONE);
        viewDlfs.setVisibility(isDdy ? View.VISIBLE : View.GONE);
        tvYjdl.setVisibility(View.GONE);
        tvTitleHint.setText("你好！\n" + "欢迎登录" + getResources().getString(R.string.app_name) + "系统");
        // The extra is inverted because onClick(tvQhdl) below flips the mode again. loginType 0 or
        // absent gives 1 here and ends in SMS mode 0; any other value gives 0 here and ends in
        // password mode 1.
        mLoginType = getIntent().getIntExtra("loginType", 0) == 0 ? 1 : 0;
        // Reusing the toggle handler sets field visibility, the tvQhdl text and the button state
        // in one place.
        onClick(tvQhdl);
    }

    @Override
    protected void initData() {
        // The isRegistered check avoids the exception EventBus throws when the same subscriber is
        // registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        MMKVUtil.getInstance().cleanInfo();
        rgHjqh.setVisibility(View.GONE);
        // Writes -1 before the listener is attached. The radio group only ever writes 1, 2 or 3,
        // so -1 means nothing was picked on this screen.
        MMKVUtil.getInstance().putIsDebug(-1);
        rgHjqh.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rbHjqh1:
                    MMKVUtil.getInstance().putIsDebug(1);
                    break;
                case R.id.rbHjqh2:
                    MMKVUtil.getInstance().putIsDebug(2);
                    break;
                case R.id.rbHjqh3:
                    MMKVUtil.getInstance().putIsDebug(3);
                    break;
            }
            // The dialog is built once. Its confirm action clears every activity and calls
            // System.exit(0), so the process ends right after the choice is confirmed.
            if (hjqhDialog == null) {
                hjqhDialog = new HjqhDialog(LoginActivityNew.this, new HjqhDialog.ClickListener() {
                    @Override
                    public void click() {
                        BaseApp.getApplication().clearActivities();
                        System.exit(0);
                    }
                });
            }
            hjqhDialog.show();
        });
        // All four inputs share one watcher, so any edit re-runs checkLoginBac. btLogin starts
        // disabled until the current mode's fields qualify.
        etPhone.addTextChangedListener(textWatcher);
        etPhone2.addTextChangedListener(textWatcher);
        etYzm.addTextChangedListener(textWatcher);
        etMm.addTextChangedListener(textWatcher);
        btLogin.setEnabled(false);
        setAgreementPart();
        if (isDdy) {
            regToWx();
            // The login chooser's WeChat button: its agreement is ticked already.
            if (getIntent().getBooleanExtra("wxLogin", false)) {
                setSelect();
                sendWxAuthReq();
            }
        }
        // Replaces the stored wrong-password record with an empty list each time the screen
        // initialises, so the counting in mmdl starts from zero on each visit.
        MMKVUtil.getInstance().putMmErrorLoginEntity(new MmErrorLoginEntity(new ArrayList<>()));
    }

    /**
     * 初始化一键登录
     */
    private void initYjdl() {
        // One listener handles every helper response. After checkEnvAvailable, code 600024 marks
        // one-tap as possible, configures the auth page and requests a login token. Code 600000
        // carries a token, which goes first through getMobile and then, after numberAuth, into
        // smsLogin.
        mTokenListener = new TokenResultListener() {
            @Override
            public void onTokenSuccess(final String ret) {
                // Posted to the UI thread so the branches below, which change state, toast and
                // show loading, run on the main thread.
                LoginActivityNew.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        LogUtil.e("TAG-YJDL", "onTokenSuccess");
                        tokenRetSuccess = HttpUtils.fromJson(ret, TokenRet.class);
                        if (tokenRetSuccess != null && "600024".equals(tokenRetSuccess.getCode())) {
                            isCanYjdl = true;
                            LogUtil.e("TAG-YJDL", "   终端自检成功:\n" + ret);
                            configLoginTokenPort();
                            yjdl();
                        }
                        if (tokenRetSuccess != null && "600000".equals(tokenRetSuccess.getCode())) {
                            token = tokenRetSuccess.getToken();
                            if (!StringUtil.isEmpty(token)) {
                                if (isGetPhone) {
                                    // Second token, when isGetPhone was set by numberAuth: logs in
                                    // with the phone from getMobile, the fixed code string, the
                                    // token as accessCode and loginType "1".
                                    smsLogin(phone, "666666", token, "1");
                                } else {
                                    // First token, when isGetPhone was cleared by yjdl: it is
                                    // exchanged for the phone number before verification.
                                    getMobile(token);
                                }
                            }
                        }
                    }
                });
            }

            @Override
            public void onTokenFailed(final String ret) {
                // Failure hides both loading indicators and keeps the parsed result so a later
                // tvYjdl tap can toast its msg.
                hideLoginLoading();
                tokenRetSuccess = HttpUtils.fromJson(ret, TokenRet.class);
                LogUtil.e("TAG-YJDL", "onTokenFailed:" + ret);
            }
        };
        // The same listener goes to getInstance and to setAuthListener, and numberAuth sets it
        // again before getVerifyToken, so every token result reaches the one handler above.
        mPhoneNumberAuthHelper = PhoneNumberAuthHelper.getInstance(this, mTokenListener);
        mPhoneNumberAuthHelper.setAuthListener(mTokenListener);
        mPhoneNumberAuthHelper.setAuthSDKInfo("YOUR_AUTH_SDK_SECRET");
        // Starts the environment check; a successful result comes back through onTokenSuccess with
        // code 600024.
        mPhoneNumberAuthHelper.checkEnvAvailable(2);
    }

    private void configLoginTokenPort() {
        // Mirrors the auth page's own agreement checkbox into isSelect2. On a JSON parse error an
        // empty object is used, so optBoolean gives false.
        mPhoneNumberAuthHelper.setUIClickListener((action, context, jsonString) -> {
            JSONObject object = null;
            try {
                if (!TextUtils.isEmpty(jsonString)) {
                    object = new JSONObject(jsonString);
                }
            } catch (JSONException e) {
                object = new JSONObject();
            }
            switch (action) {
                //协议勾选状态变化
                case "700003":
                    isSelect2 = object.optBoolean("isChecked");
                    LogUtil.e("checkbox状态变为" + isSelect2);
                    break;
            }
        });
        // Removes any XML and view configs registered before, so repeated calls start from an
        // empty set instead of stacking layouts.
        mPhoneNumberAuthHelper.removeAuthRegisterXmlConfig();
        mPhoneNumberAuthHelper.removeAuthRegisterViewConfig();
        // Passes SCREEN_ORIENTATION_BEHIND to setScreenOrientation only on API level 26 (Android
        // 8.0), and SCREEN_ORIENTATION_SENSOR_PORTRAIT on every other level.
        int orientation = Build.VERSION.SDK_INT == Build.VERSION_CODES.O ? ActivityInfo.SCREEN_ORIENTATION_BEHIND : ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
        mPhoneNumberAuthHelper.addAuthRegisterXmlConfig(new AuthRegisterXmlConfig.Builder().setLayout(R.layout.layout_wx_login, new AbstractPnsViewDelegate() {
            @Override
            public void onViewCreated(View view) {
                // Resizes the custom layout: the WeChat block is full width, 378 dp from the top,
                // and its button is 44 dp tall with 30 dp side margins and 18 dp text.
                LinearLayout linearLayout = (LinearLayout) findViewById(R.id.llWxlogin);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) linearLayout.getLayoutParams();
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                layoutParams.setMargins(0, Utils.dp2px(LoginActivityNew.this, 378.0F), 0, 0);
                linearLayout.setLayoutParams(layoutParams);
                TextView textViewWXLogin = (TextView) findViewById(R.id.tvWxLogin);
                LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) textViewWXLogin.getLayoutParams();
                layoutParams1.width = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams1.height = Utils.dp2px(LoginActivityNew.this, 44.0F);
                layoutParams1.setMargins(Utils.dp2px(LoginActivityNew.this, 30.0F), 0, Utils.dp2px(LoginActivityNew.this, 30.0F), 0);
                textViewWXLogin.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
                textViewWXLogin.setLayoutParams(layoutParams1);
                // This button checks isSelect2, the auth page's checkbox, rather than isSelect,
                // and then checks that WeChat is installed before sending the request.
                textViewWXLogin.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!isSelect2) {
                            ToastUtils.showShort("请同意服务条款");
                        } else {
                            //是否安装微信
                            if (ShareUtils.isWeixinAvilible(LoginActivityNew.this)) {
                                sendWxAuthReq();
                            } else ToastUtils.showShort("未检测到微信，请检查是否安装");
                        }
                    }
                });
                // The layout's tvQhdl only closes the auth page, which returns the user to this
                // activity's own forms.
                findViewById(R.id.tvQhdl).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mPhoneNumberAuthHelper.quitLoginPage();
                    }
                });
            }
        }).build());
        //一键登录页面UI模板
        mPhoneNumberAuthHelper.setAuthUIConfig(new AuthUIConfig.Builder()
                .setLogoImgPath("ic_logo_yjdl")
                .setPageBackgroundDrawable(getResources().getDrawable(R.mipmap.ico_yjdl_bac))
                .setLogoWidth(90)
                .setLogoHeight(90)
                .setLogoOffsetY(50)
                .setNumberColor(Color.parseColor("#333333"))
                .setNumberSize(26)
                .setNumFieldOffsetY(160)
                .setSloganTextColor(Color.parseColor("#C4C4C4"))
                .setSloganTextSize(14)
                .setSloganOffsetY(205)
                .setLogBtnText("本机号码一键登录")
                .setLogBtnHeight(44)
                .setLogBtnTextSizeDp(18)
                .setLogBtnBackgroundPath("login_btn_bg")
                .setSwitchAccText("切换其他登录方式")
                .setSwitchAccHidden(true)
                .setAppPrivacyOne("《注册服务协议》", Constant.Yhxy)
                .setAppPrivacyTwo("《用户隐私协议》", Constant.Yszc)
                .setPrivacyBefore("请您阅读并同意")
                .setPrivacyOffsetY(395)
                .setProtocolAction("com.aliqin.mytel.protocolWeb")
                .setPrivacyState(false)
                .setLightColor(true)
                .setAuthPageActIn("in_activity", "out_activity")
                .setAuthPageActOut("in_activity", "out_activity")
                .setVendorPrivacyPrefix("《")
                .setVendorPrivacySuffix("》")
                .setNavHidden(true)
                .setScreenOrientation(orientation)
                .create());
    }

    /**
     * One handler bound by ButterKnife for eight views; initUI also calls it directly to set the
     * first mode.
     */
    @OnClick({R.id.btLogin, R.id.tvYjdl, R.id.tvGetYzm, R.id.ivWeChat, R.id.ivEye, R.id.tvWjmm, R.id.tvQhdl, R.id.ivSelect})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivSelect:
                setSelect();
                break;
            // Requires isSelect. Mode 0 checks phone and code, then calls smsLogin with an empty
            // accessCode and loginType "0". Mode 1 checks account and password, then calls mmdl.
            // An empty field toasts the field's hint or a fixed message and stops.
            case R.id.btLogin:
                if (!isSelect) ToastUtils.showShort("请勾选相关协议");
                else {
                    if (mLoginType == 0) {
                        if (TextUtils.isEmpty(etPhone.getText().toString().trim())) {
                            ToastUtils.showShort(etPhone.getHint().toString());
                            return;
                        }
                        if (TextUtils.isEmpty(etYzm.getText().toString().trim())) {
                            ToastUtils.showShort("验证码不能为空");
                            return;
                        }
                        // The request is sent only when PracticalUtil.isFastClick() returns true;
                        // the same gate guards ivWeChat, tvGetYzm and tvWjmm.
                        if (PracticalUtil.isFastClick()) {
                            smsLogin(etPhone.getText().toString().trim(),
                                    etYzm.getText().toString().trim(), "", "0");
                        }
                    } else {
                        if (TextUtils.isEmpty(etPhone2.getText().toString().trim())) {
                            ToastUtils.showShort(etPhone2.getHint().toString());
                            return;
                        }
                        if (TextUtils.isEmpty(etMm.getText().toString().trim())) {
                            ToastUtils.showShort("密码不能为空");
                            return;
                        }
                        if (PracticalUtil.isFastClick()) {
                            mmdl();
                        }
                    }
                }
                break;
            case R.id.ivEye:
                // HideReturnsTransformationMethod shows the password as plain text;
                // PasswordTransformationMethod masks it again.
                if (isEye) {
                    etMm.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    ivEye.setImageResource(R.mipmap.ic_show_pwd);
                    isEye = false;
                } else {
                    etMm.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    ivEye.setImageResource(R.mipmap.ic_eye);
                    isEye = true;
                }
                break;
            case R.id.tvYjdl:
                // If the environment check has not succeeded, shows the msg of the last TokenRet
                // when there is one, and otherwise a generic "not supported" message.
                if (isCanYjdl) yjdl();
                else {
                    if (tokenRetSuccess != null && !StringUtil.isEmpty(tokenRetSuccess.getMsg())) {
                        ToastUtils.showShort(StringUtil.getString(tokenRetSuccess.getMsg()));
                    } else ToastUtils.showShort("该手机不支持一键快捷登录");
                }
                break;
            case R.id.ivWeChat:
                if (!isSelect) ToastUtils.showShort("请勾选相关协议");
                else {
                    //是否安装微信
                    if (ShareUtils.isWeixinAvilible(LoginActivityNew.this)) {
                        if (PracticalUtil.isFastClick()) {
                            sendWxAuthReq();
                        }
                    } else ToastUtils.showShort("未检测到微信，请检查是否安装");
                }
                break;
            case R.id.tvGetYzm:
                if (PracticalUtil.isFastClick()) {
                    // CountDownTimer.iscountdown is a static flag set after a successful send, and
                    // new requests are refused while it is true. onResume clears it.
                    if (CountDownTimer.iscountdown) {
                        ToastUtils.showShort("验证码发送频繁，请稍后再试");
                    } else {
                        if (TextUtils.isEmpty(etPhone.getText().toString())) {
                            ToastUtils.showShort("手机号不能为空");
                        } else {
                            // The dialog is created once and reset is called before every show.
                            // Its success callback sends the SMS request.
                            if (hkyzDialog == null) {
                                hkyzDialog = new HkyzDialog(this, new HkyzDialog.OnSuccessListener() {
                                    @Override
                                    public void success() {
                                        getSmsCode();
                                    }
                                });
                            }
                            hkyzDialog.reset();
                            hkyzDialog.show();
                        }
                    }
                }
                break;
            case R.id.tvQhdl:
                // Switching modes copies the number across. Going to password mode, any non-empty
                // etPhone text is copied into etPhone2. Going back to SMS mode, etPhone2 text is
                // copied only if isNumeric accepts it, so an account name with letters stays out
                // of the phone field.
                if (mLoginType == 0) {
                    mLoginType = 1;
                    llMm.setVisibility(View.VISIBLE);
                    llYzm.setVisibility(View.GONE);
                    etPhone2.setVisibility(View.VISIBLE);
                    etPhone.setVisibility(View.GONE);
                    tvQhdl.setText("验证码登录");
                    if (!StringUtil.isEmpty(etPhone.getText().toString()))
                        etPhone2.setText(etPhone.getText().toString());
                } else {
                    mLoginType = 0;
                    llYzm.setVisibility(View.VISIBLE);
                    llMm.setVisibility(View.GONE);
                    etPhone2.setVisibility(View.GONE);
                    etPhone.setVisibility(View.VISIBLE);
                    tvQhdl.setText("账号密码登录");
                    if (!StringUtil.isEmpty(etPhone2.getText().toString()) && isNumeric(etPhone2.getText().toString()))
                        etPhone.setText(etPhone2.getText().toString());
                }
                // Button state is recomputed because each mode requires different fields.
                checkLoginBac();
                break;
            case R.id.tvWjmm:
                if (PracticalUtil.isFastClick()) {
                    startActivity(new Intent(this, ForgetPwdActivity.class));
                }
                break;
        }
    }

    private void getSmsCode() {
        // Posts etPhone's text with port "1". Code 200 sets the static countdown flag and starts a
        // 60000 ms timer ticking every 1000 ms on tvGetYzm; any other code toasts the server msg.
        Map<String, String> map = new HashMap<>();
        map.put("mobile", etPhone.getText().toString());
        map.put("port", "1");
        showLoading();
        HttpUtils.postBaseDataReturn(this, new MyOkHttp(), "auth/sms/send/login", map, new HttpUtils.HttpResult() {
            @Override
            public void onSuccess(int statusCode, String body) {
                hideLoading();
                if (body == null) return;
                try {
                    JSONObject jsonObject = new JSONObject(body);
                    if (jsonObject.getInt("code") == 200) {
                        ToastUtils.showShort("获取短信验证码成功");
                        if (mCountDownTimer != null) {
                            mCountDownTimer.cancel();
                        }
                        CountDownTimer.iscountdown = true;
                        //倒计时
                        mCountDownTimer = new CountDownTimer(
                                tvGetYzm, 60000, 1000);
                        mCountDownTimer.start();

                    } else {
                        ToastUtils.showShort(jsonObject.getString("msg"));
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
     * 获取手机号码
     *
     * @param token 令牌
     */
    public void getMobile(String token) {
        // Exchanges the one-tap login token for the phone number with a GET that carries the token
        // in the query string. On code 200 the number is stored in phone and numberAuth requests a
        // verify token; that callback finishes the login.
        List<JsonBean> list = new ArrayList<>();
        showLoading();
        HttpUtils.getBaseDataReturn(this, new MyOkHttp(), "auth/sms/getMobile?accessToken=" + token, list, new HttpUtils.HttpResult() {
            @Override
            public void onSuccess(int statusCode, String body) {
                if (body == null) {
                    hideLoginLoading();
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(body);
                    if (jsonObject.getInt("code") == 200) {
                        phone = jsonObject.getString("data");
                        numberAuth();
                    } else {
                        hideLoginLoading();
                        ToastUtils.showShort(jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    hideLoginLoading();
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
     * Shared by manual SMS login (loginType "0", no accessCode) and one-tap login (loginType "1",
     * with the carrier token as accessCode). An empty accessCode is left out of the form. A 200
     * reply stores the access token and continues to getUserInfo.
     */
    public void smsLogin(String phone, String code, String accessCode, String loginType) {
        showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("mobile", phone);
        map.put("code", code);
        if (!StringUtil.isEmpty(accessCode)) {
            map.put("accessCode", accessCode);
        }
        map.put("loginType", loginType);
        map.put("port", "1");
        HttpUtils.postBaseDataReturn(this, new MyOkHttp(), "auth/sms/login", map, new HttpUtils.HttpResult() {
            @Override
            public void onSuccess(int statusCode, String body) {
                if (body == null) {
                    hideLoginLoading();
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(body);
                    if (jsonObject.getInt("code") == 200) {
                        SmsLoginEntity entity = HttpUtils.fromJson(body, SmsLoginEntity.class);
                        if (entity == null || entity.getData() == null) {
                            ToastUtils.showShort("加载数据失败！");
                            hideLoginLoading();
                            return;
                        }
                        MMKVUtil.getInstance().putValue(Constant.Token, entity.getData().getAccess_token());
                        getUserInfo();
                    } else {
                        ToastUtils.showShort(jsonObject.getString("msg"));
                        hideLoginLoading();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    hideLoginLoading();
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                ToastUtils.showShort(StringUtil.getString(error_msg));
                hideLoginLoading();
            }
        });
    }

    public void mmdl() {
        // Posts the trimmed account and password with port "1". A success follows the same
        // store-token-then-getUserInfo path as smsLogin.
        Map<String, String> map = new HashMap<>();
        map.put("username", etPhone2.getText().toString().trim());
        map.put("password", etMm.getText().toString().trim());
        map.put("port", "1");
        showLoading();
        HttpUtils.postBaseDataReturn(this, new MyOkHttp(), "auth/login", map, new HttpUtils.HttpResult() {
            @Override
            public void onSuccess(int statusCode, String body) {
                if (body == null) {
                    hideLoading();
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(body);
                    if (jsonObject.getInt("code") == 200) {
                        SmsLoginEntity entity = HttpUtils.fromJson(body, SmsLoginEntity.class);
                        if (entity == null || entity.getData() == null) {
                            ToastUtils.showShort("加载数据失败！");
                            hideLoading();
                            return;
                        }
                        MMKVUtil.getInstance().putValue(Constant.Token, entity.getData().getAccess_token());
                        getUserInfo();
                    } else {
                        hideLoading();
                        String msg = StringUtil.getString(jsonObject.getString("msg"));
                        ToastUtils.showShort(msg);
                        // A reply whose msg contains the wrong-password text updates a per-phone
                        // failure count in MMKV, keyed by etPhone2's text. Trace: the first failure
                        // adds a record with 1, and the next two raise it to 2 and 3. On the
                        // fourth, 3 is above 2, so hkyzDialog2 shows and the count becomes 4;
                        // every later failure shows the dialog again.
                        if (msg.contains("密码错误")) {
                            mmErrorLoginEntity = MMKVUtil.getInstance().getMmErrorLoginEntity();//从机器里面取错误登录数据
                            phoneEntities = mmErrorLoginEntity.getPhoneEntities();
                            if (phoneEntities != null && phoneEntities.size() > 0) {
                                String phone = etPhone2.getText().toString();
                                boolean isUpdate = false;
                                for (int i = 0; i < phoneEntities.size(); i++) {
                                    if (phone.equals(phoneEntities.get(i).getPhone())) {
                                        //判断是否要弹出验证码
                                        if (phoneEntities.get(i).getNum() > 2) {
                                            if (hkyzDialog2 == null) {
                                                hkyzDialog2 = new HkyzDialog(LoginActivityNew.this, new HkyzDialog.OnSuccessListener() {
                                                    @Override
                                                    public void success() {
                                                        etMm.setText("");
                                                    }
                                                });
                                            }
                                            hkyzDialog2.reset();
                                            hkyzDialog2.show();
                                        }
                                        phoneEntities.get(i).setNum(phoneEntities.get(i).getNum() + 1);
                                        isUpdate = true;
                                    }
                                }
                                // A phone with no record yet gets a new entry starting at 1.
                                if (!isUpdate)
                                    phoneEntities.add(new MmErrorLoginEntity.PhoneEntity(etPhone2.getText().toString(), 1));
                            } else {
                                phoneEntities.add(new MmErrorLoginEntity.PhoneEntity(etPhone2.getText().toString(), 1));
                            }
                            mmErrorLoginEntity.setPhoneEntities(phoneEntities);
                            MMKVUtil.getInstance().putMmErrorLoginEntity(mmErrorLoginEntity);
                        }
                    }
                } catch (JSONException e) {
                    hideLoading();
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
     * 通过令牌获取用户信息
     */
    private void getUserInfo() {
        // Called only right after a login reply has stored the access token. On 200 it stores the
        // UserEntity, the first subject's id and IsLogin true, then calls gotoH5HomePage(null).
        List<JsonBean> list = new ArrayList<>();
        showLoading();
        HttpUtils.getBaseDataReturn(this, new MyOkHttp(), "app/user/info", list, new HttpUtils.HttpResult() {
            @Override
            public void onSuccess(int statusCode, String body) {
                if (body == null) {
                    hideLoginLoading();
                    return;
                }
                // Loading is hidden before parsing, so both this activity's and the auth page's
                // indicators are cleared on every branch below.
                hideLoginLoading();
                try {
                    JSONObject jsonObject = new JSONObject(body);
                    if (jsonObject.getInt("code") == 200) {
                        UserInfoEntity entity = HttpUtils.fromJson(body, UserInfoEntity.class);
                        if (entity == null || entity.getData() == null) {
                            ToastUtils.showShort("加载数据失败！");
                            return;
                        }
                        UserEntity userEntity = entity.getData();
                        MMKVUtil.getInstance().putUserInfo(Constant.UserInfo, userEntity);
                        // Only the first subject becomes the stored SubjectId. A null or empty
                        // list leaves whatever value was stored before.
                        if (userEntity.getSubjects() != null && userEntity.getSubjects().size() > 0)
                            MMKVUtil.getInstance().putValue(Constant.SubjectId, userEntity.getSubjects().get(0).getSubjectId());
                        MMKVUtil.getInstance().putValue(Constant.IsLogin, true);
                        gotoH5HomePage(null);
                    } else {
                        hideLoginLoading();
                        ToastUtils.showShort(jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    hideLoginLoading();
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                ToastUtils.showShort(StringUtil.getString(error_msg));
                hideLoginLoading();
            }
        });
    }

    /**
     * 一键登录
     */
    private void yjdl() {
        // Does nothing until initYjdl has created the helper. Clearing isGetPhone marks the first
        // step, so the 600000 callback routes the token to getMobile; the request times out after
        // 5000 ms.
        if (mPhoneNumberAuthHelper != null) {
            isGetPhone = false;
            mPhoneNumberAuthHelper.getLoginToken(this, 5000);
        }
    }

    /**
     * 手机号码认证
     */
    public void numberAuth() {
        // Marks the second step and requests a verify token with a 5000 ms timeout. Setting the
        // listener again keeps the result in the same handler.
        if (mPhoneNumberAuthHelper != null) {
            isGetPhone = true;
            mPhoneNumberAuthHelper.setAuthListener(mTokenListener);
            mPhoneNumberAuthHelper.getVerifyToken(5000);
        }
    }

    /**
     * 勾选服务条款
     */
    private void setSelect() {
        // Flips isSelect and swaps the checkbox icon to match.
        if (!isSelect) {
            ivSelect.setImageResource(R.mipmap.ic_select);
            isSelect = true;
        } else {
            ivSelect.setImageResource(R.mipmap.ic_select_not);
            isSelect = false;
        }
    }

    /**
     * 用户协议关键字设置点击跳转，及变色
     */
    private void setAgreementPart() {
        // Offsets follow this 24-character string, where index 7 is the first 《. The colour span
        // runs from 7 to the end, the first clickable covers 7 to 13, and the second covers 15 to
        // 23. Editing the text means recomputing all three ranges.
        String str = new String("我已阅读并同意《注册服务协议》、《用户隐私协议》");
        SpannableStringBuilder spannableString = new SpannableStringBuilder(str);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#1389ff")), 7,
                str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(LoginActivityNew.this, VertexCloundWebActivity.class);
                intent.putExtra("webTitle", "注册服务协议");//标题
                intent.putExtra("webUrl", Constant.Yhxy);
                intent.putExtra("isWork", false);
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false); // 去除下划线
            }
        };
        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(LoginActivityNew.this, VertexCloundWebActivity.class);
                intent.putExtra("webTitle", "用户隐私协议");//标题
                intent.putExtra("webUrl", Constant.Yszc);
                intent.putExtra("isWork", false);
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false); // 去除下划线
            }
        };
        spannableString.setSpan(clickableSpan1, 7, 14, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(clickableSpan2, 15, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod lets the ClickableSpans receive taps, and the transparent highlight
        // removes the default tap background.
        tvXy.setMovementMethod(LinkMovementMethod.getInstance());
        tvXy.setText(spannableString);
        tvXy.setHighlightColor(Color.parseColor("#00000000"));//设置点击后的颜色
    }

    /**
     * 注册微信
     */
    private void regToWx() {
        // Creates the WeChat API with Constant.WX_APP_ID and registers that id, so sendWxAuthReq
        // can send requests through it.
        iwxApi = WXAPIFactory.createWXAPI(this, Constant.WX_APP_ID);
        iwxApi.registerApp(Constant.WX_APP_ID);
    }

    /**
     * 发起微信授权请求
     */
    private void sendWxAuthReq() {
        // 130 random bits written in base 32 give at most 26 characters (130 / 5). The value is
        // kept in wxAuthState so the reply can be checked against it.
        wxAuthState = new BigInteger(130, new SecureRandom()).toString(32);
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = wxAuthState;
        iwxApi.sendReq(req);
    }

    /**
     * 微信登录返回
     *
     * @param resp
     */
    @Subscribe
    public void onWXResp(SendAuth.Resp resp) {
        // Drops null replies, replies when no request is pending and replies whose state differs.
        // Clearing wxAuthState right after acceptance means each request is handled at most once.
        if (resp == null || wxAuthState == null || !wxAuthState.equals(resp.state)) {
            return;
        }
        wxAuthState = null;
        showLoading();
        List<JsonBean> list = new ArrayList<>();
        list.add(new JsonBean("code", resp.code));
        // Sends the authorization code to app/wx/login. A result with no phone number opens
        // LoginActivity with NewEnter true and the unionId; otherwise authWXLogin exchanges the
        // unionId for a token.
        HttpUtils.getBaseDataReturn(this, new MyOkHttp(), "app/wx/login", list, new HttpUtils.HttpResult() {
            @Override
            public void onSuccess(int statusCode, String body) {
                if (body == null) {
                    hideLoading();
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(body);
                    if (jsonObject.getInt("code") == 200) {
                        WXInfoEntity entity = HttpUtils.fromJson(body, WXInfoEntity.class);
                        if (entity == null || entity.getData() == null) {
                            ToastUtils.showShort("加载数据失败！");
                            hideLoading();
                            return;
                        }
                        WXEntity wxEntity = entity.getData();
                        if (StringUtil.isEmpty(wxEntity.getPhoneNumber())) {
                            ToastUtils.showLong("未绑定手机号，请使用短信验证码登录");
                            hideLoading();
                            Intent intent = new Intent(LoginActivityNew.this, LoginActivity.class);
                            intent.putExtra("NewEnter", true);
                            intent.putExtra("unionId", wxEntity.getUnionId());
                            startActivity(intent);
                        } else authWXLogin(wxEntity.getUnionId());
                    } else {
                        ToastUtils.showShort(jsonObject.getString("msg"));
                        hideLoading();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    hideLoading();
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
     * 微信登录认证
     *
     * @param unionId
     */
    private void authWXLogin(String unionId) {
        // GETs auth/wx/login with the unionId. On 200 it stores the access_token from
        // LoginInfoEntity and continues to getUserInfo.
        showLoading();
        List<JsonBean> list = new ArrayList<>();
        list.add(new JsonBean("unionId", unionId));
        HttpUtils.getBaseDataReturn(this, new MyOkHttp(), "auth/wx/login", list, new HttpUtils.HttpResult() {
            @Override
            public void onSuccess(int statusCode, String body) {
                if (body == null) {
                    hideLoading();
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(body);
                    if (jsonObject.getInt("code") == 200) {
                        LoginInfoEntity entity = HttpUtils.fromJson(body, LoginInfoEntity.class);
                        if (entity == null || entity.getData() == null) {
                            ToastUtils.showShort("加载数据失败！");
                            hideLoading();
                            return;
                        }
                        MMKVUtil.getInstance().putValue(Constant.Token, entity.getData().getAccess_token());
                        getUserInfo();
                    } else {
                        hideLoading();
                        ToastUtils.showShort(jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    hideLoading();
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                ToastUtils.showShort(StringUtil.getString(error_msg));
                hideLoading();
            }
        });
    }

    @Override
    public void onBackPressedSupport() {
        // Two presses within 2000 ms clear all activities; a slower press only toasts and restarts
        // the window. Example: presses at 5000 and 6500 ms exit, while presses at 5000 and 7500 ms
        // only toast again.
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            ToastUtils.showShort("再按一次退出程序");
            exitTime = System.currentTimeMillis();
        } else {
            BaseApp.getApplication().clearActivities();
        }
    }

    /**
     * 监测是否可以登录
     */
    private void checkLoginBac() {
        // SMS mode needs exactly 11 phone characters and a code of at least 6, so a 10-character
        // phone or a 5-character code keeps the button disabled. Password mode needs any non-empty
        // account and a password of at least 6 characters.
        if (mLoginType == 0) {
            if (etPhone.getText().toString().length() == 11 && etYzm.getText().toString().length() >= 6) {
                setLoginBac(true);
            } else setLoginBac(false);
        } else {
            if (etPhone2.getText().toString().length() > 0 && etMm.getText().toString().length() >= 6) {
                setLoginBac(true);
            } else setLoginBac(false);
        }
    }

    /**
     * 隐藏登录loading
     */
    private void hideLoginLoading() {
        // Hides this activity's loading and the auth page's loading; the helper call is skipped
        // when initYjdl never ran.
        hideLoading();
        if (mPhoneNumberAuthHelper != null) {
            mPhoneNumberAuthHelper.hideLoginLoading();
        }
    }

    /**
     * 设置登录颜色
     */
    private void setLoginBac(boolean isLogin) {
        // Enabled state and background always change together, so the button's look matches
        // whether it can be pressed.
        btLogin.setEnabled(isLogin);
        btLogin.setBackgroundResource(isLogin ? R.drawable.shape_bg_1389ff_100 : R.drawable.shape_bg_801389ff_100);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clearing the static flag on every resume lets tvGetYzm send again after the screen comes
        // back, even if an earlier countdown was running.
        CountDownTimer.iscountdown = false;
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Unregisters from EventBus so WeChat replies no longer reach this activity. It also
        // dismisses the three dialogs and cancels the current countdown.
        super.onDestroy();
        hideLoading();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        dismissDialog(hkyzDialog);
        dismissDialog(hkyzDialog2);
        dismissDialog(hjqhDialog);
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
    }

    /**
     * Latest countdown started by getSmsCode, kept so onDestroy can cancel it.
     */
    private CountDownTimer mCountDownTimer;

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
        }

        // Only afterTextChanged does work; it re-evaluates the login button for whichever field
        // changed.
        @Override
        public void afterTextChanged(Editable s) {
            checkLoginBac();
        }
    };

    /**
     * Accepts anything Double.parseDouble parses, so "123", "1.5", "1e3" and "NaN" count as
     * numeric, and parseDouble ignores whitespace at either end. Empty text or "abc" throws and
     * returns false.
     */
    private boolean isNumeric(String str) {
        try {
            Double.parseDouble(str);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
