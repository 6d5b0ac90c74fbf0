/*
 * Drives sign-in with three paths: SMS code, password with an optional image code, and WeChat
 * authorisation. Each path ends with an access token saved through MMKVUtil and a call to
 * getUserInfo. Presenter results come back through the CodeLoginContract.View callbacks. The
 * shared flags isEnterCode and isRefreshCode, together with codeEntity, decide whether the
 * VerCodeDialog is created or only refreshed, and whether its confirmed code goes to password
 * login or to an SMS request. When started with the "NewEnter" extra, the activity becomes an
 * SMS-only binding screen that carries a WeChat unionId.
 */
package com.drabeto.cloud.mvp.ui.login;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.di.component.AppComponent;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tsy.sdk.myokhttp.MyOkHttp;
import com.drabeto.cloud.R;
import com.drabeto.cloud.app.BaseApp;
import com.drabeto.cloud.app.base.CloudBaseActivity;
import com.drabeto.cloud.app.constant.Constant;
import com.drabeto.cloud.app.dialog.HjqhDialog;
import com.drabeto.cloud.app.dialog.HkyzDialog;
import com.drabeto.cloud.app.dialog.VerCodeDialog;
import com.drabeto.cloud.app.utils.CountDownTimer;
import com.drabeto.cloud.app.utils.LogUtil;
import com.drabeto.cloud.app.utils.MMKVUtil;
import com.drabeto.cloud.app.utils.PracticalUtil;
import com.drabeto.cloud.app.utils.ShareUtils;
import com.drabeto.cloud.app.utils.StringUtil;
import com.drabeto.cloud.app.view.ClearEditText;
import com.drabeto.cloud.di.component.DaggerCodeLoginComponent;
import com.drabeto.cloud.mvp.contract.CodeLoginContract;
import com.drabeto.cloud.mvp.model.entity.CloudApiResult;
import com.drabeto.cloud.mvp.model.entity.CodeEntity;
import com.drabeto.cloud.mvp.model.entity.LoginEntity;
import com.drabeto.cloud.mvp.model.entity.UserEntity;
import com.drabeto.cloud.mvp.model.entity.WXEntity;
import com.drabeto.cloud.mvp.presenter.CodeLoginPresenter;
import com.drabeto.cloud.mvp.ui.main.activity.MainActivity;
import com.drabeto.cloud.mvp.ui.web.VertexCloundWebActivity;
import com.drabeto.cloud.okhttp.HttpUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts both as the MVP view for CodeLoginPresenter and as the confirm/refresh listener of the
 * VerCodeDialog it creates in getCodeSuccess.
 */
public class LoginActivity extends CloudBaseActivity<CodeLoginPresenter> implements CodeLoginContract.View, VerCodeDialog.OnVerCodeConfirmListener {

    @BindView(R.id.top_iv_left_img)
    ImageView topIvLeftImg;
    @BindView(R.id.top_tv_center_text)
    TextView topTvCenterText;
    @BindView(R.id.code_login_ed_phone)
    ClearEditText codeLoginEdPhone;
    @BindView(R.id.code_login_ed_sms_code)
    ClearEditText codeLoginEdSmsCode;
    @BindView(R.id.code_login_tv_get_code)
    TextView codeLoginTvGetCode;
    @BindView(R.id.code_login_btn_login)
    Button codeLoginBtnLogin;
    @BindView(R.id.code_login_tv_agreement_text)
    TextView codeLoginTvAgreementText;
    @BindView(R.id.code_login_iv_select)
    ImageView codeLoginIvSelect;
    @BindView(R.id.code_login_ll)
    LinearLayout codeLoginLl;
    @BindView(R.id.code_login_tv_agreement_text1)
    TextView codeLoginTvAgreementText1;
    @BindView(R.id.code_login_iv_select1)
    ImageView codeLoginIvSelect1;
    @BindView(R.id.code_login_tv_pwd_login)
    TextView codeLoginTvPwdLogin;
    @BindView(R.id.login_ll_we_chat)
    LinearLayout loginLlWeChat;
    @BindView(R.id.pwd_login_ed_phone)
    ClearEditText pwdLoginEdPhone;
    @BindView(R.id.pwd_login_ed_pwd)
    ClearEditText pwdLoginEdPwd;
    @BindView(R.id.pwd_login_iv_eye)
    ImageView pwdLoginIvEye;
    @BindView(R.id.pwd_login_tv_forget_pwd)
    TextView pwdLoginTvForgetPwd;
    @BindView(R.id.pwd_login_tv_sms_code)
    TextView pwdLoginTvSmsCode;
    @BindView(R.id.pwd_login_btn_login)
    Button pwdLoginBtnLogin;
    @BindView(R.id.pwd_login_ll)
    LinearLayout pwdLoginLl;
    @BindView(R.id.ivLogo)
    ImageView ivLogo;


