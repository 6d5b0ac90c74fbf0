/*
 * Connects the dialog's annotated fields to views in its window and routes taps on the cancel and
 * confirm views to the dialog's onClick. The one-argument constructor searches the dialog's decor
 * view, so it only works once setContentView has run. unbind nulls every field and detaches both
 * listeners. The kept tvQxView and tvQdView references exist so those listeners can be removed.
 */
package com.drabeto.cloud.mvp.ui.contract.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabeto.cloud.R;

public class YjkJeDialog_ViewBinding implements Unbinder {
  private YjkJeDialog target;

  private View tvQxView;
  private View tvQdView;

  public YjkJeDialog_ViewBinding(YjkJeDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public YjkJeDialog_ViewBinding(final YjkJeDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tvQx, "field 'tvQx' and method 'onClick'");
    target.tvQx = Utils.castView(view, R.id.tvQx, "field 'tvQx'", TextView.class);
    tvQxView = view;
    // DebouncingOnClickListener filters rapid repeated taps before forwarding the view to onClick,
    // which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvQd, "field 'tvQd' and method 'onClick'");
    target.tvQd = Utils.castView(view, R.id.tvQd, "field 'tvQd'", TextView.class);
    tvQdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rcyList = Utils.findRequiredViewAsType(source, R.id.rcyList, "field 'rcyList'", RecyclerView.class);
    target.etZdje = Utils.findRequiredViewAsType(source, R.id.etZdje, "field 'etZdje'", EditText.class);
    target.etZgje = Utils.findRequiredViewAsType(source, R.id.etZgje, "field 'etZgje'", EditText.class);
  }

  @Override
  public void unbind() {
    YjkJeDialog target = this.target;
    // A second unbind finds target already null and throws, rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvQx = null;
    target.tvQd = null;
    target.rcyList = null;
    target.etZdje = null;
    target.etZgje = null;

    tvQxView.setOnClickListener(null);
    tvQxView = null;
    tvQdView.setOnClickListener(null);
    tvQdView = null;
  }
}
