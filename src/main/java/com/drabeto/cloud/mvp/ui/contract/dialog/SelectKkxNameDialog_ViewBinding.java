/*
 * Wires six views of SelectKkxNameDialog to its onClick: Cancel, Confirm and the four option
 * buttons. No fields of the dialog are assigned. Each view is looked up as required, given a
 * debouncing listener, and kept in its own field so unbind can detach it later.
 */
package com.drabeto.cloud.mvp.ui.contract.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabeto.cloud.R;

public class SelectKkxNameDialog_ViewBinding implements Unbinder {
  private SelectKkxNameDialog target;

  private View view7f0a08f5;

  private View view7f0a0909;

  private View view7f0a0753;

  private View view7f0a0754;

  private View view7f0a0755;

  private View view7f0a0756;

  @UiThread
  public SelectKkxNameDialog_ViewBinding(SelectKkxNameDialog target) {
    // Uses the window's decor view as the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectKkxNameDialog_ViewBinding(final SelectKkxNameDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing, so the layout must contain all six views.
    view = Utils.findRequiredView(source, R.id.tvCancel, "method 'onClick'");
    view7f0a08f5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvConfirm, "method 'onClick'");
    view7f0a0909 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbType1, "method 'onClick'");
    view7f0a0753 = view;
    // All option clicks go through the same onClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbType2, "method 'onClick'");
    view7f0a0754 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbType3, "method 'onClick'");
    view7f0a0755 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbType4, "method 'onClick'");
    view7f0a0756 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectKkxNameDialog target = this.target;
    // Throws on a second call, because the target reference is cleared below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Listeners are removed so the views no longer reach the dialog after unbinding.
    view7f0a08f5.setOnClickListener(null);
    view7f0a08f5 = null;
    view7f0a0909.setOnClickListener(null);
    view7f0a0909 = null;
    view7f0a0753.setOnClickListener(null);
    view7f0a0753 = null;
    view7f0a0754.setOnClickListener(null);
    view7f0a0754 = null;
    view7f0a0755.setOnClickListener(null);
    view7f0a0755 = null;
    view7f0a0756.setOnClickListener(null);
    view7f0a0756 = null;
  }
}
