/*
 * Resets a forgotten password in three presenter round trips. Tapping get-code fetches an image
 * captcha (getCodeSuccess). Confirming the captcha in VerCodeDialog requests an SMS code
 * (getForgetSMSCodeSuccess). The sure button submits phone, SMS code and new password, and
 * modifyPwdSuccess closes the screen. codeEntity carries the captcha's uuid from the first step
 * into the second, and a 60-second CountDownTimer with its static iscountdown flag blocks repeat
 * SMS requests.
 */
package com.drabeto.cloud.mvp.ui.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.di.component.AppComponent;
import com.drabeto.cloud.R;
import com.drabeto.cloud.app.base.CloudBaseActivity;
import com.drabeto.cloud.app.dialog.VerCodeDialog;
import com.drabeto.cloud.app.utils.CountDownTimer;
import com.drabeto.cloud.app.utils.PracticalUtil;
import com.drabeto.cloud.app.view.ClearEditText;
import com.drabeto.cloud.di.component.DaggerForgetPwdComponent;
import com.drabeto.cloud.mvp.contract.ForgetPwdContract;
import com.drabeto.cloud.mvp.model.entity.CodeEntity;
import com.drabeto.cloud.mvp.presenter.ForgetPwdPresenter;

/**
 * 忘记密码：手机号、图形验证码、短信验证码、新密码
 */
public class ForgetPwdActivity extends CloudBaseActivity<ForgetPwdPresenter> implements ForgetPwdContract.View, VerCodeDialog.OnVerCodeConfirmListener {
    @BindView(R.id.top_iv_left_img)
    ImageView topIvLeftImg;
    @BindView(R.id.top_tv_center_text)
    TextView topTvCenterText;
    @BindView(R.id.forget_ed_phone)
    ClearEditText forgetEdPhone;
    @BindView(R.id.forget_ed_pwd)
    ClearEditText forgetEdPwd;
    @BindView(R.id.forget_iv_eye)
    ImageView forgetIvEye;
    @BindView(R.id.forget_ed_sms_code)
    ClearEditText forgetEdSmsCode;
    @BindView(R.id.forget_tv_get_code)
    TextView forgetTvGetCode;
    @BindView(R.id.forget_btn_sure)
    Button forgetBtnSure;

    /**
     * Kept across getCodeSuccess calls so that a refreshed captcha updates the dialog already open
     * instead of opening a second one.
     */
    private VerCodeDialog verCodeDialog;
    private CodeEntity codeEntity;
    private CountDownTimer mCountDownTimer;
    /**
     * True while the password is masked; the eye tap chooses the transformation from it and only
     * then flips it.
     */
    private boolean isEye = true;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerForgetPwdComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_forget_pwd;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        topTvCenterText.setText("忘记密码");
    }

    @OnClick({R.id.top_iv_left_img, R.id.forget_iv_eye, R.id.forget_tv_get_code, R.id.forget_btn_sure})
    public void onViewClicked(View view) {
        String phone = forgetEdPhone.getText().toString().trim();
        switch (view.getId()) {
            case R.id.top_iv_left_img:
                finish();
                break;
            case R.id.forget_iv_eye:
                // With isEye true the text is currently masked, so the first tap shows it with the
                // show icon and the next tap masks it again.
                forgetEdPwd.setTransformationMethod(isEye ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
                forgetIvEye.setImageResource(isEye ? R.mipmap.ic_show_pwd : R.mipmap.ic_eye);
                isEye = !isEye;
                break;
            case R.id.forget_tv_get_code:
                // The request goes ahead only when PracticalUtil.isFastClick() returns true.
                if (!PracticalUtil.isFastClick()) return;
                if (CountDownTimer.iscountdown) {
                    ToastUtils.showShort("验证码发送频繁，请稍后再试");
                } else if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showShort("手机号不能为空");
                } else if (phone.length() != 11) {
                    ToastUtils.showShort("请输入正确的手机号");
                } else {
                    mPresenter.getCode();
                }
                break;
            case R.id.forget_btn_sure:
                String code = forgetEdSmsCode.getText().toString().trim();
                String pwd = forgetEdPwd.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showShort("手机号不能为空");
                } else if (TextUtils.isEmpty(code)) {
                    ToastUtils.showShort("验证码不能为空");
                } else if (pwd.length() < 6) {
                    ToastUtils.showShort("请输入至少6位新密码");
                } else if (PracticalUtil.isFastClick()) {
                    mPresenter.modifyPwd(phone, code, pwd);
                }
                break;
        }
    }

    @Override
    public void getCodeSuccess(CodeEntity codeEntity) {
        // Stored so that onVerCodeConfirmClick can send this captcha's uuid along with the typed
        // answer.
        this.codeEntity = codeEntity;
        if (verCodeDialog != null && verCodeDialog.isShowing()) {
            verCodeDialog.updatePicture(codeEntity.getImg());
        } else {
            verCodeDialog = new VerCodeDialog(this, codeEntity.getImg());
            verCodeDialog.setOnRoomLockListener(this);
            verCodeDialog.show();
        }
    }

    @Override
    public void onVerCodeConfirmClick(String code) {
        // Nothing is sent until a captcha has arrived, because the uuid comes from codeEntity.
        if (codeEntity != null) {
            mPresenter.getForgetSMSCode(forgetEdPhone.getText().toString().trim(), code, codeEntity.getUuid());
        }
    }

    @Override
    public void onVerCodeImgClick() {
        // Tapping the image fetches a new captcha, and getCodeSuccess loads it into the dialog
        // that is already showing.
        mPresenter.getCode();
    }

    @Override
    public void getForgetSMSCodeSuccess(String string) {
        dismissDialog(verCodeDialog);
        ToastUtils.showShort("获取短信验证码成功");
        // Set before the timer starts, so a get-code tap during the countdown takes the "too
        // frequent" branch.
        CountDownTimer.iscountdown = true;
        // Runs for 60000 ms in 1000 ms ticks on the get-code text view.
        mCountDownTimer = new CountDownTimer(forgetTvGetCode, 60000, 1000);
        mCountDownTimer.start();
    }

    @Override
    public void modifyPwdSuccess(String string) {
        ToastUtils.showShort("密码修改成功");
        finish();
    }

    @Override
    public void onFail() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // iscountdown is static and shared. If this screen has not started its own timer, the flag
        // is cleared here so a value left set elsewhere does not block the get-code button.
        if (mCountDownTimer == null) {
            CountDownTimer.iscountdown = false;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the timer stops further ticks on forgetTvGetCode once the screen is gone.
        dismissDialog(verCodeDialog);
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
    }
}
