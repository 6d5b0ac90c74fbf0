/*
 * Binds SelectStringDialog's tvCancel and rcyList from its layout and sends Cancel taps,
 * debounced, to the dialog's onClick. rcyList receives no listener from this class. unbind nulls
 * both fields, detaches the Cancel listener and throws on a second call.
 */
package com.drabeto.cloud.mvp.ui.contract.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabeto.cloud.R;

public class SelectStringDialog_ViewBinding implements Unbinder {
  private SelectStringDialog target;

  private View view7f0a08f5;

  public SelectStringDialog_ViewBinding(SelectStringDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectStringDialog_ViewBinding(final SelectStringDialog target, View source) {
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
    // Fails immediately if rcyList is missing or is not a RecyclerView, rather than leaving the
    // field null.
    target.rcyList = Utils.findRequiredViewAsType(source, R.id.rcyList, "field 'rcyList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SelectStringDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCancel = null;
    target.rcyList = null;

    view7f0a08f5.setOnClickListener(null);
    view7f0a08f5 = null;
  }
}
