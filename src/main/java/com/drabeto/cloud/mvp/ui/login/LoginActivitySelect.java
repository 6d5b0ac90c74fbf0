/*
 * Offers three ways into LoginActivityNew: WeChat (loginType 0 plus wxLogin), password (loginType
 * 1) and the other-way row (loginType 0). Only the WeChat route is gated by the agreement
 * checkbox, whose state lives in isSelect and is toggled by ivSelect. The agreement sentence
 * carries two clickable spans that open the agreements in VertexCloundWebActivity. Back must be
 * pressed twice within two seconds to close all activities.
 */
package com.drabeto.cloud.mvp.ui.login;

import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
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
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.drabeto.cloud.R;
import com.drabeto.cloud.app.BaseApp;
import com.drabeto.cloud.app.base.BaseActivity;
import com.drabeto.cloud.app.constant.Constant;
import com.drabeto.cloud.app.utils.PracticalUtil;
import com.drabeto.cloud.app.utils.ShareUtils;
import com.drabeto.cloud.mvp.GetBaseUrlUtil;
import com.drabeto.cloud.mvp.ui.web.VertexCloundWebActivity;

/**
 * 登录方式选择：微信登录、账号密码登录、其他方式（验证码）登录
 */
public class LoginActivitySelect extends BaseActivity {
    @BindView(R.id.rgHjqh)
    RadioGroup rgHjqh;
    @BindView(R.id.rbHjqh1)
    RadioButton rbHjqh1;
    @BindView(R.id.rbHjqh2)
    RadioButton rbHjqh2;
    @BindView(R.id.rbHjqh3)
    RadioButton rbHjqh3;
    @BindView(R.id.tvTitleHint)
    TextView tvTitleHint;
    @BindView(R.id.btn_login_wechat)
    Button btn_login_wechat;
    @BindView(R.id.btn_login_pwd)
    Button btn_login_pwd;
    @BindView(R.id.ivSelect)
    ImageView ivSelect;
    @BindView(R.id.tvXy)
    TextView tvXy;
    @BindView(R.id.lly_login_other)
    LinearLayout lly_login_other;

    private boolean isSelect = false;
    /**
     * Time of the last back press that showed the exit toast; because it starts at 0, the first
     * press always shows the toast.
     */
    private Long exitTime = 0L;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_select;
    }

    @Override
    protected void initUI() {
        ButterKnife.bind(this);
        // Any exception from the status-bar setup is swallowed, so the rest of initUI still runs.
        try {
            ImmersionBar.with(this).statusBarDarkFont(true).init();
            setNeedinitStatusBar(false);
        } catch (Exception e) {

        }
        tvTitleHint.setText("你好！\n" + "欢迎登录" + getResources().getString(R.string.app_name) + "系统");
        btn_login_wechat.setVisibility(GetBaseUrlUtil.isDdy(this) ? View.VISIBLE : View.GONE);
        rgHjqh.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        SpannableStringBuilder spannableString = new SpannableStringBuilder("我已阅读并同意《注册服务协议》、《用户隐私协议》");
        // The colour runs from index 7, the first 《, to the end of the 24-character sentence,
        // covering both titles and the 、 between them.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#1389ff")), 7, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Indices 7 to 13 (end 14 is exclusive) cover 《 and the six-character first title. These
        // offsets are fixed, so changing the sentence means recounting them.
        spannableString.setSpan(new AgreementSpan("注册服务协议", Constant.Yhxy), 7, 14, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The span starts at index 15, the 、, and runs to the end, covering the whole second
        // bracketed title.
        spannableString.setSpan(new AgreementSpan("用户隐私协议", Constant.Yszc), 15, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod is what passes taps to the ClickableSpans; without it the text only
        // looks like links.
        tvXy.setMovementMethod(LinkMovementMethod.getInstance());
        tvXy.setText(spannableString);
        // A fully transparent highlight hides the pressed background on the spans.
        tvXy.setHighlightColor(Color.parseColor("#00000000"));
    }

    @OnClick({R.id.btn_login_wechat, R.id.btn_login_pwd, R.id.ivSelect, R.id.lly_login_other})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivSelect:
                isSelect = !isSelect;
                ivSelect.setImageResource(isSelect ? R.mipmap.ic_select : R.mipmap.ic_select_not);
                break;
            case R.id.btn_login_wechat:
                // The WeChat route checks the agreement box, then that WeChat is installed, then
                // that isFastClick() returns true.
                if (!isSelect) ToastUtils.showShort("请勾选相关协议");
                else if (!ShareUtils.isWeixinAvilible(this)) ToastUtils.showShort("未检测到微信，请检查是否安装");
                else if (PracticalUtil.isFastClick()) {
                    startActivity(new Intent(this, LoginActivityNew.class).putExtra("loginType", 0).putExtra("wxLogin", true));
                }
                break;
            case R.id.btn_login_pwd:
                startActivity(new Intent(this, LoginActivityNew.class).putExtra("loginType", 1));
                break;
            case R.id.lly_login_other:
                startActivity(new Intent(this, LoginActivityNew.class).putExtra("loginType", 0));
                break;
        }
    }

    @Override
    public void onBackPressedSupport() {
        // Example: a press at 10000 ms shows the toast and records the time. A second press at
        // 11500 ms (1500 apart) closes all activities, while one at 12500 ms (2500 apart) shows
        // the toast again.
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            ToastUtils.showShort("再按一次退出程序");
            exitTime = System.currentTimeMillis();
        } else {
            BaseApp.getApplication().clearActivities();
        }
    }

    private class AgreementSpan extends ClickableSpan {
        private final String title;
        private final String url;

        AgreementSpan(String title, String url) {
            this.title = title;
            this.url = url;
        }

        @Override
        public void onClick(View widget) {
            // Each span carries its own title and URL (Constant.Yhxy or Constant.Yszc), and isWork
            // is passed as false.
            Intent intent = new Intent(LoginActivitySelect.this, VertexCloundWebActivity.class);
            intent.putExtra("webTitle", title);
            intent.putExtra("webUrl", url);
            intent.putExtra("isWork", false);
            startActivity(intent);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            // The underline is turned off after the default link drawing has been applied.
            ds.setUnderlineText(false);
        }
    }
}
