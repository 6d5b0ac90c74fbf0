/*
 * Connects CyZjListActivity's back arrow, top_iv_left_img, to its onClick, after the base binding
 * has bound its own views, and removes that link on unbind. Clicks go through
 * DebouncingOnClickListener, which drops repeated taps that arrive in quick succession.
 */
package com.drabeto.cloud.mvp.ui.contract.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabeto.cloud.R;

public class CyZjListActivity_ViewBinding extends BaseZjListActivity_ViewBinding {
  private CyZjListActivity target;

  private View view7f0a08c9;

  /**
   * Uses the window's decor view as the root for the view lookups.
   */
  public CyZjListActivity_ViewBinding(CyZjListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CyZjListActivity_ViewBinding(final CyZjListActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.top_iv_left_img, "method 'onClick'");
    view7f0a08c9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f0a08c9.setOnClickListener(null);
    view7f0a08c9 = null;

    super.unbind();
  }
}
