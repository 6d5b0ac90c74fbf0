/*
 * Wires four clickable views in PurseActivity's layout to its single onViewClicked(View) handler.
 * No fields are bound. The constructor only finds each required id, keeps the view in its own
 * field, and attaches a debounced listener that passes on the tapped view. unbind detaches all
 * four listeners. Construction fails if any of the four ids is absent.
 */
package com.drabeto.cloud.mvp.ui.mine.purse;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabeto.cloud.R;

public class PurseActivity_ViewBinding implements Unbinder {
  private PurseActivity target;

  /**
   * These four fields are held only so unbind can reach each clicked view again and remove its
   * listener.
   */
  private View view2131364041;

  private View view2131363636;

  private View view2131363633;

  private View view2131363634;

  public PurseActivity_ViewBinding(PurseActivity target) {
    // The window's decor view is used as the root, so all four ids in the content layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public PurseActivity_ViewBinding(final PurseActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.top_iv_left_img, "method 'onViewClicked'");
    view2131364041 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes p0, the clicked view, on to onViewClicked, whose switch on getId chooses the
        // action.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.purse_tv_recharge, "method 'onViewClicked'");
    view2131363636 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.purse_ll_xfjl, "method 'onViewClicked'");
    view2131363633 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.purse_ll_zjls, "method 'onViewClicked'");
    view2131363634 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // No fields on the activity are bound, so there is nothing to null on it. Only the target
    // reference is cleared, and a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131364041.setOnClickListener(null);
    view2131364041 = null;
    view2131363636.setOnClickListener(null);
    view2131363636 = null;
    view2131363633.setOnClickListener(null);
    view2131363633 = null;
    view2131363634.setOnClickListener(null);
    view2131363634 = null;
  }
}
