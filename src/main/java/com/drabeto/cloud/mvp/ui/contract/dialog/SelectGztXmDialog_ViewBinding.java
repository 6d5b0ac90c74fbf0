/*
 * Connects SelectGztXmDialog's views and click handling. The constructor looks up each required
 * view in the dialog's decor view or in a given source view, assigns the dialog's fields, and
 * sends clicks on ivClose and tvXmName to the dialog's onClick through a debouncing listener.
 * unbind undoes this once.
 */
package com.drabeto.cloud.mvp.ui.contract.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabeto.cloud.R;

public class SelectGztXmDialog_ViewBinding implements Unbinder {
  private SelectGztXmDialog target;

  /**
   * Kept so unbind can detach the click listener from the close icon.
   */
  private View view7f0a04d5;

  private View view7f0a09ba;

  @UiThread
  public SelectGztXmDialog_ViewBinding(SelectGztXmDialog target) {
    // Without an explicit source, the window's decor view is searched, so binding must come after
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectGztXmDialog_ViewBinding(final SelectGztXmDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.ivClose, "field 'ivClose' and method 'onClick'");
    target.ivClose = Utils.castView(view, R.id.ivClose, "field 'ivClose'", ImageView.class);
    view7f0a04d5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvXmName, "field 'tvXmName' and method 'onClick'");
    target.tvXmName = Utils.castView(view, R.id.tvXmName, "field 'tvXmName'", TextView.class);
    view7f0a09ba = view;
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
    SelectGztXmDialog target = this.target;
    // A second unbind is rejected because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.etSearch = null;
    target.tvXmName = null;
    target.rcyList = null;

    view7f0a04d5.setOnClickListener(null);
    view7f0a04d5 = null;
    view7f0a09ba.setOnClickListener(null);
    view7f0a09ba = null;
  }
}
