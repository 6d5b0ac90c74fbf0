/*
 * Binds ForgetPwdActivity's layout views to its fields and sends clicks on the back image, eye
 * icon, get-code text and confirm button to onViewClicked. The constructor looks up every view by
 * id under a root view and attaches debouncing listeners. unbind may run only once: it nulls the
 * fields and detaches those listeners through the kept view references.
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

public class ForgetPwdActivity_ViewBinding implements Unbinder {
  private ForgetPwdActivity target;

  /**
   * Clickable views are kept here only so unbind can remove their listeners.
   */
  private View view7f0b0094;

  private View view7f0b0095;

  private View view7f0b008b;

  private View view7f0b0093;

  public ForgetPwdActivity_ViewBinding(ForgetPwdActivity target) {
    // Uses the window's decor view as the lookup root, so views anywhere in the activity's content
    // are found.
    this(target, target.getWindow().getDecorView());
  }

  public ForgetPwdActivity_ViewBinding(final ForgetPwdActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming this field and method if the id is absent, so a
    // layout missing any bound view fails during construction instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.top_iv_left_img, "field 'topIvLeftImg' and method 'onViewClicked'");
    target.topIvLeftImg = Utils.castView(view, R.id.top_iv_left_img, "field 'topIvLeftImg'", ImageView.class);
    view7f0b0095 = view;
    // The debouncing listener ignores repeat clicks that arrive in quick succession, so a rapid
    // double tap runs onViewClicked once. All four clickable views share this handler, which tells
    // them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views get no listener, so no reference to them is kept.
    target.topTvCenterText = Utils.findRequiredViewAsType(source, R.id.top_tv_center_text, "field 'topTvCenterText'", TextView.class);
    target.forgetEdPhone = Utils.findRequiredViewAsType(source, R.id.forget_ed_phone, "field 'forgetEdPhone'", ClearEditText.class);
    target.forgetEdPwd = Utils.findRequiredViewAsType(source, R.id.forget_ed_pwd, "field 'forgetEdPwd'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.forget_iv_eye, "field 'forgetIvEye' and method 'onViewClicked'");
    target.forgetIvEye = Utils.castView(view, R.id.forget_iv_eye, "field 'forgetIvEye'", ImageView.class);
    view7f0b008b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.forgetEdSmsCode = Utils.findRequiredViewAsType(source, R.id.forget_ed_sms_code, "field 'forgetEdSmsCode'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.forget_tv_get_code, "field 'forgetTvGetCode' and method 'onViewClicked'");
    target.forgetTvGetCode = Utils.castView(view, R.id.forget_tv_get_code, "field 'forgetTvGetCode'", TextView.class);
    view7f0b0093 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.forget_btn_sure, "field 'forgetBtnSure' and method 'onViewClicked'");
    target.forgetBtnSure = Utils.castView(view, R.id.forget_btn_sure, "field 'forgetBtnSure'", Button.class);
    view7f0b0094 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ForgetPwdActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topIvLeftImg = null;
    target.topTvCenterText = null;
    target.forgetEdPhone = null;
    target.forgetEdPwd = null;
    target.forgetIvEye = null;
    target.forgetEdSmsCode = null;
    target.forgetTvGetCode = null;
    target.forgetBtnSure = null;

    // Clearing the listeners drops the anonymous classes' hold on target, so the view tree no
    // longer keeps the activity reachable.
    view7f0b0095.setOnClickListener(null);
    view7f0b0095 = null;
    view7f0b008b.setOnClickListener(null);
    view7f0b008b = null;
    view7f0b0093.setOnClickListener(null);
    view7f0b0093 = null;
    view7f0b0094.setOnClickListener(null);
    view7f0b0094 = null;
  }
}
