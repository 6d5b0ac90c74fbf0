/*
 * Wires the views of AddOwnerListActivity's layout into its fields and sends clicks to it, then
 * undoes that wiring. The constructor looks up each required view under the source root and casts
 * it to its field type. For four views it also keeps the view in its own View field and attaches a
 * debouncing listener that forwards the clicked view to target.onViewClicked. unbind may run only
 * once after construction; it nulls the activity's fields and detaches those four listeners.
 */
package com.drabeto.cloud.mvp.ui.work.activity.manage;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabeto.cloud.R;

public class AddOwnerListActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterward, which is how a second unbind is detected.
   */
  private AddOwnerListActivity target;

  /**
   * Kept only so unbind can remove the listener attached to this view; the next three View fields
   * serve the same purpose.
   */
  private View view7f0900d2;

  private View view7f0900e1;

  private View view7f090099;

  private View view7f09028b;

  public AddOwnerListActivity_ViewBinding(AddOwnerListActivity target) {
    // Uses the window's decor view as the root, so every bound id must exist somewhere in the
    // activity's whole window hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  public AddOwnerListActivity_ViewBinding(final AddOwnerListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception naming this field and method when the id is absent,
    // so a layout without this view cannot be bound.
    view = Utils.findRequiredView(source, R.id.top_iv_left_img, "field 'topIvLeftImg' and method 'onViewClicked'");
    target.topIvLeftImg = Utils.castView(view, R.id.top_iv_left_img, "field 'topIvLeftImg'", ImageView.class);
    view7f0900d2 = view;
    // The debouncing listener ignores a click that comes too soon after one it already handled, so
    // a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in a single call.
    target.topTvCenterText = Utils.findRequiredViewAsType(source, R.id.top_tv_center_text, "field 'topTvCenterText'", TextView.class);
    target.topTvRight = Utils.findRequiredViewAsType(source, R.id.top_tv_right, "field 'topTvRight'", TextView.class);
    target.topIvRight = Utils.findRequiredViewAsType(source, R.id.top_iv_right, "field 'topIvRight'", ImageView.class);
    target.publicTopLl = Utils.findRequiredViewAsType(source, R.id.public_top_ll, "field 'publicTopLl'", LinearLayout.class);
    // Unlike in AddSubcontractActivity's binding, ll_add_view here is also clickable and forwards
    // to onViewClicked.
    view = Utils.findRequiredView(source, R.id.ll_add_view, "field 'llAddView' and method 'onViewClicked'");
    target.llAddView = Utils.castView(view, R.id.ll_add_view, "field 'llAddView'", LinearLayout.class);
    view7f090099 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_add_list, "field 'llAddList' and method 'onViewClicked'");
    target.llAddList = Utils.castView(view, R.id.ll_add_list, "field 'llAddList'", LinearLayout.class);
    view7f0900e1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm_add, "field 'btnConfirmAdd' and method 'onViewClicked'");
    target.btnConfirmAdd = Utils.castView(view, R.id.btn_confirm_add, "field 'btnConfirmAdd'", Button.class);
    view7f09028b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddOwnerListActivity target = this.target;
    // Guards against a second unbind, because this.target is cleared on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topIvLeftImg = null;
    target.topTvCenterText = null;
    target.topTvRight = null;
    target.topIvRight = null;
    target.publicTopLl = null;
    target.llAddView = null;
    target.llAddList = null;
    target.btnConfirmAdd = null;

    // The anonymous listeners capture target, so removing them stops the views from keeping the
    // activity reachable.
    view7f0900d2.setOnClickListener(null);
    view7f0900d2 = null;
    view7f090099.setOnClickListener(null);
    view7f090099 = null;
    view7f0900e1.setOnClickListener(null);
    view7f0900e1 = null;
    view7f09028b.setOnClickListener(null);
    view7f09028b = null;
  }
}