    /**
     * isSelect tracks the agreement tick in the SMS panel and isSelect1 the one in the password
     * panel; each path checks only its own flag.
     */
    private boolean isSelect = false, isSelect1 = false;
    private CountDownTimer mCountDownTimer;
    private IWXAPI iwxApi;
    private VerCodeDialog verCodeDialog;
    private HkyzDialog hkyzDialog;
    /**
     * unionId stays "" unless a WeChat login without a bound phone reopened this screen, so
     * smsLogin always receives a non-null union id from this class.
     */
    private String mPhone, mCode, unionId = "";
    /**
     * isEye true means the password is currently masked; isEnterCode is set once the server
     * reports three or more failures, after which password login must pass an image code;
     * isRefreshCode tells getCodeSuccess to reuse the open dialog.
     */
    private boolean isNewEnter = false, isEye = true, isEnterCode = false, isRefreshCode = false;
    private HjqhDialog hjqhDialog;
    /**
     * Holds the latest image code; its uuid is sent with password login and image-code SMS
     * requests, and it is cleared when switching to the password panel.
     */
    private CodeEntity codeEntity;
    @BindView(R.id.rgHjqh)
    RadioGroup rgHjqh;
    @BindView(R.id.rbHjqh1)
    RadioButton rbHjqh1;
    @BindView(R.id.rbHjqh2)
    RadioButton rbHjqh2;
    @BindView(R.id.rbHjqh3)
    RadioButton rbHjqh3;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerCodeLoginComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_login;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The back arrow is hidden on a normal entry because this is the root login screen; the
        // binding variant below shows it again.
        topIvLeftImg.setVisibility(View.GONE);
        topTvCenterText.setText("登录/注册");
        regToWx();
        setAgreementPart();

        // The binding variant keeps only SMS login: the password switch and WeChat entry are
        // hidden, because this screen was opened for a WeChat account that has no phone.
        isNewEnter = getIntent().getBooleanExtra("NewEnter", false);
        if (isNewEnter) {
            unionId = getIntent().getStringExtra("unionId");
            topIvLeftImg.setVisibility(View.VISIBLE);
            codeLoginTvPwdLogin.setVisibility(View.GONE);
            loginLlWeChat.setVisibility(View.GONE);
        }

