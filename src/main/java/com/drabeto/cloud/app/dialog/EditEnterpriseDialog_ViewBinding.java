/*
 * Connects EditEnterpriseDialog's annotated fields and click handler to its views. The constructor
 * finds each required view by id and casts it into the dialog's field. For the four clickable
 * views it installs a debounced listener that forwards to onViewClicked. It keeps those four views
 * so that unbind can detach the listeners and null every field, after which the binding is spent.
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
import com.drabeto.cloud.app.view.ClearEditText;

public class EditEnterpriseDialog_ViewBinding implements Unbinder {
  private EditEnterpriseDialog target;

  private View ivDelView;

  private View validPeriodView;

  private View btnCancelView;

  private View btnConfirmView;

  public EditEnterpriseDialog_ViewBinding(EditEnterpriseDialog target) {
    // Searching the window's decor view means the content must already be set, as onCreate does
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  public EditEnterpriseDialog_ViewBinding(final EditEnterpriseDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming this field and method when the id is missing
    // from the layout, so the failure happens at bind time and not on first use.
    view = Utils.findRequiredView(source, R.id.dialog_iv_del, "field 'dialogIvDel' and method 'onViewClicked'");
    target.dialogIvDel = Utils.castView(view, R.id.dialog_iv_del, "field 'dialogIvDel'", ImageView.class);
    ivDelView = view;
    // DebouncingOnClickListener drops a click that comes right after another, so a quick double
    // tap invokes onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Fields without a click handler need no stored view, since there is no listener to remove.
    target.dialogName = Utils.findRequiredViewAsType(source, R.id.dialog_name, "field 'dialogName'", ClearEditText.class);
    target.dialogLegalPerson = Utils.findRequiredViewAsType(source, R.id.dialog_legal_person, "field 'dialogLegalPerson'", ClearEditText.class);
    target.dialogAddress = Utils.findRequiredViewAsType(source, R.id.dialog_address, "field 'dialogAddress'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.dialog_valid_period, "field 'dialogValidPeriod' and method 'onViewClicked'");
    target.dialogValidPeriod = Utils.castView(view, R.id.dialog_valid_period, "field 'dialogValidPeriod'", TextView.class);
    validPeriodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.dialogBusinessScope = Utils.findRequiredViewAsType(source, R.id.dialog_business_scope, "field 'dialogBusinessScope'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.dialog_btn_cancel, "field 'dialogBtnCancel' and method 'onViewClicked'");
    target.dialogBtnCancel = Utils.castView(view, R.id.dialog_btn_cancel, "field 'dialogBtnCancel'", Button.class);
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_btn_confirm, "field 'dialogBtnConfirm' and method 'onViewClicked'");
    target.dialogBtnConfirm = Utils.castView(view, R.id.dialog_btn_confirm, "field 'dialogBtnConfirm'", Button.class);
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EditEnterpriseDialog target = this.target;
    // A second call throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogIvDel = null;
    target.dialogName = null;
    target.dialogLegalPerson = null;
    target.dialogAddress = null;
    target.dialogValidPeriod = null;
    target.dialogBusinessScope = null;
    target.dialogBtnCancel = null;
    target.dialogBtnConfirm = null;

    // The listeners are cleared so the views no longer hold callbacks into the dialog.
    ivDelView.setOnClickListener(null);
    ivDelView = null;
    validPeriodView.setOnClickListener(null);
    validPeriodView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
