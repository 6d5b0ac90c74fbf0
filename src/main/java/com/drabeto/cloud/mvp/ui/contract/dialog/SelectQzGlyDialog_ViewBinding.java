/*
 * Binds SelectQzGlyDialog's tvCancel and rcyList from its layout and forwards Cancel taps to the
 * dialog's onClick through a debouncing listener. rcyList is only found and cast here; it gets no
 * listener. unbind clears both fields, detaches the Cancel listener and throws if called twice.
 */
package com.drabeto.cloud.mvp.ui.contract.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabeto.cloud.R;

public class SelectQzGlyDialog_ViewBinding implements Unbinder {
  private SelectQzGlyDialog target;

  private View view7f0a08f5;

  public SelectQzGlyDialog_ViewBinding(SelectQzGlyDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectQzGlyDialog_ViewBinding(final SelectQzGlyDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tvCancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = Utils.castView(view, R.id.tvCancel, "field 'tvCancel'", TextView.class);
    view7f0a08f5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // findRequiredViewAsType finds and casts in one step, and fails if the id is missing or the
    // view is not a RecyclerView.
    target.rcyList = Utils.findRequiredViewAsType(source, R.id.rcyList, "field 'rcyList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SelectQzGlyDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCancel = null;
    target.rcyList = null;

    view7f0a08f5.setOnClickListener(null);
    view7f0a08f5 = null;
  }
}
