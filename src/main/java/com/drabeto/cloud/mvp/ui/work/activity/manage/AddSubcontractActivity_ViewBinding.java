/*
 * Binds AddSubcontractActivity's header, row container, add-row trigger and confirm button to its
 * fields. Clicks on the back arrow, ll_add_list and btn_confirm_add are sent to onViewClicked with
 * the clicked view. llAddView is bound without a listener, so tapping it does nothing. Each
 * clickable view is kept in its own View field so unbind can detach its listener; unbind may run
 * only once and leaves the activity's bound fields null.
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

public class AddSubcontractActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterward, which unbind uses to reject a second call.
   */
  private AddSubcontractActivity target;

  /**
   * Kept only so unbind can remove the listener attached to this view; the other two View fields
   * serve the same purpose.
   */
  private View view7f0900d2;

  private View view7f0900e1;

  private View view7f09028b;

  public AddSubcontractActivity_ViewBinding(AddSubcontractActivity target) {
    // Uses the window's decor view as the root, so every id must exist in the activity's whole
    // window hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  public AddSubcontractActivity_ViewBinding(final AddSubcontractActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.top_iv_left_img, "field 'topIvLeftImg' and method 'onViewClicked'");
    target.topIvLeftImg = Utils.castView(view, R.id.top_iv_left_img, "field 'topIvLeftImg'", ImageView.class);
    view7f0900d2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The view is passed on so onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    target.topTvCenterText = Utils.findRequiredViewAsType(source, R.id.top_tv_center_text, "field 'topTvCenterText'", TextView.class);
    target.topTvRight = Utils.findRequiredViewAsType(source, R.id.top_tv_right, "field 'topTvRight'", TextView.class);
    target.topIvRight = Utils.findRequiredViewAsType(source, R.id.top_iv_right, "field 'topIvRight'", ImageView.class);
    target.publicTopLl = Utils.findRequiredViewAsType(source, R.id.public_top_ll, "field 'publicTopLl'", LinearLayout.class);
    // The container that receives the inflated rows needs no click handling, so it is only found
    // and cast.
    target.llAddView = Utils.findRequiredViewAsType(source, R.id.ll_add_view, "field 'llAddView'", LinearLayout.class);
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
    // Debouncing means a rapid double tap on confirm runs getAddView once instead of twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddSubcontractActivity target = this.target;
    // A second unbind throws, because target is cleared on the next line.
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

    // Removing the listeners drops the anonymous classes that capture the activity.
    view7f0900d2.setOnClickListener(null);
    view7f0900d2 = null;
    view7f0900e1.setOnClickListener(null);
    view7f0900e1 = null;
    view7f09028b.setOnClickListener(null);
    view7f09028b = null;
  }
}
