/*
 * Fills the date dialog's fields from views in its window and routes taps on cancel and confirm to
 * the dialog's onClick through debouncing listeners. unbind removes those listeners and nulls the
 * fields; a second call throws.
 */
package com.drabeto.cloud.mvp.ui.contract.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabeto.cloud.R;
import com.drabeto.cloud.app.view.DateSelectView;

public class SelectDateNdbDialog_ViewBinding implements Unbinder {
  private SelectDateNdbDialog target;

  private View tvCancelView;
  private View tvConfirmView;

  /**
   * The decor view exists only after setContentView, so binding happens in onCreate.
   */
  public SelectDateNdbDialog_ViewBinding(SelectDateNdbDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectDateNdbDialog_ViewBinding(final SelectDateNdbDialog target, View source) {
    this.target = target;

    View view;
    // A missing id fails at once here instead of later as a null field.
    view = Utils.findRequiredView(source, R.id.tvCancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = Utils.castView(view, R.id.tvCancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvConfirm, "field 'tvConfirm' and method 'onClick'");
    target.tvConfirm = Utils.castView(view, R.id.tvConfirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.dateSelectView = Utils.findRequiredViewAsType(source, R.id.dateSelectView, "field 'dateSelectView'", DateSelectView.class);
  }

  @Override
  public void unbind() {
    SelectDateNdbDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCancel = null;
    target.tvConfirm = null;
    target.dateSelectView = null;

    // The listeners reference target, so clearing them releases the dialog.
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
