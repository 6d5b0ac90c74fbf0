/*
 * Binds MakeCallDialog's four views from the decor view. The close icon, the cancel button and the
 * confirm button all send taps to the single onViewClicked method through debouncing listeners,
 * and that method tells them apart by view id. unbind() nulls the fields, detaches the three
 * listeners, and throws if it runs twice.
 */
package com.drabeto.cloud.app.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabeto.cloud.R;

public class MakeCallDialog_ViewBinding implements Unbinder {
  private MakeCallDialog target;

  /**
   * Holds the close icon so its listener can be removed on unbind.
   */
  private View view7f0a0203;

  /**
   * Holds the cancel button so its listener can be removed on unbind.
   */
  private View view7f0a0201;

  /**
   * Holds the confirm button so its listener can be removed on unbind.
   */
  private View view7f0a0202;

  public MakeCallDialog_ViewBinding(MakeCallDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public MakeCallDialog_ViewBinding(final MakeCallDialog target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout. The castView call that
    // follows also checks the view's type.
    view = Utils.findRequiredView(source, R.id.dialog_make_call_iv_del, "field 'dialogMakeCallIvDel' and method 'onViewClicked'");
    target.dialogMakeCallIvDel = Utils.castView(view, R.id.dialog_make_call_iv_del, "field 'dialogMakeCallIvDel'", ImageView.class);
    view7f0a0203 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The phone text view is looked up only and gets no click listener, so unbind has nothing to
    // detach for it.
    target.dialogMakeCallTvPhone = Utils.findRequiredViewAsType(source, R.id.dialog_make_call_tv_phone, "field 'dialogMakeCallTvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dialog_make_call_btn_cancel, "field 'dialogMakeCallBtnCancel' and method 'onViewClicked'");
    target.dialogMakeCallBtnCancel = Utils.castView(view, R.id.dialog_make_call_btn_cancel, "field 'dialogMakeCallBtnCancel'", Button.class);
    view7f0a0201 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_make_call_btn_confirm, "field 'dialogMakeCallBtnConfirm' and method 'onViewClicked'");
    target.dialogMakeCallBtnConfirm = Utils.castView(view, R.id.dialog_make_call_btn_confirm, "field 'dialogMakeCallBtnConfirm'", Button.class);
    view7f0a0202 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MakeCallDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogMakeCallIvDel = null;
    target.dialogMakeCallTvPhone = null;
    target.dialogMakeCallBtnCancel = null;
    target.dialogMakeCallBtnConfirm = null;

    // Listeners are detached through the saved view references because the target's fields have
    // already been nulled above.
    view7f0a0203.setOnClickListener(null);
    view7f0a0203 = null;
    view7f0a0201.setOnClickListener(null);
    view7f0a0201 = null;
    view7f0a0202.setOnClickListener(null);
    view7f0a0202 = null;
  }
}
