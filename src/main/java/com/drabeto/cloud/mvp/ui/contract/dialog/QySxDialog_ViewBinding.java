/*
 * Connects QySxDialog's annotated fields and click handler to real views. The constructor finds
 * each required view by id under a source view (by default the dialog window's decor view) and
 * stores it on the target. Clicks on tvCz and tvQd are routed through debounced listeners to the
 * dialog's onClick. unbind clears those fields and listeners once; a second call throws.
 */
package com.drabeto.cloud.mvp.ui.contract.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabeto.cloud.R;

public class QySxDialog_ViewBinding implements Unbinder {
  private QySxDialog target;

  private View tvCzView;

  private View tvQdView;

  public QySxDialog_ViewBinding(QySxDialog target) {
    // Searches under the window's decor view, so the content layout must already be set, as
    // QySxDialog.onCreate does before calling ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  public QySxDialog_ViewBinding(final QySxDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tvCz, "field 'tvCz' and method 'onClick'");
    target.tvCz = Utils.castView(view, R.id.tvCz, "field 'tvCz'", TextView.class);
    // Kept only so unbind can detach the click listener.
    tvCzView = view;
    // The debounced listener keeps a quick double tap from running onClick twice.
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
    // The RecyclerViews get no click binding, so they are stored only on the target.
    target.rcyListClrq = Utils.findRequiredViewAsType(source, R.id.rcyListClrq, "field 'rcyListClrq'", RecyclerView.class);
    target.rcyListZxzb = Utils.findRequiredViewAsType(source, R.id.rcyListZxzb, "field 'rcyListZxzb'", RecyclerView.class);
    target.rcyListQyrs = Utils.findRequiredViewAsType(source, R.id.rcyListQyrs, "field 'rcyListQyrs'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    QySxDialog target = this.target;
    // Clearing this.target first is what makes a second unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCz = null;
    target.tvQd = null;
    target.rcyListClrq = null;
    target.rcyListZxzb = null;
    target.rcyListQyrs = null;

    // The listeners are detached so the views no longer call back into the dialog.
    tvCzView.setOnClickListener(null);
    tvCzView = null;
    tvQdView.setOnClickListener(null);
    tvQdView = null;
  }
}
