/*
 * Binds the login activity to a layout with a top bar, a WeChat entry, a group of views with ids
 * prefixed code_login and a group prefixed pwd_login, plus rbHjqh radio views and a logo. The
 * constructor resolves every required view under a root and stores each one in the activity.
 * Eleven of those views get a debounced listener that forwards to onViewClicked with the tapped
 * view, and eleven view fields keep them so unbind can strip the listeners. unbind clears
 * everything and may run only once.
 */
package com.drabeto.cloud.mvp.ui.login;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabeto.cloud.R;
import com.drabeto.cloud.app.view.ClearEditText;

@SuppressWarnings({"all", "rawtypes"})
public class LoginActivity_ViewBinding implements Unbinder {
    // Set in the constructor and nulled first in unbind. A null here means the binding has already
    // been cleared.
    private LoginActivity target;

    // This field and the ten view fields below each hold one view that received a click listener.
    // They are kept only so unbind can remove those listeners.
    private View view7f0a08c9;

    private View view7f0a0622;

    private View view7f0a0194;

    private View view7f0a0195;

    private View view7f0a0199;

    private View view7f0a0191;

    private View view7f0a019a;

    private View view7f0a0738;

    private View view7f0a0735;

    private View view7f0a073b;

    private View view7f0a073a;

    public LoginActivity_ViewBinding(LoginActivity target) {
        // Looks up views under the window's decor view, so the activity's content view must
        // already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    // Every lookup here is required. A missing id, or a view whose class does not match, throws at
    // once and names the field from the quoted text, so the layout must contain all of these ids.
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        // Each clickable view is handled in four steps: find it as a plain View, cast it for the
        // field, remember it in a view field, then attach its listener. unbind uses the remembered
        // reference.
        view = Utils.findRequiredView(source, R.id.top_iv_left_img, "field 'topIvLeftImg' and method 'onViewClicked'");
        target.topIvLeftImg = Utils.castView(view, R.id.top_iv_left_img, "field 'topIvLeftImg'", ImageView.class);
        view7f0a08c9 = view;
        // Every listener calls the same onViewClicked with the clicked view. The activity must
        // tell the eleven views apart from that argument alone.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Views that only show text or take input are stored without a listener. Their only
        // cleanup is nulling the field.
        target.topTvCenterText = Utils.findRequiredViewAsType(source, R.id.top_tv_center_text, "field " +
                "'topTvCenterText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.login_ll_we_chat, "field 'loginLlWeChat' and method 'onViewClicked'");
        target.loginLlWeChat = Utils.castView(view, R.id.login_ll_we_chat, "field 'loginLlWeChat'", LinearLayout.class);
        view7f0a0622 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The cast check requires the layout to declare ClearEditText, or a subclass of it, at
        // this id. A plain EditText would throw.
        target.codeLoginEdPhone = Utils.findRequiredViewAsType(source, R.id.code_login_ed_phone, "field " +
                "'codeLoginEdPhone'", ClearEditText.class);
        target.codeLoginEdSmsCode = Utils.findRequiredViewAsType(source, R.id.code_login_ed_sms_code, "field " +
                "'codeLoginEdSmsCode'", ClearEditText.class);
        view = Utils.findRequiredView(source, R.id.code_login_tv_get_code, "field 'codeLoginTvGetCode' and method " +
                "'onViewClicked'");
        target.codeLoginTvGetCode = Utils.castView(view, R.id.code_login_tv_get_code, "field 'codeLoginTvGetCode'",
                TextView.class);
        // View fields are paired with views by these assignments, not by declaration order. unbind
        // detaches them in this same lookup order.
        view7f0a0199 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.code_login_iv_select, "field 'codeLoginIvSelect' and method " +
                "'onViewClicked'");
        target.codeLoginIvSelect = Utils.castView(view, R.id.code_login_iv_select, "field 'codeLoginIvSelect'",
                ImageView.class);
        view7f0a0194 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.codeLoginTvAgreementText = Utils.findRequiredViewAsType(source, R.id.code_login_tv_agreement_text, "field " +
                "'codeLoginTvAgreementText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.code_login_iv_select1, "field 'codeLoginIvSelect1' and method " +
                "'onViewClicked'");
        target.codeLoginIvSelect1 = Utils.castView(view, R.id.code_login_iv_select1, "field 'codeLoginIvSelect1'",
                ImageView.class);
        view7f0a0195 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.codeLoginTvAgreementText1 = Utils.findRequiredViewAsType(source, R.id.code_login_tv_agreement_text1, "field " +
                "'codeLoginTvAgreementText1'", TextView.class);
        view = Utils.findRequiredView(source, R.id.code_login_btn_login, "field 'codeLoginBtnLogin' and method " +
                "'onViewClicked'");
        target.codeLoginBtnLogin = Utils.castView(view, R.id.code_login_btn_login, "field 'codeLoginBtnLogin'",
                Button.class);
        view7f0a0191 = view;
        // The login buttons reach onViewClicked like any other view. Nothing here checks the edit
        // fields before the click is forwarded.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.code_login_tv_pwd_login, "field 'codeLoginTvPwdLogin' and method " +
                "'onViewClicked'");
        target.codeLoginTvPwdLogin = Utils.castView(view, R.id.code_login_tv_pwd_login, "field 'codeLoginTvPwdLogin'",
                TextView.class);
        view7f0a019a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.codeLoginLl = Utils.findRequiredViewAsType(source, R.id.code_login_ll, "field 'codeLoginLl'", LinearLayout
                .class);
        target.pwdLoginEdPhone = Utils.findRequiredViewAsType(source, R.id.pwd_login_ed_phone, "field 'pwdLoginEdPhone'",
                ClearEditText.class);
        target.pwdLoginEdPwd = Utils.findRequiredViewAsType(source, R.id.pwd_login_ed_pwd, "field 'pwdLoginEdPwd'",
                ClearEditText.class);
        view = Utils.findRequiredView(source, R.id.pwd_login_iv_eye, "field 'pwdLoginIvEye' and method 'onViewClicked'");
        target.pwdLoginIvEye = Utils.castView(view, R.id.pwd_login_iv_eye, "field 'pwdLoginIvEye'", ImageView.class);
        view7f0a0738 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.pwd_login_btn_login, "field 'pwdLoginBtnLogin' and method " +
                "'onViewClicked'");
        target.pwdLoginBtnLogin = Utils.castView(view, R.id.pwd_login_btn_login, "field 'pwdLoginBtnLogin'", Button.class);
        view7f0a0735 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.pwd_login_tv_sms_code, "field 'pwdLoginTvSmsCode' and method " +
                "'onViewClicked'");
        target.pwdLoginTvSmsCode = Utils.castView(view, R.id.pwd_login_tv_sms_code, "field 'pwdLoginTvSmsCode'",
                TextView.class);
        view7f0a073b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.pwd_login_tv_forget_pwd, "field 'pwdLoginTvForgetPwd' and method " +
                "'onViewClicked'");
        target.pwdLoginTvForgetPwd = Utils.castView(view, R.id.pwd_login_tv_forget_pwd, "field 'pwdLoginTvForgetPwd'",
                TextView.class);
        view7f0a073a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.pwdLoginLl = Utils.findRequiredViewAsType(source, R.id.pwd_login_ll, "field 'pwdLoginLl'", LinearLayout
                .class);

        // The rbHjqh buttons and the rgHjqh group get no listener here. Any reaction to a change
        // in the checked button has to be registered by the activity itself.
        target.rbHjqh1 = Utils.findRequiredViewAsType(source, R.id.rbHjqh1, "field 'rbHjqh1'", RadioButton.class);
        target.rbHjqh2 = Utils.findRequiredViewAsType(source, R.id.rbHjqh2, "field 'rbHjqh2'", RadioButton.class);
        target.rbHjqh3 = Utils.findRequiredViewAsType(source, R.id.rbHjqh3, "field 'rbHjqh3'", RadioButton.class);
        target.rgHjqh = Utils.findRequiredViewAsType(source, R.id.rgHjqh, "field 'rgHjqh'", RadioGroup.class);

        // ivLogo is also required, so a layout without it fails construction even though nothing
        // else here uses it.
        target.ivLogo = Utils.findRequiredViewAsType(source, R.id.ivLogo, "field 'ivLogo'", ImageView.class);
    }

    @Override
    public void unbind() {
        LoginActivity target = this.target;
        // A second unbind fails here, so it never calls into view fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the field writes. The guard above therefore rejects any
        // later unbind even if a write below throws.
        this.target = null;

        // Nulls every view field, including the ones without listeners, so the activity no longer
        // references the layout's views.
        target.topIvLeftImg = null;
        target.topTvCenterText = null;
        target.loginLlWeChat = null;
        target.codeLoginEdPhone = null;
        target.codeLoginEdSmsCode = null;
        target.codeLoginTvGetCode = null;
        target.codeLoginIvSelect = null;
        target.codeLoginTvAgreementText = null;
        target.codeLoginIvSelect1 = null;
        target.codeLoginTvAgreementText1 = null;
        target.codeLoginBtnLogin = null;
        target.codeLoginTvPwdLogin = null;
        target.codeLoginLl = null;
        target.pwdLoginEdPhone = null;
        target.pwdLoginEdPwd = null;
        target.pwdLoginIvEye = null;
        target.pwdLoginBtnLogin = null;
        target.pwdLoginTvSmsCode = null;
        target.pwdLoginTvForgetPwd = null;
        target.pwdLoginLl = null;

        target.rbHjqh1 = null;
        target.rbHjqh2 = null;
        target.rbHjqh3 = null;
        target.rgHjqh = null;
        target.ivLogo = null;

        // Each listener captures the activity. Removing it first breaks the path from the view to
        // the activity before the view reference is dropped.
        view7f0a08c9.setOnClickListener(null);
        view7f0a08c9 = null;
        view7f0a0622.setOnClickListener(null);
        view7f0a0622 = null;
        view7f0a0199.setOnClickListener(null);
        view7f0a0199 = null;
        view7f0a0194.setOnClickListener(null);
        view7f0a0194 = null;
        view7f0a0195.setOnClickListener(null);
        view7f0a0195 = null;
        view7f0a0191.setOnClickListener(null);
        view7f0a0191 = null;
        view7f0a019a.setOnClickListener(null);
        view7f0a019a = null;
        view7f0a0738.setOnClickListener(null);
        view7f0a0738 = null;
        view7f0a0735.setOnClickListener(null);
        view7f0a0735 = null;
        view7f0a073b.setOnClickListener(null);
        view7f0a073b = null;
        view7f0a073a.setOnClickListener(null);
        view7f0a073a = null;
    }
}
