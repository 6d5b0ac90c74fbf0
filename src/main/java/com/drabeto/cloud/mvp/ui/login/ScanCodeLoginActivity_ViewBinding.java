/*
 * Binds ScanCodeLoginActivity's seven view fields to its layout and routes the back icon, confirm
 * button and cancel text to onViewClicked. unbind nulls the fields and then detaches the three
 * listeners through locally kept references. Binding needs the content view to be set first, and
 * unbind can run only once.
 */
package com.drabeto.cloud.mvp.ui.login;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabeto.cloud.R;

public class ScanCodeLoginActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which is how a repeated unbind is detected.
   */
  private ScanCodeLoginActivity target;

  private View topIvLeftImgClick;
  private View mConfirmLoginClick;
  private View mCancelLoginClick;

  public ScanCodeLoginActivity_ViewBinding(ScanCodeLoginActivity target) {
    // Uses the decor view as the search root, so the activity's layout must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  public ScanCodeLoginActivity_ViewBinding(final ScanCodeLoginActivity target, View source) {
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
    // topTvRight, publicTopLl and ivPhoto are bound as plain fields with no listener attached.
    target.topTvRight = Utils.findRequiredViewAsType(source, R.id.top_tv_right, "field 'topTvRight'", TextView.class);
    target.publicTopLl = Utils.findRequiredViewAsType(source, R.id.public_top_ll, "field 'publicTopLl'", LinearLayout.class);
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
    // Throws at bind time if btn_confirm_login is missing, and castView throws if it is not a
    // Button.
    view = Utils.findRequiredView(source, R.id.btn_confirm_login, "field 'mConfirmLogin' and method 'onViewClicked'");
    target.mConfirmLogin = Utils.castView(view, R.id.btn_confirm_login, "field 'mConfirmLogin'", Button.class);
    mConfirmLoginClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel_login, "field 'mCancelLogin' and method 'onViewClicked'");
    target.mCancelLogin = Utils.castView(view, R.id.tv_cancel_login, "field 'mCancelLogin'", TextView.class);
    mCancelLoginClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ScanCodeLoginActivity target = this.target;
    // A second unbind throws here rather than dereferencing listener fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topIvLeftImg = null;
    target.topTvCenterText = null;
    target.topTvRight = null;
    target.publicTopLl = null;
    target.ivPhoto = null;
    target.mConfirmLogin = null;
    target.mCancelLogin = null;

    // Detaching listeners releases the anonymous listeners that capture the activity.
    topIvLeftImgClick.setOnClickListener(null);
    topIvLeftImgClick = null;
    mConfirmLoginClick.setOnClickListener(null);
    mConfirmLoginClick = null;
    mCancelLoginClick.setOnClickListener(null);
    mCancelLoginClick = null;
  }
}