        // cleanInfo runs on every entry, and the debug value is reset to -1 each time, before the
        // hidden radio group can set 1, 2 or 3.
        MMKVUtil.getInstance().cleanInfo();
        rgHjqh.setVisibility(View.GONE);
        ivLogo.setVisibility(View.VISIBLE);
        MMKVUtil.getInstance().putIsDebug(-1);
        // A checked radio stores its number, then shows HjqhDialog; the dialog's click closes
        // every tracked activity and ends the process, so the stored value takes effect on the
        // next launch.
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
                default:
                    break;
            }

            // The dialog is built once and reused on later radio changes; onDestroy dismisses it
            // and drops the reference.
            if (hjqhDialog == null) {
                hjqhDialog = new HjqhDialog(this, new HjqhDialog.ClickListener() {
                    @Override
                    public void click() {
                        BaseApp.getApplication().clearActivities();
                        System.exit(0);
                    }
                });
            }
            hjqhDialog.show();
        });
    }


    private void regToWx() {
        // 将应用的appid注册到微信
        iwxApi = WXAPIFactory.createWXAPI(this, Constant.WX_APP_ID);
        iwxApi.registerApp(Constant.WX_APP_ID);
    }

    /**
     * 设置协议部分
     */
    private void setAgreementPart() {
        // The span offsets below are fixed character positions in this string, so a longer or
        // shorter app_name moves the text they cover.
        String mAgreementText = "未注册的手机号验证后将自动创建" + getResources().getString(R.string.app_name) + "平台账号，登录即代表您已阅读《注册服务协议》、《用户隐私协议》";
        SpannableStringBuilder mSpannableStringBuilder = new SpannableStringBuilder(mAgreementText);

        // Everything from offset 23 to the end is drawn in blue, which covers both agreement
        // titles.
        mSpannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#1389ff")), 23, mAgreementText.length()
                , Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ClickableSpan clickableSpanZC = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(LoginActivity.this, VertexCloundWebActivity.class);
                intent.putExtra("webTitle", "注册服务协议");
                intent.putExtra("webUrl", Constant.Yhxy);
                intent.putExtra("isWork", false);
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);//是否需要下划线
            }
        };
        // Offsets 32 to 40 open the registration agreement page, and 41 to the end opens the
        // privacy page; each passes a title, a URL constant and isWork false to
        // VertexCloundWebActivity.
        mSpannableStringBuilder.setSpan(clickableSpanZC, 32, 40, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        ClickableSpan clickableSpanYH = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(LoginActivity.this, VertexCloundWebActivity.class);
                intent.putExtra("webTitle", "用户隐私协议");
                intent.putExtra("webUrl", Constant.Yszc);
                intent.putExtra("isWork", false);
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);//是否需要下划线
            }
        };
        mSpannableStringBuilder.setSpan(clickableSpanYH, 41, mAgreementText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // LinkMovementMethod is required for ClickableSpan.onClick to fire, and the transparent
        // highlight colour removes the tap flash.
        codeLoginTvAgreementText.setMovementMethod(LinkMovementMethod.getInstance());
        codeLoginTvAgreementText.setText(mSpannableStringBuilder);
        codeLoginTvAgreementText.setHighlightColor(Color.parseColor("#00000000"));
        // The same builder and span objects are set on both panels' agreement views, so either
        // panel's text opens the same pages.
        codeLoginTvAgreementText1.setMovementMethod(LinkMovementMethod.getInstance());
        codeLoginTvAgreementText1.setText(mSpannableStringBuilder);
        codeLoginTvAgreementText1.setHighlightColor(Color.parseColor("#00000000"));
    }

    @OnClick({R.id.top_iv_left_img, R.id.code_login_tv_get_code, R.id.pwd_login_tv_sms_code, R.id.code_login_btn_login,
            R.id.code_login_iv_select, R.id.code_login_iv_select1, R.id.login_ll_we_chat,
            R.id.pwd_login_btn_login, R.id.code_login_tv_pwd_login, R.id.pwd_login_tv_forget_pwd, R.id.pwd_login_iv_eye})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_iv_left_img:
                finish();
                break;
            case R.id.code_login_tv_get_code:
                // isFastClick throttles repeated taps; when it returns false, the tap is ignored
                // silently.
                if (PracticalUtil.isFastClick()) {
                    // iscountdown is static and shared with CountDownTimer; while a 60-second
                    // countdown runs, a new request is refused.
                    if (CountDownTimer.iscountdown) {
                        ToastUtils.showShort("验证码发送频繁，请稍后再试");
                        return;
                    }
                    mPhone = codeLoginEdPhone.getText().toString().trim();
                    if (TextUtils.isEmpty(mPhone)) {
                        ToastUtils.showShort("手机号不能为空");
                        return;
                    }
                    // Clearing isRefreshCode here keeps any later image-code result on the
                    // open-a-new-dialog branch.
                    isRefreshCode = false;
                    if (hkyzDialog == null) {
                        hkyzDialog = new HkyzDialog(this, new HkyzDialog.OnSuccessListener() {
                            @Override
                            public void success() {
                                getSmsCode();
                            }
                        });
                    }
                    // HkyzDialog is reset before every show, and only its success callback leads
                    // to getSmsCode, so the SMS request always follows that dialog.
                    hkyzDialog.reset();
                    hkyzDialog.show();
                }

                break;
            case R.id.pwd_login_tv_sms_code:
                // Going back to the SMS panel clears isEnterCode, so the image-code requirement
                // does not carry over to this panel.
                codeLoginLl.setVisibility(View.VISIBLE);
                pwdLoginLl.setVisibility(View.GONE);
                isEnterCode = false;
                break;
            case R.id.code_login_btn_login:
                if (PracticalUtil.isFastClick()) {
                    mPhone = codeLoginEdPhone.getText().toString().trim();
                    mCode = codeLoginEdSmsCode.getText().toString().trim();
                    if (TextUtils.isEmpty(mPhone)) {
                        ToastUtils.showShort("手机号不能为空");
                        return;
                    }
                    if (TextUtils.isEmpty(mCode)) {
                        ToastUtils.showShort("验证码不能为空");
                        return;
                    }
                    if (!isSelect) {
                        ToastUtils.showShort("请勾选相关协议");
                        return;
                    }
                    // The loading dialog stays up until getPersonalUserInfoSuccess or onFail
                    // dismisses it.
                    LoadingDialog().show();

                    mPresenter.smsLogin(mPhone, mCode, "1", unionId);
                }
                break;
            case R.id.code_login_iv_select:
                if (!isSelect) {
                    codeLoginIvSelect.setImageResource(R.mipmap.ic_select);
                    isSelect = true;
                } else {
                    codeLoginIvSelect.setImageResource(R.mipmap.ic_select_not);
                    isSelect = false;
                }
                break;
            case R.id.code_login_iv_select1:
                if (!isSelect1) {
                    codeLoginIvSelect1.setImageResource(R.mipmap.ic_select);
                    isSelect1 = true;
                } else {
                    codeLoginIvSelect1.setImageResource(R.mipmap.ic_select_not);
                    isSelect1 = false;
                }
                break;
            case R.id.code_login_tv_pwd_login:
                codeLoginLl.setVisibility(View.GONE);
                pwdLoginLl.setVisibility(View.VISIBLE);
                // Entering the password panel drops any stored image code and its uuid, so
                // userPwdLogin sends an empty uuid until a new code is fetched.
                codeEntity = null;
                isEnterCode = false;
                break;
            case R.id.login_ll_we_chat:
                // WeChat login checks the agreement tick of whichever panel is visible: the SMS
                // panel uses isSelect, and otherwise isSelect1.
                if (codeLoginLl.getVisibility() == View.VISIBLE) {
                    if (!isSelect) {
                        ToastUtils.showShort("请勾选相关协议");
                        return;
                    }
                } else {
                    if (!isSelect1) {
                        ToastUtils.showShort("请勾选相关协议");
                        return;
                    }
                }

                if (ShareUtils.isWeixinAvilible(this)) {
                    SendAuth.Req req = new SendAuth.Req();
                    // The result of this request does not return here; it arrives later in
                    // onWXResp.
                    req.scope = "snsapi_userinfo";
                    req.state = "wechat_test";
                    iwxApi.sendReq(req);
                } else {
                    ToastUtils.showShort("未检测到微信，请检查是否安装");
                }

                break;
            case R.id.pwd_login_btn_login:
                if (PracticalUtil.isFastClick()) {
                    if (TextUtils.isEmpty(pwdLoginEdPhone.getText().toString().trim())) {
                        ToastUtils.showShort("手机号不能为空");
                        return;
                    }
                    if (TextUtils.isEmpty(pwdLoginEdPwd.getText().toString().trim())) {
                        ToastUtils.showShort("密码不能为空");
                        return;
                    }
                    if (!isSelect1) {
                        ToastUtils.showShort("请勾选相关协议");
                        return;
                    }
                    // Once isEnterCode is set, tapping login first fetches an image code; the
                    // actual login then happens from onVerCodeConfirmClick with the typed code.
                    // The agreement tick is checked before either branch.
                    if (isEnterCode) {
                        getVerificationCode();
                    } else {
                        LoadingDialog().show();
                        // An empty vercode marks a login attempt that needs no image code.
                        userPwdLogin("");
                    }
                }
                break;
            case R.id.pwd_login_tv_forget_pwd:
                if (PracticalUtil.isFastClick()) {
                    startActivity(new Intent(this, LoginActivityNew.class));
                }
                break;
            case R.id.pwd_login_iv_eye:
                // Toggling swaps the transformation method: HideReturns shows plain text, and
                // Password masks it again.
                if (isEye) {
                    pwdLoginEdPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    pwdLoginIvEye.setImageResource(R.mipmap.ic_show_pwd);
                    isEye = false;
                } else {
                    pwdLoginEdPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    pwdLoginIvEye.setImageResource(R.mipmap.ic_eye);
                    isEye = true;
                }
                break;

        }
    }

    /**
     * Posts straight to the SMS-send endpoint instead of going through the presenter; the mobile
     * value is the panel's raw text, and port is "1".
     */
    private void getSmsCode() {
        Map<String, String> map = new HashMap<>();
        map.put("mobile", codeLoginEdPhone.getText().toString());
        map.put("port", "1");
        showLoading();
        HttpUtils.postBaseDataReturn(this, new MyOkHttp(), "auth/sms/send/login", map, new HttpUtils.HttpResult() {
            @Override
            public void onSuccess(int statusCode, String response) {
                hideLoading();
                if (response == null) {
                    return;
                }
                try {
                    JSONObject json = new JSONObject(response);
                    // Only code 200 starts the countdown, for example 60000 ms with 1000 ms steps,
                    // giving 60 ticks shown on the get-code view. Any other code toasts the
                    // server's msg, and a parse error is only printed.
                    if (json.getInt("code") == 200) {
                        ToastUtils.showShort("获取短信验证码成功");
                        if (mCountDownTimer != null) {
                            mCountDownTimer.cancel();
                        }
                        CountDownTimer.iscountdown = true;
                        mCountDownTimer = new CountDownTimer(codeLoginTvGetCode, 60000, 1000);
                        mCountDownTimer.start();
                    } else {
                        ToastUtils.showShort(json.getString("msg"));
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
     * 调用用户密码登录
     */
    private void userPwdLogin(String vercode) {
        // The uuid links the login to the image code it answered; it stays "" when no code was
        // fetched or when its uuid is empty.
        String uuid = "";
        if (codeEntity != null) {
            if (!codeEntity.getUuid().equals("")) {
                uuid = codeEntity.getUuid();
            }
        }
        mPresenter.pwdLogin(pwdLoginEdPhone.getText().toString().trim(), pwdLoginEdPwd.getText().toString().trim(), "1", vercode, uuid);
    }


    /**
     * Both user-info requests run together; navigation happens in getPersonalUserInfoSuccess.
     */
    private void getUserInfo() {
        mPresenter.getPersonalUserInfo();
        mPresenter.getUserInfo2();
    }

    /**
     * 获取验证码
     */
    private void getVerificationCode() {

        mPresenter.getCode();
    }

    /**
     * With isEnterCode set, the typed image code completes password login. Otherwise it requests
     * an SMS code using the stored phone and codeEntity's uuid, so codeEntity must already be set
     * by getCodeSuccess.
     */
    @Override
    public void onVerCodeConfirmClick(String code) {
        if (isEnterCode) {
            LoadingDialog().show();
            userPwdLogin(code);
        } else {
            mPresenter.getSMSCode(mPhone, "1", code, codeEntity.getUuid());
        }
    }

    @Override
    public void onVerCodeImgClick() {
        // Marks the next getCodeSuccess as a refresh, so the open dialog swaps its picture instead
        // of stacking a second dialog.
        isRefreshCode = true;
        getVerificationCode();
    }

    @Override
    public void getCodeSuccess(CodeEntity codeEntity) {
        this.codeEntity = codeEntity;
        // A new dialog is created for a first fetch; on a refresh, only an existing dialog is
        // updated, and if none exists the new image is stored without being shown.
        if (!isRefreshCode) {
            verCodeDialog = new VerCodeDialog(this, codeEntity.getImg());
            verCodeDialog.setOnRoomLockListener(this);
            verCodeDialog.show();
        } else {
            if (verCodeDialog != null) {
                verCodeDialog.updatePicture(codeEntity.getImg());
            }
            isRefreshCode = false;
        }


    }

    @Override
    public void getSMSCodeSuccess(CodeEntity object) {
        ToastUtils.showShort("获取短信验证码成功");
        // Same countdown start as the direct SMS request in getSmsCode, for the presenter's
        // image-code path.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        CountDownTimer.iscountdown = true;
        mCountDownTimer = new CountDownTimer(codeLoginTvGetCode, 60000, 1000);
        mCountDownTimer.start();
    }

    @Override
    public void smsLoginSuccess(LoginEntity entity) {
        LogUtil.e("登录成功！");
        // The token is saved before getUserInfo, so the user-info requests run after it is in
        // storage.
        MMKVUtil.getInstance().putValue(Constant.Token, entity.getAccess_token());
        getUserInfo();
    }

    @Override
    public void pwdLoginFailCheck(CloudApiResult result) {
        try {
            LoadingDialog().dismiss();
            // The failure payload is read as a failure count when it arrives as a Double; for
            // example, 3.0 rounds to 3, which meets the limit and switches later attempts to the
            // image-code path. Any exception is only logged.
            if (result.getData() instanceof Double) {
                long num = Math.round((double) result.getData());
                if (num >= 3) {
                    isEnterCode = true;
                }
            }
        } catch (Exception e) {
            LogUtil.e("TAG", e.toString());
        }

    }

    /**
     * Receives the WeChat authorisation response as an EventBus event and exchanges its code
     * through the presenter.
     */
    @Subscribe
    public void onWXResp(SendAuth.Resp resp) {
        if (resp.errCode != BaseResp.ErrCode.ERR_OK || !"wechat_test".equals(resp.state)) {
            return;
        }
        LoadingDialog().show();
        mPresenter.wxLogin(resp.code);
    }


    @Override
    public void getWXLoginSuccess(WXEntity entity) {
        // With no bound phone, this screen opens a second LoginActivity in binding mode carrying
        // the unionId; with a phone, the unionId is exchanged for a token.
        if (TextUtils.isEmpty(entity.getPhoneNumber())) {//未绑定手机号，打开短信登录
            LoadingDialog().dismiss();
            ToastUtils.showLong("未绑定手机号，请使用短信验证码登录");
            Intent intent = new Intent(this, LoginActivity.class);
            intent.putExtra("NewEnter", true);
            intent.putExtra("unionId", entity.getUnionId());
            startActivity(intent);
        } else {
            mPresenter.authWXLogin(entity.getUnionId());
        }
    }

    @Override
    public void authWXLoginSuccess(LoginEntity entity) {
        LogUtil.e("TAG", "微信登录成功！");
        MMKVUtil.getInstance().putValue(Constant.Token, entity.getAccess_token());
        getUserInfo();
    }

    @Override
    public void getPersonalUserInfoSuccess(UserEntity entity) {
        LogUtil.e("获取用户信息成功！");
        LoadingDialog().dismiss();
        ToastUtils.showShort("登录成功");
        MMKVUtil.getInstance().putUserInfo(Constant.UserInfo, entity);
        // The first subject, when present, becomes the stored default SubjectId; an empty or null
        // list leaves the previous value untouched.
        if (entity.getSubjects() != null && entity.getSubjects().size() > 0) {
            MMKVUtil.getInstance().putValue(Constant.SubjectId, entity.getSubjects().get(0).getSubjectId());
        }
        MMKVUtil.getInstance().putValue(Constant.IsLogin, true);
        startActivity(new Intent(this, MainActivity.class));
        // In binding mode, earlier login screens are still in the back stack, so all tracked
        // activities are cleared instead of finishing only this one.
        if (isNewEnter) {
            BaseApp.getApplication().clearActivities();
        } else {
            finish();
        }
    }

    @Override
    public void onFail() {
        LoadingDialog().dismiss();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The static countdown flag is reset on every resume, so returning to this screen allows a
        // new SMS request even if a timer is still ticking.
        CountDownTimer.iscountdown = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the timer stops further ticks on this activity's views after it is destroyed.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
        if (hjqhDialog != null) {
            hjqhDialog.dismiss();
            hjqhDialog = null;
        }
    }

}
