/*
 * Binds SelectHtTypeDialog's tvCancel and rcyList fields from the dialog's decor view or a given
 * source view, and sends debounced clicks on tvCancel to the dialog's onClick. unbind clears the
 * fields and the listener and may run only once.
 */
package com.drabeto.cloud.mvp.ui.contract.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabeto.cloud.R;

public class SelectHtTypeDialog_ViewBinding implements Unbinder {
  private SelectHtTypeDialog target;

  /**
   * Held only so unbind can remove the cancel listener.
   */
  private View view7f0a08f5;

  @UiThread
  public SelectHtTypeDialog_ViewBinding(SelectHtTypeDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectHtTypeDialog_ViewBinding(final SelectHtTypeDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tvCancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = Utils.castView(view, R.id.tvCancel, "field 'tvCancel'", TextView.class);
    view7f0a08f5 = view;
    // The debouncing listener drops a click that comes too soon after the previous one, so a
    // double tap cannot run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rcyList = Utils.findRequiredViewAsType(source, R.id.rcyList, "field 'rcyList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectHtTypeDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCancel = null;
    target.rcyList = null;

    view7f0a08f5.setOnClickListener(null);
    view7f0a08f5 = null;
  }
}
