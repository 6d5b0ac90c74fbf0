/*
 * Connects SettingActivity's annotated fields and its click handler to the views of its layout.
 * The constructor looks up each id under the given root view, which by default is the window's
 * decor view, stores the views into the activity's fields, and attaches a debouncing listener that
 * forwards taps to onViewClicked. unbind reverses this: it nulls the fields, detaches the
 * listeners and forbids a second call.
 */
package com.drabeto.cloud.mvp.ui.mine.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabeto.cloud.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind uses it to detect a repeated call.
   */
  private SettingActivity target;

  /**
   * Each view that has a click listener is kept here, so unbind can remove the listener even for
   * ids that have no field on the activity.
   */
  private View topIvLeftImgView;

  private View settingTvVersionView;

  private View tvWeChatAuthorizationView;

  private View settingLlPwdView;

  private View settingTvLoginOutView;

  private View llYhxyView;

  private View llYszcView;

  private View tvZxView;

  public SettingActivity_ViewBinding(SettingActivity target) {
    // Uses the whole window content as the search root for the ids.
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.top_iv_left_img, "field 'topIvLeftImg' and method 'onViewClicked'");
    target.topIvLeftImg = Utils.castView(view, R.id.top_iv_left_img, "field 'topIvLeftImg'", ImageView.class);
    topIvLeftImgView = view;
    // DebouncingOnClickListener drops a tap that arrives too soon after the previous one before
    // forwarding it, on top of the isFastClick checks in the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views need a typed field but no click listener, so they are looked up and cast in one
    // call.
    target.topTvCenterText = Utils.findRequiredViewAsType(source, R.id.top_tv_center_text, "field 'topTvCenterText'", TextView.class);
    target.topTvRight = Utils.findRequiredViewAsType(source, R.id.top_tv_right, "field 'topTvRight'", TextView.class);
    target.publicTopLl = Utils.findRequiredViewAsType(source, R.id.public_top_ll, "field 'publicTopLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.setting_tv_version, "field 'settingTvVersion' and method 'onViewClicked'");
    target.settingTvVersion = Utils.castView(view, R.id.setting_tv_version, "field 'settingTvVersion'", TextView.class);
    settingTvVersionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_we_chat_authorization, "field 'tvWeChatAuthorization' and method 'onViewClicked'");
    target.tvWeChatAuthorization = Utils.castView(view, R.id.tv_we_chat_authorization, "field 'tvWeChatAuthorization'", TextView.class);
    tvWeChatAuthorizationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_ll_pwd, "field 'settingLlPwd' and method 'onViewClicked'");
    target.settingLlPwd = Utils.castView(view, R.id.setting_ll_pwd, "field 'settingLlPwd'", LinearLayout.class);
    settingLlPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.settingLlWeixin = Utils.findRequiredViewAsType(source, R.id.setting_ll_weixin, "field 'settingLlWeixin'", LinearLayout.class);
    target.releaseSdLl = Utils.findRequiredViewAsType(source, R.id.release_sd_ll, "field 'releaseSdLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.setting_tv_login_out, "field 'settingTvLoginOut' and method 'onViewClicked'");
    target.settingTvLoginOut = Utils.castView(view, R.id.setting_tv_login_out, "field 'settingTvLoginOut'", TextView.class);
    settingTvLoginOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The agreement, privacy and cancellation entries are bound only for clicks; the activity has
    // no field for them.
    view = Utils.findRequiredView(source, R.id.LLYhxy, "method 'onViewClicked'");
    llYhxyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.LLYszc, "method 'onViewClicked'");
    llYszcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvZx, "method 'onViewClicked'");
    tvZxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // A second unbind fails fast with IllegalStateException instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topIvLeftImg = null;
    target.topTvCenterText = null;
    target.topTvRight = null;
    target.publicTopLl = null;
    target.settingTvVersion = null;
    target.tvWeChatAuthorization = null;
    target.settingLlPwd = null;
    target.settingLlWeixin = null;
    target.releaseSdLl = null;
    target.settingTvLoginOut = null;

    // Listeners are cleared before the references are dropped, so the views no longer hold
    // handlers that point back to the activity.
    topIvLeftImgView.setOnClickListener(null);
    topIvLeftImgView = null;
    settingTvVersionView.setOnClickListener(null);
    settingTvVersionView = null;
    tvWeChatAuthorizationView.setOnClickListener(null);
    tvWeChatAuthorizationView = null;
    settingLlPwdView.setOnClickListener(null);
    settingLlPwdView = null;
    settingTvLoginOutView.setOnClickListener(null);
    settingTvLoginOutView = null;
    llYhxyView.setOnClickListener(null);
    llYhxyView = null;
    llYszcView.setOnClickListener(null);
    llYszcView = null;
    tvZxView.setOnClickListener(null);
    tvZxView = null;
  }
}
