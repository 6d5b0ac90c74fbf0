/*
 * Wires a QyPhoneDialog's views. It finds tvCancel and rcyList in the given source view, stores
 * them in the dialog's fields, and sends debounced taps on tvCancel to the dialog's onClick.
 * unbind undoes this once. tvCancelView keeps the cancel view so its listener can still be
 * detached after the field is cleared.
 */
package com.drabeto.cloud.mvp.ui.contract.dialog;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabeto.cloud.R;

public class QyPhoneDialog_ViewBinding implements Unbinder {
  private QyPhoneDialog target;

  private View tvCancelView;

  public QyPhoneDialog_ViewBinding(final QyPhoneDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tvCancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = Utils.castView(view, R.id.tvCancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rcyList = Utils.findRequiredViewAsType(source, R.id.rcyList, "field 'rcyList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    QyPhoneDialog target = this.target;
    // A second unbind finds target already null and throws, so it never touches views that were
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCancel = null;
    target.rcyList = null;

    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
