/*
 * Wires FlglDialog's grid field and cancel button from the dialog's decor view, and sends cancel
 * taps to FlglDialog.onClick through a debouncing listener. unbind() clears the field and the
 * listener, and it throws if called a second time.
 */
package com.drabeto.cloud.app.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabeto.cloud.R;

public class FlglDialog_ViewBinding implements Unbinder {
  private FlglDialog target;

  /**
   * Holds the cancel view so unbind can detach its click listener.
   */
  private View view7f0a08f5;

  public FlglDialog_ViewBinding(FlglDialog target) {
    // Searches the decor view, so the content view must already be set before binding, as
    // FlglDialog.onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  public FlglDialog_ViewBinding(final FlglDialog target, View source) {
    this.target = target;

    View view;
    target.rcyList = Utils.findRequiredViewAsType(source, R.id.rcyList, "field 'rcyList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tvCancel, "method 'onClick'");
    view7f0a08f5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FlglDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcyList = null;

    view7f0a08f5.setOnClickListener(null);
    view7f0a08f5 = null;
  }
}
