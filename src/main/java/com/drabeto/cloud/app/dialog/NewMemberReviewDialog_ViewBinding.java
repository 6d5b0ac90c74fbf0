/*
 * Binds the views of a NewMemberReviewDialog's layout to the dialog's fields, and sends clicks on
 * the delete icon, the cancel button and the confirm button to its single onViewClicked(View)
 * handler. The constructor does all the binding at once. unbind() reverses it and may run only
 * once. The three View fields keep the clickable views so their listeners can still be detached
 * after unbind() has nulled the target's fields.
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

public class NewMemberReviewDialog_ViewBinding implements Unbinder {
  private NewMemberReviewDialog target;

  /**
   * These three references are needed because unbind() nulls target.dialogIvDel and the button
   * fields before it removes the listeners.
   */
  private View view7f0a01ff;

  private View view7f0a01f5;

  private View view7f0a01f6;

  public NewMemberReviewDialog_ViewBinding(NewMemberReviewDialog target) {
    // Views are looked up under the window's decor view, so the content view must already be set
    // or the required-view lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public NewMemberReviewDialog_ViewBinding(final NewMemberReviewDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is missing from source; the description string names the
    // field and method for that error message.
    view = Utils.findRequiredView(source, R.id.dialog_iv_del, "field 'dialogIvDel' and method 'onViewClicked'");
    target.dialogIvDel = Utils.castView(view, R.id.dialog_iv_del, "field 'dialogIvDel'", ImageView.class);
    view7f0a01ff = view;
    // The debouncing listener suppresses rapid repeat clicks. All three views call the same
    // handler, so onViewClicked must tell them apart by v's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.dialogName = Utils.findRequiredViewAsType(source, R.id.dialog_name, "field 'dialogName'", TextView.class);
    target.dialogTel = Utils.findRequiredViewAsType(source, R.id.dialog_tel, "field 'dialogTel'", TextView.class);
    target.dialogAffiliates = Utils.findRequiredViewAsType(source, R.id.dialog_affiliates, "field 'dialogAffiliates'", TextView.class);
    target.dialogAssociatedDepartment = Utils.findRequiredViewAsType(source, R.id.dialog_associated_department, "field 'dialogAssociatedDepartment'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dialog_btn_cancel, "field 'dialogBtnCancel' and method 'onViewClicked'");
    target.dialogBtnCancel = Utils.castView(view, R.id.dialog_btn_cancel, "field 'dialogBtnCancel'", Button.class);
    view7f0a01f5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_btn_confirm, "field 'dialogBtnConfirm' and method 'onViewClicked'");
    target.dialogBtnConfirm = Utils.castView(view, R.id.dialog_btn_confirm, "field 'dialogBtnConfirm'", Button.class);
    view7f0a01f6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    NewMemberReviewDialog target = this.target;
    // target doubles as the "bound" flag: after the first unbind it is null, so a second call
    // throws instead of dereferencing cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogIvDel = null;
    target.dialogName = null;
    target.dialogTel = null;
    target.dialogAffiliates = null;
    target.dialogAssociatedDepartment = null;
    target.dialogBtnCancel = null;
    target.dialogBtnConfirm = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views no
    // longer point back to the dialog.
    view7f0a01ff.setOnClickListener(null);
    view7f0a01ff = null;
    view7f0a01f5.setOnClickListener(null);
    view7f0a01f5 = null;
    view7f0a01f6.setOnClickListener(null);
    view7f0a01f6 = null;
  }
}
