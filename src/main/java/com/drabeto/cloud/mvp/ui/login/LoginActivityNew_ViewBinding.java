/*
 * Looks up the login screen's views by id under a root view, stores them in the activity's fields,
 * and sends clicks on eight of them to the activity's single onClick(View). That method receives
 * the clicked view, so it has to tell the eight apart by id. The constructor does every lookup in
 * one pass. Later, unbind nulls each field and removes the listeners, and it may run only once.
 * The eight clickable views are also kept here because unbind clears the activity's fields first
 * and still needs the views to remove their listeners.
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

public class LoginActivityNew_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind. A null value is how unbind detects a second call.
   */
  private LoginActivityNew target;

  /**
   * This object's own references to the views that carry click listeners, so unbind can detach the
   * listeners after the activity's fields are cleared.
   */
  private View tvGetYzmView;
  private View ivEyeView;
  private View tvWjmmView;
  private View ivSelectView;
  private View btLoginView;
  private View tvQhdlView;
  private View tvYjdlView;
  private View ivWeChatView;

  public LoginActivityNew_ViewBinding(LoginActivityNew target) {
    // Searches from the window's decor view, so any id in the activity's content hierarchy is
    // found. Call this only after the content view is set, or the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivityNew_ViewBinding(final LoginActivityNew target, View source) {
    this.target = target;

    // Reused for each clickable view, so one instance is cast into the activity's field,
    // remembered here and given a listener.
    View view;
    // Each required lookup throws IllegalStateException with the quoted description if the id is
    // missing under source. An as-type lookup also throws if the view has another class. A layout
    // that lacks any of these ids therefore fails during binding, not later on first use.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", ClearEditText.class);
    target.etYzm = Utils.findRequiredViewAsType(source, R.id.etYzm, "field 'etYzm'", ClearEditText.class);
    target.etPhone2 = Utils.findRequiredViewAsType(source, R.id.etPhone2, "field 'etPhone2'", ClearEditText.class);
    target.viewDlfs = Utils.findRequiredView(source, R.id.viewDlfs, "field 'viewDlfs'");
    target.tvTitleHint = Utils.findRequiredViewAsType(source, R.id.tvTitleHint, "field 'tvTitleHint'", TextView.class);
    target.tvWxLoginHint = Utils.findRequiredViewAsType(source, R.id.tvWxLoginHint, "field 'tvWxLoginHint'", TextView.class);
    // The description names both the field and the onClick method, so an error message points at
    // whichever binding needs this id.
    view = Utils.findRequiredView(source, R.id.tvGetYzm, "field 'tvGetYzm' and method 'onClick'");
    target.tvGetYzm = Utils.castView(view, R.id.tvGetYzm, "field 'tvGetYzm'", TextView.class);
    tvGetYzmView = view;
    // ButterKnife's debouncing listener drops a click that arrives before the main thread
    // re-enables clicking. A fast double tap on, say, the login button reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llYzm = Utils.findRequiredViewAsType(source, R.id.llYzm, "field 'llYzm'", LinearLayout.class);
    target.etMm = Utils.findRequiredViewAsType(source, R.id.etMm, "field 'etMm'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.ivEye, "field 'ivEye' and method 'onClick'");
    target.ivEye = Utils.castView(view, R.id.ivEye, "field 'ivEye'", ImageView.class);
    ivEyeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvWjmm, "field 'tvWjmm' and method 'onClick'");
    target.tvWjmm = Utils.castView(view, R.id.tvWjmm, "field 'tvWjmm'", TextView.class);
    tvWjmmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llMm = Utils.findRequiredViewAsType(source, R.id.llMm, "field 'llMm'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ivSelect, "field 'ivSelect' and method 'onClick'");
    target.ivSelect = Utils.castView(view, R.id.ivSelect, "field 'ivSelect'", ImageView.class);
    ivSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvXy = Utils.findRequiredViewAsType(source, R.id.tvXy, "field 'tvXy'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btLogin, "field 'btLogin' and method 'onClick'");
    target.btLogin = Utils.castView(view, R.id.btLogin, "field 'btLogin'", Button.class);
    btLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvQhdl, "field 'tvQhdl' and method 'onClick'");
    target.tvQhdl = Utils.castView(view, R.id.tvQhdl, "field 'tvQhdl'", TextView.class);
    tvQhdlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvYjdl, "field 'tvYjdl' and method 'onClick'");
    target.tvYjdl = Utils.castView(view, R.id.tvYjdl, "field 'tvYjdl'", TextView.class);
    tvYjdlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivWeChat, "field 'ivWeChat' and method 'onClick'");
    target.ivWeChat = Utils.castView(view, R.id.ivWeChat, "field 'ivWeChat'", ImageView.class);
    ivWeChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The radio buttons and their group get fields but no listener here. Any handling of the
    // selection is left to the activity.
    target.rbHjqh1 = Utils.findRequiredViewAsType(source, R.id.rbHjqh1, "field 'rbHjqh1'", RadioButton.class);
    target.rbHjqh2 = Utils.findRequiredViewAsType(source, R.id.rbHjqh2, "field 'rbHjqh2'", RadioButton.class);
    target.rbHjqh3 = Utils.findRequiredViewAsType(source, R.id.rbHjqh3, "field 'rbHjqh3'", RadioButton.class);
    target.rgHjqh = Utils.findRequiredViewAsType(source, R.id.rgHjqh, "field 'rgHjqh'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    LoginActivityNew target = this.target;
    // A second unbind throws instead of doing nothing, because target was already set to null by
    // the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity no longer holds the views through these fields. Code in the
    // activity that touches them after unbind sees null.
    target.etPhone = null;
    target.etYzm = null;
    target.etPhone2 = null;
    target.viewDlfs = null;
    target.tvTitleHint = null;
    target.tvWxLoginHint = null;
    target.tvGetYzm = null;
    target.llYzm = null;
    target.etMm = null;
    target.ivEye = null;
    target.tvWjmm = null;
    target.llMm = null;
    target.ivSelect = null;
    target.tvXy = null;
    target.btLogin = null;
    target.tvQhdl = null;
    target.tvYjdl = null;
    target.ivWeChat = null;
    target.rbHjqh1 = null;
    target.rbHjqh2 = null;
    target.rbHjqh3 = null;
    target.rgHjqh = null;

    // Each anonymous listener captured the final target. Setting the listeners to null stops these
    // views from calling back into the activity after unbind.
    tvGetYzmView.setOnClickListener(null);
    tvGetYzmView = null;
    ivEyeView.setOnClickListener(null);
    ivEyeView = null;
    tvWjmmView.setOnClickListener(null);
    tvWjmmView = null;
    ivSelectView.setOnClickListener(null);
    ivSelectView = null;
    btLoginView.setOnClickListener(null);
    btLoginView = null;
    tvQhdlView.setOnClickListener(null);
    tvQhdlView = null;
    tvYjdlView.setOnClickListener(null);
    tvYjdlView = null;
    ivWeChatView.setOnClickListener(null);
    ivWeChatView = null;
  }
}
