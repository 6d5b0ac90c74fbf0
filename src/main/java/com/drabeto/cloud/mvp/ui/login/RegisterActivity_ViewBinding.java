/*
 * Attaches RegisterActivity's fields to nine views of its layout and hooks three of them (back
 * icon, eye icon, register button) to onViewClicked. unbind reverses all of this. Plain fields
 * such as the phone, code and password inputs are looked up by id and type-checked. Clickable ones
 * are found once, cast, and also remembered locally so their listeners can be removed after the
 * target's fields are nulled. A second unbind throws.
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

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and a null here means the bindings have been released.
   */
  private RegisterActivity target;

  private View topIvLeftImgClick;
  private View registerIvEyeClick;
  private View registerBtnRegisterClick;

  /**
   * Searches from the decor view, so the content view must be set before this runs.
   */
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.top_iv_left_img, "field 'topIvLeftImg' and method 'onViewClicked'");
    target.topIvLeftImg = Utils.castView(view, R.id.top_iv_left_img, "field 'topIvLeftImg'", ImageView.class);
    topIvLeftImgClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.topTvCenterText = Utils.findRequiredViewAsType(source, R.id.top_tv_center_text, "field 'topTvCenterText'", TextView.class);
    // findRequiredViewAsType throws if the id is missing or if the view found cannot be cast to
    // ClearEditText.
    target.registerEdPhone = Utils.findRequiredViewAsType(source, R.id.register_ed_phone, "field 'registerEdPhone'", ClearEditText.class);
    target.registerEdSmsCode = Utils.findRequiredViewAsType(source, R.id.register_ed_sms_code, "field 'registerEdSmsCode'", ClearEditText.class);
    // No listener is attached to registerTvGetCode in this binding.
    target.registerTvGetCode = Utils.findRequiredViewAsType(source, R.id.register_tv_get_code, "field 'registerTvGetCode'", TextView.class);
    target.registerEdPwd = Utils.findRequiredViewAsType(source, R.id.register_ed_pwd, "field 'registerEdPwd'", ClearEditText.class);
    // The same view instance is cast into the field and also kept in registerIvEyeClick.
    view = Utils.findRequiredView(source, R.id.register_iv_eye, "field 'registerIvEye' and method 'onViewClicked'");
    target.registerIvEye = Utils.castView(view, R.id.register_iv_eye, "field 'registerIvEye'", ImageView.class);
    registerIvEyeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.registerEdAgainPwd = Utils.findRequiredViewAsType(source, R.id.register_ed_again_pwd, "field 'registerEdAgainPwd'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.register_btn_register, "field 'registerBtnRegister' and method 'onViewClicked'");
    target.registerBtnRegister = Utils.castView(view, R.id.register_btn_register, "field 'registerBtnRegister'", Button.class);
    registerBtnRegisterClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // Throwing on a repeated call keeps the listener fields below from being dereferenced after
    // they were set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topIvLeftImg = null;
    target.topTvCenterText = null;
    target.registerEdPhone = null;
    target.registerEdSmsCode = null;
    target.registerTvGetCode = null;
    target.registerEdPwd = null;
    target.registerIvEye = null;
    target.registerEdAgainPwd = null;
    target.registerBtnRegister = null;

    // Listeners are cleared before the references are dropped, so the views stop forwarding clicks
    // to the released activity.
    topIvLeftImgClick.setOnClickListener(null);
    topIvLeftImgClick = null;
    registerIvEyeClick.setOnClickListener(null);
    registerIvEyeClick = null;
    registerBtnRegisterClick.setOnClickListener(null);
    registerBtnRegisterClick = null;
  }
}
