/*
 * Connects PwdLoginActivity's annotated fields to views in its layout and sends six clickable
 * views to its single onViewClicked handler. unbind later releases both the fields and the
 * listeners. Each clickable view is also kept in a field of its own. That lets unbind detach its
 * listener even though the target's fields are cleared first, and even for views with no target
 * field, such as the WeChat row.
 */
package com.drabeto.cloud.mvp.ui.login;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabeto.cloud.R;
import com.drabeto.cloud.app.view.ClearEditText;

public class PwdLoginActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and a null value marks the binding as released.
   */
  private PwdLoginActivity target;

  /**
   * Each of these holds a view that got a click listener. They are kept only so unbind can remove
   * that listener again.
   */
  private View topIvLeftImgClick;
  private View loginIvEyeClick;
  private View loginBtnLoginClick;
  private View loginTvSmsCodeClick;
  private View loginTvForgetPwdClick;
  private View loginLlWeChatClick;

  /**
   * Searches from the window's decor view, so the whole activity hierarchy is covered and
   * setContentView must already have run.
   */
  public PwdLoginActivity_ViewBinding(PwdLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PwdLoginActivity_ViewBinding(final PwdLoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, using the description string, when the id is
    // absent. A layout change that drops this id therefore fails at bind time rather than on first
    // use.
    view = Utils.findRequiredView(source, R.id.top_iv_left_img, "field 'topIvLeftImg' and method 'onViewClicked'");
    target.topIvLeftImg = Utils.castView(view, R.id.top_iv_left_img, "field 'topIvLeftImg'", ImageView.class);
    topIvLeftImgClick = view;
    // DebouncingOnClickListener ignores a click that arrives before its deferred reset, so a rapid
    // double tap reaches onViewClicked once. The clicked view is passed on so the handler can
    // switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.topTvCenterText = Utils.findRequiredViewAsType(source, R.id.top_tv_center_text, "field 'topTvCenterText'", TextView.class);
    target.loginEdPhone = Utils.findRequiredViewAsType(source, R.id.login_ed_phone, "field 'loginEdPhone'", ClearEditText.class);
    target.loginEdPwd = Utils.findRequiredViewAsType(source, R.id.login_ed_pwd, "field 'loginEdPwd'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.login_iv_eye, "field 'loginIvEye' and method 'onViewClicked'");
    target.loginIvEye = Utils.castView(view, R.id.login_iv_eye, "field 'loginIvEye'", ImageView.class);
    loginIvEyeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_btn_login, "field 'loginBtnLogin' and method 'onViewClicked'");
    target.loginBtnLogin = Utils.castView(view, R.id.login_btn_login, "field 'loginBtnLogin'", Button.class);
    loginBtnLoginClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_tv_sms_code, "field 'loginTvSmsCode' and method 'onViewClicked'");
    target.loginTvSmsCode = Utils.castView(view, R.id.login_tv_sms_code, "field 'loginTvSmsCode'", TextView.class);
    loginTvSmsCodeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_tv_forget_pwd, "field 'loginTvForgetPwd' and method 'onViewClicked'");
    target.loginTvForgetPwd = Utils.castView(view, R.id.login_tv_forget_pwd, "field 'loginTvForgetPwd'", TextView.class);
    loginTvForgetPwdClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only a click handler is bound here. The activity has no field for this view, so it is
    // released solely through loginLlWeChatClick.
    view = Utils.findRequiredView(source, R.id.login_ll_we_chat, "method 'onViewClicked'");
    loginLlWeChatClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PwdLoginActivity target = this.target;
    // A repeated unbind fails here instead of calling setOnClickListener on listener fields
    // already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topIvLeftImg = null;
    target.topTvCenterText = null;
    target.loginEdPhone = null;
    target.loginEdPwd = null;
    target.loginIvEye = null;
    target.loginBtnLogin = null;
    target.loginTvSmsCode = null;
    target.loginTvForgetPwd = null;

    // Removing the listeners stops the views from holding anonymous listeners that capture the
    // released activity.
    topIvLeftImgClick.setOnClickListener(null);
    topIvLeftImgClick = null;
    loginIvEyeClick.setOnClickListener(null);
    loginIvEyeClick = null;
    loginBtnLoginClick.setOnClickListener(null);
    loginBtnLoginClick = null;
    loginTvSmsCodeClick.setOnClickListener(null);
    loginTvSmsCodeClick = null;
    loginTvForgetPwdClick.setOnClickListener(null);
    loginTvForgetPwdClick = null;
    loginLlWeChatClick.setOnClickListener(null);
    loginLlWeChatClick = null;
  }
}
