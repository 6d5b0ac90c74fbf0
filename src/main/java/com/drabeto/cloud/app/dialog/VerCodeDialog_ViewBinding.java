package com.drabeto.cloud.app.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabeto.cloud.R;

/**
 * Connects a VerCodeDialog's views to its fields and routes clicks on the delete icon, the llImg
 * layout and the confirm button to target.onViewClicked. The constructor must run after the
 * dialog's content is set, because every lookup is required and fails when the id is absent.
 * unbind reverses all of this exactly once. The three stored views are kept only so their
 * listeners can be removed at that point.
 */
public class VerCodeDialog_ViewBinding implements Unbinder {
  private VerCodeDialog target;

  private View dialogVerCodeIvDelView;

  private View llImgView;

  private View dialogVerCodeBtnConfirmView;

  public VerCodeDialog_ViewBinding(VerCodeDialog target) {
    // Uses the window's decor view as the search root, so each id is found anywhere in the
    // dialog's layout.
    this(target, target.getWindow().getDecorView());
  }

  public VerCodeDialog_ViewBinding(final VerCodeDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.dialog_ver_code_iv_del, "field 'dialogVerCodeIvDel' and method 'onViewClicked'");
    target.dialogVerCodeIvDel = Utils.castView(view, R.id.dialog_ver_code_iv_del, "field 'dialogVerCodeIvDel'", ImageView.class);
    dialogVerCodeIvDelView = view;
    // DebouncingOnClickListener ignores a click that closely follows another, so rapid taps reach
    // onViewClicked once. p0 is the tapped view, which lets the target tell the three sources
    // apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.dialogVerCodeEdCode = Utils.findRequiredViewAsType(source, R.id.dialog_ver_code_ed_code, "field 'dialogVerCodeEdCode'", EditText.class);
    target.dialogVerCodeIvImg = Utils.findRequiredViewAsType(source, R.id.dialog_ver_code_iv_img, "field 'dialogVerCodeIvImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.llImg, "field 'llImg' and method 'onViewClicked'");
    target.llImg = Utils.castView(view, R.id.llImg, "field 'llImg'", LinearLayout.class);
    llImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_ver_code_btn_confirm, "field 'dialogVerCodeBtnConfirm' and method 'onViewClicked'");
    target.dialogVerCodeBtnConfirm = Utils.castView(view, R.id.dialog_ver_code_btn_confirm, "field 'dialogVerCodeBtnConfirm'", Button.class);
    dialogVerCodeBtnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VerCodeDialog target = this.target;
    // A second unbind throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogVerCodeIvDel = null;
    target.dialogVerCodeEdCode = null;
    target.dialogVerCodeIvImg = null;
    target.llImg = null;
    target.dialogVerCodeBtnConfirm = null;

    // Clearing the listeners drops the inner classes' references to the dialog.
    dialogVerCodeIvDelView.setOnClickListener(null);
    dialogVerCodeIvDelView = null;
    llImgView.setOnClickListener(null);
    llImgView = null;
    dialogVerCodeBtnConfirmView.setOnClickListener(null);
    dialogVerCodeBtnConfirmView = null;
  }
}
